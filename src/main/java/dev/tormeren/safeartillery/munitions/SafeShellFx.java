package dev.tormeren.safeartillery.munitions;

import dev.tormeren.safeartillery.SafeArtilleryConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Position;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import rbasamoyai.createbigcannons.config.CBCConfigs;
import rbasamoyai.createbigcannons.effects.particles.explosions.ShellExplosionCloudParticleData;
import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;
import rbasamoyai.createbigcannons.munitions.ShellExplosion;

/**
 * Shared impact FX for the safe shell variants: the scaled explosion damage
 * radius, impact smoke sent to nearby players, and a one-call explosion+smoke
 * helper.
 */
public final class SafeShellFx {

    /**
     * This is a squared distance of about 512.8 blocks (512.8² ≈ 263,000). Players farther away
     * get no smoke packet.
     */
    private static final double SMOKE_SEND_DISTANCE_SQR = 263_000.0;

    private SafeShellFx() {}

    /**
     * Runs a shell explosion with the scaled radius and scaled entity damage,
     * followed by the matching smoke puff at {@code pos}.
     */
    public static void explodeAndSmoke(AbstractCannonProjectile projectile, Position pos,
                                       float blockPower, float entityPower) {
        Level level = projectile.level();
        // The same scaled radius sizes both the explosion and its smoke puff.
        float scaledRadius = scaledRadius(entityPower);
        ShellExplosion explosion = new ShellExplosion(level, projectile,
                projectile.indirectArtilleryFire(false),
                pos.x(), pos.y(), pos.z(), blockPower, scaledRadius, false,
                CBCConfigs.server().munitions.damageRestriction.get().explosiveInteraction());
        // Entity damage is scaled from the raw entityPower, not from scaledRadius.
        ExplosionDamageScaler.explodeScaled(level, explosion, entityPower);
        spawnImpactSmoke(level, new Vec3(pos.x(), pos.y(), pos.z()), scaledRadius);
    }

    /** AoE-radius value for {@code entityPower} under the configured multiplier. */
    public static float scaledRadius(float entityPower) {
        // For example, entityPower 4 with a multiplier of 1.5 gives a radius of 6.
        return entityPower * SafeArtilleryConfig.explosionRadiusMultiplier();
    }

    /**
     * Impact smoke at {@code pos} using CBC's shell explosion cloud particle, at
     * {@code aoeRadius} scaled by the configured smoke multiplier.
     */
    public static void spawnImpactSmoke(Level level, Vec3 pos, float aoeRadius) {
        // Client levels return at once, and so does every call while impact smoke is disabled.
        if (!(level instanceof ServerLevel sLevel) || !SafeArtilleryConfig.impactSmokeEnabled()) return;
        float radius = aoeRadius * SafeArtilleryConfig.impactSmokeScale();
        // Skips near-zero sizes, such as a smoke scale of 0 or an entity power of 0.
        if (radius <= 0.01f) return;
        BlockPos blockPos = BlockPos.containing(pos.x, pos.y, pos.z);
        // Grounded means air directly above the impact block and a non-air block below it.
        boolean grounded = level.getBlockState(blockPos.above()).isAir()
                && !level.getBlockState(blockPos.below()).isAir();
        ShellExplosionCloudParticleData data = new ShellExplosionCloudParticleData(radius, grounded);
        for (ServerPlayer player : sLevel.players()) {
            if (player.distanceToSqr(pos.x, pos.y, pos.z) < SMOKE_SEND_DISTANCE_SQR) {
                // Sends one particle with no spread or speed. The true flag asks for it to be
                // shown beyond the normal particle range.
                sLevel.sendParticles(player, data, true, pos.x, pos.y, pos.z, 1, 0, 0, 0, 0);
            }
        }
    }
}
