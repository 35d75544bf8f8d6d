// Stand-in for Create Big Cannons: detonates when its wire is pulled, that is when the shell strikes.
package rbasamoyai.createbigcannons.munitions.fuzes;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.HitResult;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;

public class WiredFuzeItem extends FuzeItem {
    public WiredFuzeItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean onProjectileImpact(ItemStack stack, AbstractCannonProjectile projectile, HitResult hitResult,
            AbstractCannonProjectile.ImpactResult impactResult, boolean baseFuze) {
        return hitResult.getType() == HitResult.Type.BLOCK;
    }
}
