// Stand-in for Minecraft: codec operations that can see the registries.
package net.minecraft.resources;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.HolderLookup;

public final class RegistryOps<T> implements DynamicOps<T> {
    private final DynamicOps<T> delegate;
    /**
     * Kept but never read in this stub, unlike Minecraft, where registry-aware codecs look entries
     * up through it.
     */
    private final HolderLookup.Provider registries;

    public RegistryOps(DynamicOps<T> delegate, HolderLookup.Provider registries) {
        this.delegate = delegate;
        this.registries = registries;
    }

    @Override
    public T createString(String value) {
        return delegate.createString(value);
    }

    @Override
    public DataResult<String> getStringValue(T input) {
        return delegate.getStringValue(input);
    }

    @Override
    public DataResult<T> get(T input, String key) {
        return delegate.get(input, key);
    }
}
