// Stand-in for Create Big Cannons: a munition block that becomes its projectile when fired.
package rbasamoyai.createbigcannons.munitions.big_cannon;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DirectionalBlock;

/**
 * Both getProjectile forms just create the associated entity, ignoring position and stack.
 */
public abstract class ProjectileBlock<T extends AbstractBigCannonProjectile> extends DirectionalBlock {
    protected ProjectileBlock(Properties properties) {
        super(properties);
    }

    public abstract EntityType<? extends T> getAssociatedEntityType();

    public T getProjectile(Level level, BlockPos pos) {
        return getAssociatedEntityType().create(level);
    }

    public T getProjectile(Level level, ItemStack stack) {
        return getAssociatedEntityType().create(level);
    }
}
