package dev.tormeren.safeartillery.munitions;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.HitResult;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;
import rbasamoyai.createbigcannons.munitions.fuzes.InertiaFuzeItem;

/**
 * An inertia fuze that bursts into a persistent potion cloud (only when loaded with a potion). Extends
 * CBC's {@link InertiaFuzeItem}; the inertia trigger is inherited, only the cloud override is added.
 */
public class PotionInertiaFuzeItem extends InertiaFuzeItem {

	public PotionInertiaFuzeItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public boolean onProjectileImpact(ItemStack stack, AbstractCannonProjectile projectile, HitResult hitResult,
			AbstractCannonProjectile.ImpactResult impactResult, boolean baseFuze) {
		// The base inertia fuze decides; on true the cloud spawns at the projectile.
		return PotionFuzeCloud.onDetonate(super.onProjectileImpact(stack, projectile, hitResult, impactResult, baseFuze), projectile, stack);
	}
}
