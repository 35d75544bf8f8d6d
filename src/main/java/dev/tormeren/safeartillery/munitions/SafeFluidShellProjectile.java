/*
 * Fluid shell entity that keeps its own copy of the loaded fluid. On detonation it runs a scaled
 * fluid explosion, spawns smoke, then scatters that fluid as a cone of SafeFluidBlobBurst blobs.
 * The copy is kept current from setFluidStack and from the Fluid tag on load, and detonate reads
 * only that copy. Tick and clipAndDamage run under InertTerrainGuard push and pop, and block
 * penetration goes through InertTerrainGuard.clientRestore.
 */
package dev.tormeren.safeartillery.munitions;

import dev.tormeren.safeartillery.SafeArtillery;

import net.minecraft.core.Position;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import rbasamoyai.createbigcannons.config.CBCConfigs;
import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;
import rbasamoyai.createbigcannons.munitions.ProjectileContext;
import rbasamoyai.createbigcannons.munitions.big_cannon.fluid_shell.EndFluidStack;
import rbasamoyai.createbigcannons.munitions.big_cannon.fluid_shell.FluidExplosion;
import rbasamoyai.createbigcannons.munitions.big_cannon.fluid_shell.FluidShellProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.fluid_shell.FluidShellProperties;
import rbasamoyai.createbigcannons.munitions.fragment_burst.CBCProjectileBurst;

public class SafeFluidShellProjectile extends FluidShellProjectile {
    /**
     * Starts empty, so a shell that never had a fluid set detonates without spawning a blob burst.
     */
    private EndFluidStack capturedFluid =
            EndFluidStack.EMPTY;

    public SafeFluidShellProjectile(EntityType<? extends SafeFluidShellProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    public void setFluidStack(EndFluidStack fstack) {
        super.setFluidStack(fstack);
        // A null stack is stored as EMPTY, so detonate can call isEmpty and fluid() on it without
        // a null check.
        this.capturedFluid = fstack == null
                ? EndFluidStack.EMPTY
                : fstack;
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Re-read from the same Fluid compound after the parent has loaded, so a shell restored
        // from save still carries its fluid into detonate.
        this.capturedFluid = EndFluidStack
                .readTag(tag.getCompound("Fluid"), this.level().registryAccess());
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
    @Override
    protected void detonate(Position position) {
        // Velocity is read before the explosion runs, so the blob cone follows the shell's motion
        // at the moment of detonation.
        Vec3 oldDelta = this.getDeltaMovement();
        FluidShellProperties properties = this.getAllProperties();
        EndFluidStack fluid = this.capturedFluid;

        // The radius is derived from the entity damage power, and the same radius goes to both the
        // explosion and the smoke.
        float radius = SafeShellFx.scaledRadius(properties.explosion().entityDamagePower());
        FluidExplosion explosion =
                new FluidExplosion(
                        this.level(),
                        null,
                        this.indirectArtilleryFire(false),
                        position.x(), position.y(), position.z(),
                        properties.explosion().blockDamagePower(),
                        radius,
                        CBCConfigs.server().munitions.damageRestriction.get().explosiveInteraction(),
                        fluid.fluid()
                );
        // The built explosion is handed to ExplosionDamageScaler with the entity damage power
        // instead of being run here.
        ExplosionDamageScaler.explodeScaled(
                this.level(),
                explosion,
                properties.explosion().entityDamagePower()
        );
        SafeShellFx.spawnImpactSmoke(this.level(), new Vec3(position.x(), position.y(), position.z()), radius);

        if (!fluid.isEmpty()) {
            int mbPerBlob = properties.mBPerFluidBlob();
            // The fractional part is dropped: 250 mB per blob over 100 mB per radius gives 2.5, so
            // the blob size is 2.
            byte blobSize = (byte) ((double) mbPerBlob / properties.mBPerAoeRadius());
            // Rounds up so leftover fluid still gets a blob: 2100 mB at 250 mB per blob gives 8.4,
            // so 9 blobs are spawned.
            int count = (int) Math.ceil((double) fluid.amount() / mbPerBlob);

            SafeFluidBlobBurst burst =
                    CBCProjectileBurst.spawnConeBurst(
                            this.level(),
                            SafeArtillery.SAFE_FLUID_BLOB_BURST.get(),
                            new Vec3(position.x(), position.y(), position.z()),
                            oldDelta,
                            count,
                            properties.fluidBlobSpread()
                    );
            // The burst gets one stack sized at mbPerBlob, not a share of the remaining amount; in
            // the example above, 9 blobs of 250 mB make 2250 mB.
            burst.setFluidStack(fluid.copy(mbPerBlob));
            burst.setBlobSize(blobSize);
        }
    }
}
