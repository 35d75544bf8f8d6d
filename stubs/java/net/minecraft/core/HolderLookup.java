// Stand-in for Minecraft: access to the registries.
package net.minecraft.core;

import com.mojang.serialization.DynamicOps;

import net.minecraft.resources.RegistryOps;

public interface HolderLookup {
    interface Provider {
        default <V> RegistryOps<V> createSerializationContext(DynamicOps<V> ops) {
            return new RegistryOps<>(ops, this);
        }
    }
}
