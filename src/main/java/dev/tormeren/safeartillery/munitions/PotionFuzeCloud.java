package dev.tormeren.safeartillery.munitions;

import dev.tormeren.safeartillery.SafeArtilleryConfig;

import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;

/**
 * "Potion burst" outcome for potion fuzes.
 *
 * Each potion fuze extends a real CBC fuze, which handles all detonation triggering as usual. This
 * class only decides the outcome: when the fuze detonates and the fuze stack carries a potion with
 * effects, a persistent {@link AreaEffectCloud} of that potion is spawned, sized to the shell. A fuze
 * without a potion behaves like its base fuze.
 */
public final class PotionFuzeCloud {

	/** Fallback cloud radius when the shell's warhead size can't be used. */
	static final float DEFAULT_RADIUS = 7.0f;

	private PotionFuzeCloud() {}

	/** Call after a potion fuze's base detonation decision. Bursts the cloud at the projectile if it detonated. */
	public static boolean onDetonate(boolean detonated, AbstractCannonProjectile projectile, ItemStack fuzeStack) {
		// A cloud spawns only when the base fuze reports detonation; the decision is returned
		// unchanged.
		if (detonated) release(projectile.level(), fuzeStack, projectile.position(), cloudRadiusFor(projectile));
		return detonated;
	}

	/** Call after a potion fuze's base detonation decision for a block-impact callback. */
	public static boolean onDetonateAt(boolean detonated, Level level, ItemStack fuzeStack, Vec3 hitPos) {
		// Block-impact callbacks have no projectile, so the fixed default radius is used.
		if (detonated) release(level, fuzeStack, hitPos, DEFAULT_RADIUS);
		return detonated;
	}

	/**
	 * Bursting radius scaled to the shell's warhead: CBC's configured explosion entity damage power,
	 * used directly as the cloud radius (clamped to 4..10). A power of 0.5 or less keeps the default.
	 */
	public static float cloudRadiusFor(AbstractCannonProjectile projectile) {
		// Any failure reading CBC properties falls through to DEFAULT_RADIUS.
		try {
			float power = CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE
					.getPropertiesOf(projectile.getType()).explosion().entityDamagePower();
			// E.g. power 2 gives 4, 7 gives 7, 15 gives 10; 0.5 or less gives the default 7.
			if (power > 0.5f) return Math.max(4.0f, Math.min(10.0f, power));
		} catch (Exception ignored) {
			// CBC properties unavailable -> fall back to the default burst size
		}
		return DEFAULT_RADIUS;
	}

	/** Spawn a single persistent cloud of the fuze's potion at {@code pos}, sized to {@code radius}. */
	public static void release(Level level, ItemStack fuzeStack, Vec3 pos, float radius) {
		if (level.isClientSide) return;
		PotionContents contents = fuzeStack.get(DataComponents.POTION_CONTENTS);
		// No potion or a potion without effects spawns nothing, leaving only the base fuze
		// outcome.
		if (contents == null || !contents.hasEffects()) return;

		AreaEffectCloud cloud = new AreaEffectCloud(level, pos.x, pos.y, pos.z);
		cloud.setPotionContents(contents);
		// E.g. radius 7 with a multiplier of 1.5 gives 10.5.
		cloud.setRadius(radius * SafeArtilleryConfig.potionCloudRadiusMultiplier());
		cloud.setDuration(SafeArtilleryConfig.potionCloudDurationTicks());
		// The cloud waits 10 ticks before it starts applying effects.
		cloud.setWaitTime(10);
		// Each application shrinks the cloud by 0.4 blocks.
		cloud.setRadiusOnUse(-0.4f);
		// Must follow setRadius and setDuration: it shrinks the cloud to zero over its lifetime,
		// e.g. 10.5 over 200 ticks is −0.0525 per tick.
		cloud.setRadiusPerTick(-cloud.getRadius() / cloud.getDuration());
		level.addFreshEntity(cloud);
		// A null player makes the sound play for everyone nearby.
		level.playSound(null, pos.x, pos.y, pos.z, SoundEvents.SPLASH_POTION_BREAK, SoundSource.NEUTRAL, 1.0f, 1.0f);
	}
}
