// Stand-in for Create Big Cannons: detonates on impact.
package rbasamoyai.createbigcannons.munitions.fuzes;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.HitResult;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;

public class ImpactFuzeItem extends FuzeItem {
    public ImpactFuzeItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean onProjectileImpact(ItemStack stack, AbstractCannonProjectile projectile, HitResult hitResult,
            AbstractCannonProjectile.ImpactResult impactResult, boolean baseFuze) {
        return true;
    }
}
