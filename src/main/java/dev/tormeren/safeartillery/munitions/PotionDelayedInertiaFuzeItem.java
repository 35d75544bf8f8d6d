/*
 * An inertia-triggered delayed fuze whose three detonation callbacks let the CBC base fuze decide
 * whether to fire. Each then hands that decision to PotionFuzeCloud, which spawns the stack's
 * potion cloud only when the result is true. The boolean is returned unchanged, so triggering
 * matches the base fuze.
 */
package dev.tormeren.safeartillery.munitions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;
import rbasamoyai.createbigcannons.munitions.fuzes.DelayedInertiaFuzeItem;

/**
 * The inertia-triggered variant of {@link PotionDelayedImpactFuzeItem}: extends CBC's
 * {@link DelayedInertiaFuzeItem} and only adds the potion-cloud override.
 */
public class PotionDelayedInertiaFuzeItem extends DelayedInertiaFuzeItem {

	public PotionDelayedInertiaFuzeItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public boolean onProjectileTick(ItemStack stack, AbstractCannonProjectile projectile) {
		// The cloud is spawned at the projectile's current position, sized from the shell's
		// warhead power clamped to 4..10.
		return PotionFuzeCloud.onDetonate(super.onProjectileTick(stack, projectile), projectile, stack);
	}

	@Override
	public boolean onProjectileImpact(ItemStack stack, AbstractCannonProjectile projectile, HitResult hitResult,
			AbstractCannonProjectile.ImpactResult impactResult, boolean baseFuze) {
		return PotionFuzeCloud.onDetonate(super.onProjectileImpact(stack, projectile, hitResult, impactResult, baseFuze), projectile, stack);
	}

	@Override
	public boolean onBlockImpact(ItemStack stack, Level level, BlockPos pos, BlockState state, HitResult hitResult,
			AbstractCannonProjectile.ImpactResult impactResult, Vec3 impactPos) {
		// A block impact has no projectile here, so the cloud forms at impactPos with the fixed
		// default radius of 7 before the config multiplier.
		return PotionFuzeCloud.onDetonateAt(super.onBlockImpact(stack, level, pos, state, hitResult, impactResult, impactPos), level, stack, impactPos);
	}
}
