// Stand-in for DataFixerUpper: JSON through Gson.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    @Override
    public JsonElement createString(String value) {
        return new JsonPrimitive(value);
    }

    @Override
    public DataResult<String> getStringValue(JsonElement input) {
        // Numbers and booleans pass as strings in this stub; DataFixerUpper accepts only JSON
        // strings.
        return input != null && input.isJsonPrimitive() ? DataResult.success(input.getAsString()) : DataResult.error("Not a string: " + input);
    }

    @Override
    public DataResult<JsonElement> get(JsonElement input, String key) {
        JsonElement value = input.isJsonObject() ? input.getAsJsonObject().get(key) : null;
        return value == null ? DataResult.error("No key " + key) : DataResult.success(value);
    }
}
