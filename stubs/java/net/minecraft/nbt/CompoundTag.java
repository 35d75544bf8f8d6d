// Stand-in for Minecraft: an NBT map of named tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public void put(String key, Tag tag) {
        tags.put(key, tag);
    }

    public Tag get(String key) {
        return tags.get(key);
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    public CompoundTag getCompound(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public void putString(String key, String value) {
        put(key, new StringTag(value));
    }

    public String getString(String key) {
        return tags.get(key) instanceof StringTag s ? s.value() : "";
    }

    public void putDouble(String key, double value) {
        put(key, new NumericTag(value));
    }

    public double getDouble(String key) {
        return tags.get(key) instanceof NumericTag n ? n.value() : 0;
    }

    /**
     * Ints are kept as doubles in this stub, unlike Minecraft, which writes a separate int tag.
     */
    public void putInt(String key, int value) {
        putDouble(key, value);
    }

    public int getInt(String key) {
        return (int) getDouble(key);
    }
}
