/*
 * Drop mortar shell entity with the same guard wrapping as the other shells here. Its tick and
 * clipAndDamage run between InertTerrainGuard.push and pop, and block penetration runs inside
 * InertTerrainGuard.clientRestore. Detonation goes to SafeShellFx.explodeAndSmoke. The finally
 * blocks hand pop the state that push returned, so nested or failing calls leave the guard as they
 * found it.
 */
package dev.tormeren.safeartillery.munitions;

import net.minecraft.core.Position;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;
import rbasamoyai.createbigcannons.munitions.ProjectileContext;
import rbasamoyai.createbigcannons.munitions.big_cannon.drop_mortar_shell.DropMortarShellProjectile;

public class SafeDropMortarShellProjectile extends DropMortarShellProjectile {
    public SafeDropMortarShellProjectile(EntityType<? extends SafeDropMortarShellProjectile> type, Level level) {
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
     * The parent detonate is skipped. The powers come from blockDamagingExplosivePower and
     * entityDamagingExplosivePower directly on this shell's properties, not from an explosion
     * sub-record.
     */
    @Override
    protected void detonate(Position position) {
        SafeShellFx.explodeAndSmoke(this, position,
                this.getAllProperties().blockDamagingExplosivePower(),
                this.getAllProperties().entityDamagingExplosivePower());
    }
}
