// Stand-in for Create Big Cannons: blobs of fluid that pour it where they hit a block and give it to an entity they hit.
package rbasamoyai.createbigcannons.munitions.big_cannon.fluid_shell;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import rbasamoyai.createbigcannons.munitions.fragment_burst.CBCProjectileBurst;

public class FluidBlobBurst extends CBCProjectileBurst {
    private EndFluidStack fluidStack = EndFluidStack.EMPTY;
    private byte blobSize = 1;

    public FluidBlobBurst(EntityType<? extends FluidBlobBurst> type, Level level) {
        super(type, level);
    }

    public EndFluidStack getFluidStack() {
        return fluidStack;
    }

    public void setFluidStack(EndFluidStack fluidStack) {
        this.fluidStack = fluidStack;
    }

    public void setBlobSize(byte blobSize) {
        this.blobSize = blobSize;
    }

    @Override
    protected void onSubProjectileHitBlock(BlockHitResult result, SubProjectile sub) {
        EndFluidStack fluid = getFluidStack();
        BlockPos pos = BlockPos.containing(sub.position);
        if (!fluid.isEmpty() && level().getBlockState(pos).isAir()) level().setBlock(pos, fluid.fluid().createLegacyBlock(), 3);
    }

    @Override
    protected void onSubProjectileHitEntity(EntityHitResult result, SubProjectile sub) {
        EndFluidStack fluid = getFluidStack();
        if (fluid.potion() != null && result.getEntity() instanceof LivingEntity living && !level().isClientSide())
            fluid.potion().getAllEffects().forEach(effect -> living.addEffect(new MobEffectInstance(effect)));
    }
}
