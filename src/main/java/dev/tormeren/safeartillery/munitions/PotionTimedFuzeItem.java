package dev.tormeren.safeartillery.munitions;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;
import rbasamoyai.createbigcannons.munitions.fuzes.TimedFuzeItem;

/**
 * A timed fuze that bursts into a persistent potion cloud (only when loaded with a potion). Extends
 * CBC's {@link TimedFuzeItem}; the countdown is inherited, only the cloud override is added.
 */
public class PotionTimedFuzeItem extends TimedFuzeItem {

	public PotionTimedFuzeItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public boolean onProjectileTick(ItemStack stack, AbstractCannonProjectile projectile) {
		// The base countdown decides; on true the cloud spawns at the projectile.
		return PotionFuzeCloud.onDetonate(super.onProjectileTick(stack, projectile), projectile, stack);
	}

	@Override
	public boolean onProjectileExpiry(ItemStack stack, AbstractCannonProjectile projectile) {
		// Expiry can also detonate and spawn the cloud.
		return PotionFuzeCloud.onDetonate(super.onProjectileExpiry(stack, projectile), projectile, stack);
	}
}
