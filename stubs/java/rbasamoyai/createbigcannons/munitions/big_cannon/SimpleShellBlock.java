// Stand-in for Create Big Cannons: a shell block whose projectile takes the fuze of its block entity or item.
package rbasamoyai.createbigcannons.munitions.big_cannon;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import rbasamoyai.createbigcannons.index.CBCBlockEntities;
import rbasamoyai.createbigcannons.index.CBCDataComponents;

/**
 * A projectile fired from a placed block takes the block entity's fuze; one fired from an item
 * takes the first stack of its FUZE component, or empty.
 */
public abstract class SimpleShellBlock<T extends FuzedBigCannonProjectile> extends ProjectileBlock<T> implements EntityBlock {
    protected SimpleShellBlock(Properties properties) {
        super(properties);
    }

    public abstract boolean isBaseFuze();

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return CBCBlockEntities.FUZED_BLOCK.get().create(pos, state);
    }

    @Override
    public T getProjectile(Level level, BlockPos pos) {
        T projectile = super.getProjectile(level, pos);
        if (level.getBlockEntity(pos) instanceof FuzedBlockEntity fuzed) projectile.setFuze(fuzed.getFuze());
        return projectile;
    }

    @Override
    public T getProjectile(Level level, ItemStack stack) {
        T projectile = super.getProjectile(level, stack);
        projectile.setFuze(stack.getOrDefault(CBCDataComponents.FUZE, ItemContainerContents.EMPTY).copyOne());
        return projectile;
    }
}
