// Stand-in for Minecraft: an item that places its block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    /**
     * Places without any checks and always takes one item, unlike Minecraft, whose placing goes
     * through a use context.
     */
    public void place(Level level, BlockPos pos, ItemStack stack) {
        level.setBlock(pos, block.defaultBlockState(), 3);
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity != null) blockEntity.applyComponentsFromItemStack(stack);
        stack.shrink(1);
    }
}
