// Stand-in for Minecraft: the game's own items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    /**
     * Plain Item here; Minecraft's potion is a PotionItem.
     */
    public static final Item POTION = register("potion", new Item(new Item.Properties()));
    public static final Item STICK = register("stick", new Item(new Item.Properties()));

    private Items() {}

    private static Item register(String name, Item item) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.parse(name), item);
    }
}
