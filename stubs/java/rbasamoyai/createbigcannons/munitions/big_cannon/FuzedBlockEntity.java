// Stand-in for Create Big Cannons: the block entity holding a placed shell's fuze.
package rbasamoyai.createbigcannons.munitions.big_cannon;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import rbasamoyai.createbigcannons.index.CBCDataComponents;

/**
 * Holds a copy of the first fuze in a placed item's FUZE component, or empty.
 */
public class FuzedBlockEntity extends BlockEntity {
    private ItemStack fuze = ItemStack.EMPTY;

    public FuzedBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public ItemStack getFuze() {
        return fuze;
    }

    @Override
    public void applyComponentsFromItemStack(ItemStack stack) {
        fuze = stack.getOrDefault(CBCDataComponents.FUZE, ItemContainerContents.EMPTY).copyOne();
    }
}
