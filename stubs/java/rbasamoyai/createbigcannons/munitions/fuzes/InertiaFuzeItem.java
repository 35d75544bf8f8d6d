// Stand-in for Create Big Cannons: detonates on impact once armed by a tick of flight.
package rbasamoyai.createbigcannons.munitions.fuzes;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.HitResult;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;

public class InertiaFuzeItem extends FuzeItem {
    public InertiaFuzeItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean onProjectileImpact(ItemStack stack, AbstractCannonProjectile projectile, HitResult hitResult,
            AbstractCannonProjectile.ImpactResult impactResult, boolean baseFuze) {
        return projectile.tickCount > 1;
    }
}
