package dev.tormeren.safeartillery.munitions;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

import rbasamoyai.createbigcannons.events.ProjectileDamageEvent;
import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;

/**
 * Suppresses terrain damage for inert ammunition.
 *
 * While the guard is active on the current thread, every {@link ProjectileDamageEvent} is cancelled.
 * Inert projectiles open the guard around their own tick and impact handling, so every other source
 * is unaffected.
 */
@EventBusSubscriber(modid = "safeartillery")
public final class InertTerrainGuard {

	/**
	 * Starts false on every thread.
	 */
	private static final ThreadLocal<Boolean> SUPPRESS = ThreadLocal.withInitial(() -> false);

	private InertTerrainGuard() {
	}

	/** Enter inert terrain-suppression; returns prior state to restore in a finally block. */
	public static boolean push() {
		// Returning the old value keeps nesting correct: an inner pop leaves suppression on for
		// the outer scope.
		boolean prev = SUPPRESS.get();
		SUPPRESS.set(true);
		return prev;
	}

	public static void pop(boolean previous) {
		// Call from a finally block with the value push returned.
		SUPPRESS.set(previous);
	}

	@SubscribeEvent
	public static void onProjectileDamage(ProjectileDamageEvent event) {
		if (SUPPRESS.get()) {
			// Cancels every ProjectileDamageEvent raised on this thread while active, whichever
			// projectile raised it.
			event.setCanceled(true);
		}
	}

	/**
	 * Client-side guard: snapshots the blocks around {@code hitPos}, runs the call, then restores every
	 * block that changed, so no terrain destruction shows on the client. Server-side it is a
	 * passthrough.
	 */
	public static AbstractCannonProjectile.ImpactResult clientRestore(Level level, BlockPos hitPos,
			Supplier<AbstractCannonProjectile.ImpactResult> superCall) {
		if (!level.isClientSide) {
			return superCall.get();
		}
		Map<BlockPos, BlockState> before = new HashMap<>();
		// Covers the 3×3×3 cube around hitPos, 27 positions; changes further out stay.
		for (BlockPos bp : BlockPos.betweenClosed(hitPos.offset(-1, -1, -1), hitPos.offset(1, 1, 1))) {
			// immutable() because betweenClosed reuses one mutable position while iterating.
			before.put(bp.immutable(), level.getBlockState(bp));
		}
		AbstractCannonProjectile.ImpactResult result = superCall.get();
		for (Map.Entry<BlockPos, BlockState> e : before.entrySet()) {
			if (!level.getBlockState(e.getKey()).equals(e.getValue())) {
				// UPDATE_ALL notifies neighbours and sends to clients; UPDATE_IMMEDIATE forces the
				// re-render on the main thread.
				level.setBlock(e.getKey(), e.getValue(), Block.UPDATE_ALL | Block.UPDATE_IMMEDIATE);
			}
		}
		return result;
	}
}
