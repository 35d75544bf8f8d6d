// Stand-in for DataFixerUpper: the operations a codec needs from a data format.
package com.mojang.serialization;

public interface DynamicOps<T> {
    T createString(String value);

    DataResult<String> getStringValue(T input);

    DataResult<T> get(T input, String key);
}
