// Stand-in for Create Big Cannons: the block entity types of its shells.
package rbasamoyai.createbigcannons.index;

import com.google.common.base.Suppliers;

import java.util.function.Supplier;

import net.minecraft.world.level.block.entity.BlockEntityType;

import rbasamoyai.createbigcannons.munitions.big_cannon.FuzedBlockEntity;
import rbasamoyai.createbigcannons.munitions.big_cannon.fluid_shell.FluidShellBlockEntity;

public final class CBCBlockEntities {
    public static final Supplier<BlockEntityType<FuzedBlockEntity>> FUZED_BLOCK = Suppliers.ofInstance(new BlockEntityType<>(FuzedBlockEntity::new));
    public static final Supplier<BlockEntityType<FluidShellBlockEntity>> FLUID_SHELL = Suppliers.ofInstance(new BlockEntityType<>(FluidShellBlockEntity::new));

    private CBCBlockEntities() {}
}
