/*
 * A shrapnel shell whose tick and collision steps run between an InertTerrainGuard push and pop,
 * and whose block penetration is routed through clientRestore. On detonation it replaces the
 * parent behaviour. It builds a ShrapnelExplosion sized by SafeShellFx.scaledRadius and detonates
 * it through ExplosionDamageScaler. It then spawns smoke at that radius and fires a cone of pieces
 * of the safe burst entity type.
 */
package dev.tormeren.safeartillery.munitions;

import dev.tormeren.safeartillery.SafeArtillery;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Position;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import rbasamoyai.createbigcannons.config.CBCConfigs;
import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;
import rbasamoyai.createbigcannons.munitions.ProjectileContext;
import rbasamoyai.createbigcannons.munitions.big_cannon.shrapnel.ShrapnelExplosion;
import rbasamoyai.createbigcannons.munitions.big_cannon.shrapnel.ShrapnelShellProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.shrapnel.ShrapnelShellProperties;
import rbasamoyai.createbigcannons.munitions.fragment_burst.CBCProjectileBurst;

/**
 * Shrapnel shell that runs under {@link InertTerrainGuard}. Its detonation uses a
 * scaled ShrapnelExplosion, impact smoke and a cone of {@link SafeShrapnelBurst}s.
 */
public class SafeShrapnelShellProjectile extends ShrapnelShellProjectile {

    public SafeShrapnelShellProjectile(EntityType<? extends SafeShrapnelShellProjectile> entityType, Level level) {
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
        return InertTerrainGuard.clientRestore(this.level(), pos, () -> super.calculateBlockPenetration(ctx, state, hit));
    }

    @Override
    protected void detonate(Position position) {
        // Read at the start of detonate and used below as the axis of the burst cone.
        Vec3 oldDelta = this.getDeltaMovement();
        ShrapnelShellProperties properties = this.getAllProperties();
        // The radius is entity damage power times the configured multiplier, so power 4 with
        // multiplier 1.5 gives 6. The same radius also sizes the smoke.
        float radius = SafeShellFx.scaledRadius(properties.explosion().entityDamagePower());
        // The explosion has no source entity.
        ShrapnelExplosion explosion = new ShrapnelExplosion(this.level(), null,
                this.indirectArtilleryFire(false),
                position.x(), position.y(), position.z(),
                properties.explosion().blockDamagePower(), radius,
                CBCConfigs.server().munitions.damageRestriction.get().explosiveInteraction());
        // Entity damage is scaled by the unmultiplied entity damage power, while block damage
        // comes from the blockDamagePower given to the explosion.
        ExplosionDamageScaler.explodeScaled(this.level(), explosion, properties.explosion().entityDamagePower());
        // The smoke radius is the scaled radius times the smoke scale; spawnImpactSmoke returns
        // early unless the level is a ServerLevel.
        SafeShellFx.spawnImpactSmoke(this.level(), new Vec3(position.x(), position.y(), position.z()), radius);
        // Burst cone of safe shrapnel pieces along the shell's last movement.
        CBCProjectileBurst.spawnConeBurst(this.level(), SafeArtillery.SAFE_SHRAPNEL_BURST.get(),
                new Vec3(position.x(), position.y(), position.z()), oldDelta,
                properties.shrapnelBurst().burstProjectileCount(),
                properties.shrapnelBurst().burstSpread());
    }
}
