// Stand-in for Create Big Cannons: the fluid shell block, whose projectile takes the fluid of its block entity.
package rbasamoyai.createbigcannons.munitions.big_cannon.fluid_shell;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import rbasamoyai.createbigcannons.index.CBCBlockEntities;
import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.SimpleShellBlock;

public abstract class FluidShellBlock extends SimpleShellBlock<FluidShellProjectile> {
    protected FluidShellBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isBaseFuze() {
        return CBCMunitionPropertiesHandlers.FLUID_SHELL.getPropertiesOf(getAssociatedEntityType()).fuze().baseFuze();
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return CBCBlockEntities.FLUID_SHELL.get().create(pos, state);
    }

    @Override
    public FluidShellProjectile getProjectile(Level level, BlockPos pos) {
        FluidShellProjectile projectile = super.getProjectile(level, pos);
        if (level.getBlockEntity(pos) instanceof FluidShellBlockEntity shell) projectile.setFluidStack(EndFluidStack.of(shell.fluid));
        return projectile;
    }
}
