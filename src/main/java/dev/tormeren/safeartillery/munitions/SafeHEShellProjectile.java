/*
 * High-explosive shell entity that keeps the parent flight and fuze handling. Its tick and
 * clipAndDamage run between InertTerrainGuard.push and pop, and block penetration goes through
 * InertTerrainGuard.clientRestore. Detonation is replaced by SafeShellFx.explodeAndSmoke. In each
 * wrapper, the value push returned is handed back to pop in finally, so the guard returns to its
 * prior state after a throw or a nested call.
 */
package dev.tormeren.safeartillery.munitions;

import net.minecraft.core.Position;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;
import rbasamoyai.createbigcannons.munitions.ProjectileContext;
import rbasamoyai.createbigcannons.munitions.big_cannon.he_shell.HEShellProjectile;

public class SafeHEShellProjectile extends HEShellProjectile {
    public SafeHEShellProjectile(EntityType<? extends SafeHEShellProjectile> type, Level level) {
        super(type, level);
    }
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
    @Override
    protected AbstractCannonProjectile.ImpactResult calculateBlockPenetration(
            ProjectileContext ctx, BlockState state, BlockHitResult hit) {
        return InertTerrainGuard.clientRestore(level(), hit.getBlockPos(),
                () -> super.calculateBlockPenetration(ctx, state, hit));
    }
    /**
     * The parent detonate is never called; the block and entity damage powers from the explosion
     * properties are passed as separate arguments.
     */
    @Override
    protected void detonate(Position position) {
        SafeShellFx.explodeAndSmoke(this, position,
                this.getAllProperties().explosion().blockDamagePower(),
                this.getAllProperties().explosion().entityDamagePower());
    }
}
