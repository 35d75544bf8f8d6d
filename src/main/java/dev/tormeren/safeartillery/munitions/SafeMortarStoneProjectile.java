/*
 * A mortar stone whose tick and collision steps run between an InertTerrainGuard push and pop, and
 * whose block penetration is routed through clientRestore. Its impact runs inside an
 * ExplosionDamageScaler context, and then smoke is spawned on the server.
 */
package dev.tormeren.safeartillery.munitions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;
import rbasamoyai.createbigcannons.munitions.ProjectileContext;
import rbasamoyai.createbigcannons.munitions.big_cannon.mortar_stone.MortarStoneProjectile;

/**
 * Mortar stone projectile that runs under {@link InertTerrainGuard}, scales its
 * impact explosion damage and spawns impact smoke on block hits.
 */
public class SafeMortarStoneProjectile extends MortarStoneProjectile {

    public SafeMortarStoneProjectile(EntityType<? extends SafeMortarStoneProjectile> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void tick() {
        boolean prev = InertTerrainGuard.push();
        // pop in finally hands back the state that push returned, even if the parent tick throws.
        try { super.tick(); } finally { InertTerrainGuard.pop(prev); }
    }

    @Override
    protected void clipAndDamage() {
        boolean prev = InertTerrainGuard.push();
        try { super.clipAndDamage(); } finally { InertTerrainGuard.pop(prev); }
    }

    @Override
    protected AbstractCannonProjectile.ImpactResult calculateBlockPenetration(ProjectileContext ctx, BlockState state, BlockHitResult hit) {
        BlockPos pos = hit.getBlockPos();
        // The parent calculation is passed as a supplier together with the hit block position, and
        // whatever clientRestore returns becomes the penetration result.
        return InertTerrainGuard.clientRestore(this.level(), pos, () -> super.calculateBlockPenetration(ctx, state, hit));
    }

    @Override
    protected boolean onImpact(HitResult hitResult, AbstractCannonProjectile.ImpactResult impactResult, ProjectileContext projectileContext) {
        // Scope the explosion damage scaling to the super impact, using this round's
        // entity damage power at the hit location.
        float entityDamagePower = this.getAllProperties().explosion().entityDamagePower();
        // push returns the earlier context; restoring it in finally stops a failing impact from
        // leaving this round's scaling active.
        ExplosionDamageScaler.Context previous = ExplosionDamageScaler.push(hitResult.getLocation(), entityDamagePower);
        boolean hit;
        try {
            hit = super.onImpact(hitResult, impactResult, projectileContext);
        } finally {
            ExplosionDamageScaler.restore(previous);
        }
        if (!this.level().isClientSide && hitResult.getType() == HitResult.Type.BLOCK) {
            // Only block hits get smoke. The raw entity damage power is passed in as the AoE
            // radius, and spawnImpactSmoke multiplies it by the smoke scale and skips any result
            // of 0.01 or less.
            SafeShellFx.spawnImpactSmoke(this.level(), hitResult.getLocation(), entityDamagePower);
        }
        return hit;
    }
}
