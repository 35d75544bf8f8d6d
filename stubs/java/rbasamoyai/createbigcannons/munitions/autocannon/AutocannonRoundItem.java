// Stand-in for Create Big Cannons: an autocannon round as an item.
package rbasamoyai.createbigcannons.munitions.autocannon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.index.CBCItems;
import rbasamoyai.createbigcannons.munitions.autocannon.config.AutocannonProjectilePropertiesComponent;

/**
 * A round item whose creative-tab cartridge is a new cartridge holding this item's default stack.
 */
public abstract class AutocannonRoundItem extends Item {
    public AutocannonRoundItem(Properties properties) {
        super(properties);
    }

    public abstract AbstractAutocannonProjectile getAutocannonProjectile(ItemStack stack, Level level);

    public abstract AutocannonProjectilePropertiesComponent getAutocannonProperties(ItemStack stack);

    public abstract EntityType<?> getEntityType(ItemStack stack);

    public ItemStack getCreativeTabCartridgeItem() {
        ItemStack cartridge = CBCItems.AUTOCANNON_CARTRIDGE.asStack();
        AutocannonCartridgeItem.writeProjectile(getDefaultInstance(), cartridge);
        return cartridge;
    }
}
