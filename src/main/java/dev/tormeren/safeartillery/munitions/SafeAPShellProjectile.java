/*
 * Armor-piercing shell entity that keeps the parent flight and impact logic but changes how three
 * steps run. Its per-tick update and its collision-and-damage pass run inside InertTerrainGuard.
 * Block penetration is routed through InertTerrainGuard.clientRestore, and detonation goes to
 * SafeShellFx.explodeAndSmoke instead of the parent's. Each guarded call keeps the value push
 * returns and hands it back to pop in a finally block, so the earlier guard state comes back when
 * the parent call throws or when guarded calls nest.
 */
package dev.tormeren.safeartillery.munitions;

import net.minecraft.core.Position;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;
import rbasamoyai.createbigcannons.munitions.ProjectileContext;
import rbasamoyai.createbigcannons.munitions.big_cannon.ap_shell.APShellProjectile;

public class SafeAPShellProjectile extends APShellProjectile {
    public SafeAPShellProjectile(EntityType<? extends SafeAPShellProjectile> type, Level level) {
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
    /**
     * The parent still computes the penetration; the level and the struck block position go to
     * clientRestore with it, and the caller gets whatever clientRestore returns.
     */
    @Override
    protected AbstractCannonProjectile.ImpactResult calculateBlockPenetration(
            ProjectileContext ctx, BlockState state, BlockHitResult hit) {
        return InertTerrainGuard.clientRestore(level(), hit.getBlockPos(),
                () -> super.calculateBlockPenetration(ctx, state, hit));
    }
    /**
     * The parent detonate is never called; both damage powers are read from this shell's explosion
     * properties and passed separately.
     */
    @Override
    protected void detonate(Position position) {
        SafeShellFx.explodeAndSmoke(this, position,
                this.getAllProperties().explosion().blockDamagePower(),
                this.getAllProperties().explosion().entityDamagePower());
    }
}
