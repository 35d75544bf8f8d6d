package dev.tormeren.safeartillery.munitions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;
import rbasamoyai.createbigcannons.munitions.fuzes.DelayedImpactFuzeItem;

/**
 * A delayed-impact fuze that, on detonation, bursts into a persistent potion cloud (only when loaded
 * with a potion). Extends CBC's {@link DelayedImpactFuzeItem} and only adds the cloud override - the
 * delay/impact logic is inherited.
 */
public class PotionDelayedImpactFuzeItem extends DelayedImpactFuzeItem {

	public PotionDelayedImpactFuzeItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public boolean onProjectileTick(ItemStack stack, AbstractCannonProjectile projectile) {
		// The base fuze decides; on true the cloud spawns at the projectile, and the result passes
		// through unchanged.
		return PotionFuzeCloud.onDetonate(super.onProjectileTick(stack, projectile), projectile, stack);
	}

	@Override
	public boolean onProjectileImpact(ItemStack stack, AbstractCannonProjectile projectile, HitResult hitResult,
			AbstractCannonProjectile.ImpactResult impactResult, boolean baseFuze) {
		// Same for projectile impacts, with the cloud sized from the shell's warhead.
		return PotionFuzeCloud.onDetonate(super.onProjectileImpact(stack, projectile, hitResult, impactResult, baseFuze), projectile, stack);
	}

	@Override
	public boolean onBlockImpact(ItemStack stack, Level level, BlockPos pos, BlockState state, HitResult hitResult,
			AbstractCannonProjectile.ImpactResult impactResult, Vec3 impactPos) {
		// Block impacts give no projectile to size from, so the cloud uses DEFAULT_RADIUS at
		// impactPos.
		return PotionFuzeCloud.onDetonateAt(super.onBlockImpact(stack, level, pos, state, hitResult, impactResult, impactPos), level, stack, impactPos);
	}
}
