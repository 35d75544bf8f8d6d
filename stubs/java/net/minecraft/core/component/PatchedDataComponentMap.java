// Stand-in for Minecraft: the components set on a stack.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only the values that were set, with no prototype underneath, unlike Minecraft, whose map
 * falls back to the item's default components.
 */
public final class PatchedDataComponentMap {
    private final Map<DataComponentType<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) values.get(type);
    }

    public <T> void set(DataComponentType<? super T> type, T value) {
        if (value == null) values.remove(type);
        else values.put(type, value);
    }

    public PatchedDataComponentMap copy() {
        PatchedDataComponentMap copy = new PatchedDataComponentMap();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PatchedDataComponentMap m && m.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
