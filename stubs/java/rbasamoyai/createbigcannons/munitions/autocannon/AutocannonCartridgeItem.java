// Stand-in for Create Big Cannons: an autocannon cartridge, holding its round in a component.
package rbasamoyai.createbigcannons.munitions.autocannon;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

import rbasamoyai.createbigcannons.index.CBCDataComponents;

/**
 * Keeps a cartridge's round in CARTRIDGE_ROUND; reading it copies the first stack, or gives empty.
 */
public class AutocannonCartridgeItem extends Item {
    public AutocannonCartridgeItem(Properties properties) {
        super(properties);
    }

    public static ItemStack getProjectileStack(ItemStack cartridge) {
        return cartridge.getOrDefault(CBCDataComponents.CARTRIDGE_ROUND, ItemContainerContents.EMPTY).copyOne();
    }

    public static void writeProjectile(ItemStack round, ItemStack cartridge) {
        cartridge.set(CBCDataComponents.CARTRIDGE_ROUND, ItemContainerContents.fromItems(List.of(round)));
    }
}
