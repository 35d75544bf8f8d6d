package dev.tormeren.safeartillery.munitions;

import dev.tormeren.safeartillery.SafeArtilleryConfig;

import javax.annotation.Nullable;

import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import rbasamoyai.createbigcannons.CreateBigCannons;
import rbasamoyai.createbigcannons.remix.CustomExplosion;

/**
 * Rescales entity damage from big-cannon explosions.
 *
 * Two damage strategies are available via config:
 *
 *  <ul>
 *    <li><b>Cover-aware falloff</b> (when {@code explosionIgnoreCover} is on and the explosion centre
 *        is known) — damage is overwritten with {@code f = (d²+d)/2, d = max(0, 1 − dist/reach),
 *        dmg = f·7·(2R) + 1}, where {@code reach = 2R·radiusMultiplier}, then scaled by the damage
 *        multiplier.</li>
 *    <li><b>Uniform scale</b> (otherwise) — raw damage is multiplied by the damage multiplier and
 *        divided by the radius multiplier.</li>
 *  </ul>
 *
 * Per-explosion context is tracked in a {@link ThreadLocal}; damage is only rescaled while a context
 * is active on the current thread.
 */
@EventBusSubscriber(modid = "safeartillery")
public final class ExplosionDamageScaler {

	/**
	 * A null center makes onIncomingDamage fall back to uniform scaling.
	 */
	record Context(@Nullable Vec3 center, float baseRadius) {}

	/**
	 * Per thread, so a scope opened on one thread never rescales damage on another.
	 */
	private static final ThreadLocal<Context> ACTIVE = new ThreadLocal<>();

	private ExplosionDamageScaler() {}

	/**
	 * Run CBC's custom explosion handling for {@code explosion} inside a scope that activates
	 * {@link #onIncomingDamage} for the duration of the call.
	 */
	public static <T extends Explosion & CustomExplosion> void explodeScaled(Level level, T explosion, float baseRadius) {
		// The outer context is saved so a nested explosion restores it instead of clearing it.
		Context previous = ACTIVE.get();
		ACTIVE.set(new Context(explosion.center(), baseRadius));
		try {
			CreateBigCannons.handleCustomExplosion(level, explosion);
		} finally {
			// Runs even if explosion handling throws, so the scope can't leak onto later unrelated
			// damage.
			restore(previous);
		}
	}

	/**
	 * Open a damage-scaling scope on this thread. Returns the previous context so the caller can
	 * restore it from a finally block.
	 */
	public static Context push(@Nullable Vec3 center, float baseRadius) {
		Context previous = ACTIVE.get();
		ACTIVE.set(new Context(center, baseRadius));
		return previous;
	}

	public static void restore(Context previous) {
		// Null means there was no outer scope, so the slot is cleared rather than set.
		if (previous == null) ACTIVE.remove();
		else ACTIVE.set(previous);
	}

	@SubscribeEvent
	public static void onIncomingDamage(LivingIncomingDamageEvent event) {
		Context ctx = ACTIVE.get();
		// Damage outside any scope is left untouched.
		if (ctx == null) return;

		float damageMult = SafeArtilleryConfig.explosionDamageMultiplier();
		float radiusMult = SafeArtilleryConfig.explosionRadiusMultiplier();

		if (SafeArtilleryConfig.explosionIgnoreCover() && ctx.center() != null) {
			// Cover-aware falloff: damage depends only on distance from the centre.
			// f = (d² + d) / 2 where d = 1 − dist/reach.
			double dist = Math.sqrt(event.getEntity().distanceToSqr(ctx.center()));
			double reach = 2.0 * ctx.baseRadius() * radiusMult;
			// d is 1 at the centre and 0 at reach or beyond; e.g. R=2, radiusMult=1: reach 4, dist
			// 2 gives d=0.5, f=0.375, damage 0.375·7·4+1 = 11.5.
			double d = Math.max(0.0, 1.0 - dist / reach);
			double f = (d * d + d) / 2.0;
			// At or beyond reach f is 0, so damage is a flat 1 before the multiplier.
			double damage = f * 7.0 * (2.0 * ctx.baseRadius()) + 1.0;
			event.setAmount((float) (damage * damageMult));
		} else {
			// E.g. 10 damage with damageMult 1 and radiusMult 2 becomes 5.
			event.setAmount(event.getAmount() * damageMult / radiusMult);
		}
	}
}
