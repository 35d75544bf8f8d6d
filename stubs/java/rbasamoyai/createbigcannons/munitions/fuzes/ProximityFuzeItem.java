// Stand-in for Create Big Cannons: detonates near a living entity, on impact, or when the projectile expires.
package rbasamoyai.createbigcannons.munitions.fuzes;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;

public class ProximityFuzeItem extends FuzeItem {
    /**
     * Fixed here and the stack is never read, unlike Create Big Cannons, where each proximity fuze
     * carries a distance the player sets.
     */
    public static final double DETONATION_DISTANCE = 3.0;

    public ProximityFuzeItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean onProjectileTick(ItemStack stack, AbstractCannonProjectile projectile) {
        double d = DETONATION_DISTANCE;
        return projectile.tickCount > 1 && !projectile.level().getEntitiesOfClass(LivingEntity.class,
                AABB.ofSize(projectile.position(), 2 * d, 2 * d, 2 * d), e -> e.distanceToSqr(projectile.position()) <= d * d).isEmpty();
    }

    @Override
    public boolean onProjectileImpact(ItemStack stack, AbstractCannonProjectile projectile, HitResult hitResult,
            AbstractCannonProjectile.ImpactResult impactResult, boolean baseFuze) {
        return true;
    }

    @Override
    public boolean onProjectileExpiry(ItemStack stack, AbstractCannonProjectile projectile) {
        return true;
    }
}
