// Stand-in for Minecraft: data kept at a placed block.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockEntityType<?> type;

    /**
     * Keeps no position or state, unlike Minecraft, which stores both.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        if (!type.isValid(state)) throw new IllegalStateException("Invalid block entity " + type + " for " + state.getBlock());
        this.type = type;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public void applyComponentsFromItemStack(ItemStack stack) {
    }
}
