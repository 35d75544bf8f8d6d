package dev.tormeren.safeartillery.munitions;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.HitResult;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;
import rbasamoyai.createbigcannons.munitions.fuzes.ProximityFuzeItem;

/**
 * A proximity fuze that bursts into a persistent potion cloud (only when loaded with a potion).
 * Extends CBC's {@link ProximityFuzeItem}; the proximity check is inherited, only the cloud override
 * is added.
 */
public class PotionProximityFuzeItem extends ProximityFuzeItem {

	public PotionProximityFuzeItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public boolean onProjectileTick(ItemStack stack, AbstractCannonProjectile projectile) {
		// The base proximity fuze decides; on true the cloud spawns at the projectile.
		return PotionFuzeCloud.onDetonate(super.onProjectileTick(stack, projectile), projectile, stack);
	}

	@Override
	public boolean onProjectileImpact(ItemStack stack, AbstractCannonProjectile projectile, HitResult hitResult,
			AbstractCannonProjectile.ImpactResult impactResult, boolean baseFuze) {
		// Same for projectile impacts; the base result is returned unchanged.
		return PotionFuzeCloud.onDetonate(super.onProjectileImpact(stack, projectile, hitResult, impactResult, baseFuze), projectile, stack);
	}

	@Override
	public boolean onProjectileExpiry(ItemStack stack, AbstractCannonProjectile projectile) {
		// Expiry can detonate too, and then also spawns the cloud.
		return PotionFuzeCloud.onDetonate(super.onProjectileExpiry(stack, projectile), projectile, stack);
	}
}
