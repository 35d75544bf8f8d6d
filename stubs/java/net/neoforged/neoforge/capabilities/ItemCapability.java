// Stand-in for NeoForge: a capability of item stacks, with its providers per item.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ItemCapability<T, C> {
    /**
     * Each item keeps one provider, and a later registration replaces it, while NeoForge keeps a
     * list per item and returns the first non-null result.
     */
    final Map<Item, ICapabilityProvider<ItemStack, C, T>> providers = new HashMap<>();

    public static <T> ItemCapability<T, Void> createVoid() {
        return new ItemCapability<>();
    }

    public T getCapability(ItemStack stack, C context) {
        ICapabilityProvider<ItemStack, C, T> provider = providers.get(stack.getItem());
        return provider == null ? null : provider.getCapability(stack, context);
    }
}
