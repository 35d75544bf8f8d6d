/*
 * Solid shot that changes only how its parent's steps are run: tick and the collision step are
 * each bracketed by an InertTerrainGuard push and pop, and penetration goes through clientRestore
 * at the hit block.
 */
package dev.tormeren.safeartillery.munitions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;
import rbasamoyai.createbigcannons.munitions.ProjectileContext;
import rbasamoyai.createbigcannons.munitions.big_cannon.solid_shot.SolidShotProjectile;

/**
 * Solid shot whose flight and block penetration run under
 * {@link InertTerrainGuard}.
 */
public class SafeSolidShotProjectile extends SolidShotProjectile {

    public SafeSolidShotProjectile(EntityType<? extends SafeSolidShotProjectile> entityType, Level level) {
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
        // Same push/pop pairing as tick, so the guard is also active for the collision step.
        try { super.clipAndDamage(); } finally { InertTerrainGuard.pop(prev); }
    }

    /**
     * Runs the block penetration through {@link InertTerrainGuard#clientRestore}
     * at the hit block position.
     */
    @Override
    protected AbstractCannonProjectile.ImpactResult calculateBlockPenetration(ProjectileContext ctx, BlockState state, BlockHitResult hit) {
        BlockPos pos = hit.getBlockPos();
        return InertTerrainGuard.clientRestore(this.level(), pos, () -> super.calculateBlockPenetration(ctx, state, hit));
    }
}
