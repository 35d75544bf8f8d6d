/*
 * Burst of fluid blobs whose sub-projectile hits run the parent handling while getFluidStack
 * reports EndFluidStack.EMPTY, except for entity hits, which see the real stack. Each handler
 * saves suppressFluid and restores it afterwards. So if the general hit handler reaches the block
 * or entity handler, the inner one applies its own value and the outer value returns when it
 * finishes. The whole tick also runs inside InertTerrainGuard.
 */
package dev.tormeren.safeartillery.munitions;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import rbasamoyai.createbigcannons.munitions.big_cannon.fluid_shell.EndFluidStack;
import rbasamoyai.createbigcannons.munitions.big_cannon.fluid_shell.FluidBlobBurst;
import rbasamoyai.ritchiesprojectilelib.projectile_burst.ProjectileBurst;

public class SafeFluidBlobBurst extends FluidBlobBurst {
    /** While set, getFluidStack reports an empty stack, so hit handling sees no fluid to place. */
    private boolean suppressFluid = false;
    public SafeFluidBlobBurst(EntityType<? extends SafeFluidBlobBurst> entityType, Level level) {
        super(entityType, level);
    }
    /**
     * Any code that reads the stack through this method during a general or block hit gets the
     * empty stack.
     */
    @Override
    public EndFluidStack getFluidStack() {
        return suppressFluid
                ? EndFluidStack.EMPTY
                : super.getFluidStack();
    }
    @Override
    public void setBlobSize(byte size) {
        super.setBlobSize(size);
    }
    @Override
    public void tick() {
        boolean prev = InertTerrainGuard.push();
        try { super.tick(); } finally { InertTerrainGuard.pop(prev); }
    }

    @Override
    protected void onSubProjectileHit(HitResult result, ProjectileBurst.SubProjectile sub) {
        boolean prev = suppressFluid;
        suppressFluid = true;
        try {
            super.onSubProjectileHit(result, sub);
        } finally {
            suppressFluid = prev;
        }
    }

    @Override
    protected void onSubProjectileHitBlock(BlockHitResult hit, ProjectileBurst.SubProjectile sub) {
        boolean prev = suppressFluid;
        suppressFluid = true;
        try {
            super.onSubProjectileHitBlock(hit, sub);
        } finally {
            suppressFluid = prev;
        }
    }

    /**
     * Clearing the flag here, even when reached from inside onSubProjectileHit, lets entity hits
     * read the real fluid stack; the suppressed outer value is put back in finally.
     */
    @Override
    protected void onSubProjectileHitEntity(EntityHitResult hit, ProjectileBurst.SubProjectile sub) {
        boolean prev = suppressFluid;
        suppressFluid = false;
        try {
            super.onSubProjectileHitEntity(hit, sub);
        } finally {
            suppressFluid = prev;
        }
    }
}
