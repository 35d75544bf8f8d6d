// Stand-in for Minecraft: a kind of block entity and the blocks it may live on.
package net.minecraft.world.level.block.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    private final BlockEntitySupplier<T> factory;
    public final Set<Block> validBlocks = new HashSet<>();

    public BlockEntityType(BlockEntitySupplier<T> factory) {
        this.factory = factory;
    }

    public boolean isValid(BlockState state) {
        return validBlocks.contains(state.getBlock());
    }

    public T create(BlockPos pos, BlockState state) {
        // Passes this type to the factory too; Minecraft's supplier takes only position and state.
        return factory.create(this, pos, state);
    }

    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockEntityType<T> type, BlockPos pos, BlockState state);
    }
}
