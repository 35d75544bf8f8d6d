// Stand-in for Create Big Cannons: the block entity holding a placed fluid shell's fuze and fluid.
package rbasamoyai.createbigcannons.munitions.big_cannon.fluid_shell;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;

import rbasamoyai.createbigcannons.munitions.big_cannon.FuzedBlockEntity;

public class FluidShellBlockEntity extends FuzedBlockEntity {
    public FluidStack fluid = FluidStack.EMPTY;

    public FluidShellBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }
}
