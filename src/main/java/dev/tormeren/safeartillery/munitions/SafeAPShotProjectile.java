/*
 * Armor-piercing shot entity that reuses the parent flight, hit and damage logic. Its tick and its
 * collision-and-damage pass are wrapped in InertTerrainGuard push and pop, and block penetration
 * is sent through InertTerrainGuard.clientRestore. It has no detonate override.
 */
package dev.tormeren.safeartillery.munitions;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;
import rbasamoyai.createbigcannons.munitions.ProjectileContext;
import rbasamoyai.createbigcannons.munitions.big_cannon.ap_shot.APShotProjectile;

public class SafeAPShotProjectile extends APShotProjectile {
    public SafeAPShotProjectile(EntityType<? extends SafeAPShotProjectile> type, Level level) {
        super(type, level);
    }
    /**
     * The value push returns is restored in finally, so a throw from the parent tick cannot leave
     * the guard changed.
     */
    @Override
    public void tick() {
        boolean prev = InertTerrainGuard.push();
        try { super.tick(); } finally { InertTerrainGuard.pop(prev); }
    }

    @Override
    protected void clipAndDamage() {
        boolean prev = InertTerrainGuard.push();
        try { super.clipAndDamage(); } finally { InertTerrainGuard.pop(prev); }
    }
    /**
     * The parent computes the result, and clientRestore receives the level and the struck block
     * position along with it.
     */
    @Override
    protected AbstractCannonProjectile.ImpactResult calculateBlockPenetration(
            ProjectileContext ctx, BlockState state, BlockHitResult hit) {
        return InertTerrainGuard.clientRestore(level(), hit.getBlockPos(),
                () -> super.calculateBlockPenetration(ctx, state, hit));
    }

}
