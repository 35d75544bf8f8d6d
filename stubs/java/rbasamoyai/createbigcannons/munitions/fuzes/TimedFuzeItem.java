// Stand-in for Create Big Cannons: detonates once its time of flight is up, or when the projectile expires.
package rbasamoyai.createbigcannons.munitions.fuzes;

import net.minecraft.world.item.ItemStack;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;

public class TimedFuzeItem extends FuzeItem {
    public static final int FUZE_TICKS = 20;

    public TimedFuzeItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean onProjectileTick(ItemStack stack, AbstractCannonProjectile projectile) {
        return projectile.tickCount >= FUZE_TICKS;
    }

    @Override
    public boolean onProjectileExpiry(ItemStack stack, AbstractCannonProjectile projectile) {
        return true;
    }
}
