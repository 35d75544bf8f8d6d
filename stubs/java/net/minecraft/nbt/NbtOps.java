// Stand-in for Minecraft: codec operations on NBT.
package net.minecraft.nbt;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public final class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    @Override
    public Tag createString(String value) {
        return new StringTag(value);
    }

    @Override
    public DataResult<String> getStringValue(Tag input) {
        return input instanceof StringTag s ? DataResult.success(s.value()) : DataResult.error("Not a string: " + input);
    }

    @Override
    public DataResult<Tag> get(Tag input, String key) {
        return input instanceof CompoundTag c && c.contains(key) ? DataResult.success(c.get(key)) : DataResult.error("No key " + key);
    }
}
