/*
 * Grapeshot bag entity that keeps the parent flight logic. Its tick and clipAndDamage are wrapped
 * in InertTerrainGuard push and pop, and block penetration goes through
 * InertTerrainGuard.clientRestore. When the bag disintegrates, it scatters SafeGrapeshotBurst
 * pellets instead of the parent's burst. Those pellets also run their ticks under the same guard.
 */
package dev.tormeren.safeartillery.munitions;

import dev.tormeren.safeartillery.SafeArtillery;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;
import rbasamoyai.createbigcannons.munitions.ProjectileContext;
import rbasamoyai.createbigcannons.munitions.big_cannon.grapeshot.GrapeshotBagProjectile;
import rbasamoyai.createbigcannons.munitions.fragment_burst.CBCProjectileBurst;
import rbasamoyai.createbigcannons.munitions.fragment_burst.ProjectileBurstParentPropertiesComponent;

public class SafeGrapeshotBagProjectile extends GrapeshotBagProjectile {
    public SafeGrapeshotBagProjectile(EntityType<? extends SafeGrapeshotBagProjectile> type, Level level) {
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
     * The parent disintegrate is not called. The cone starts at the bag's current position and
     * follows its current velocity. Pellet count and spread come from the grapeshotBurst
     * properties.
     */
    @Override
    protected void disintegrate() {
        ProjectileBurstParentPropertiesComponent props = this.getAllProperties().grapeshotBurst();
        CBCProjectileBurst.spawnConeBurst(
                this.level(),
                SafeArtillery.SAFE_GRAPESHOT_BURST.get(),
                this.position(),
                this.getDeltaMovement(),
                props.burstProjectileCount(),
                props.burstSpread()
        );
    }
}
