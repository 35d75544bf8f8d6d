/*
 * Smoke shell that adds nothing to its parent but wrapping: tick and the collision step run
 * between an InertTerrainGuard push and pop, and penetration runs through clientRestore at the hit
 * block.
 */
package dev.tormeren.safeartillery.munitions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;
import rbasamoyai.createbigcannons.munitions.ProjectileContext;
import rbasamoyai.createbigcannons.munitions.big_cannon.smoke_shell.SmokeShellProjectile;

/**
 * Smoke shell whose flight and block penetration run under
 * {@link InertTerrainGuard}.
 */
public class SafeSmokeShellProjectile extends SmokeShellProjectile {

    public SafeSmokeShellProjectile(EntityType<? extends SafeSmokeShellProjectile> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void tick() {
        boolean prev = InertTerrainGuard.push();
        // pop in finally restores the state that push returned, even when the parent tick throws.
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
        // The parent calculation is deferred as a supplier, and clientRestore's return value is
        // the penetration result.
        return InertTerrainGuard.clientRestore(this.level(), pos, () -> super.calculateBlockPenetration(ctx, state, hit));
    }
}
