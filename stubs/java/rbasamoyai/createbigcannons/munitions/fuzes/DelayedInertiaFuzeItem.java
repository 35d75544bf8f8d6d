// Stand-in for Create Big Cannons: detonates where the shell strikes a block it could not pass.
package rbasamoyai.createbigcannons.munitions.fuzes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;

public class DelayedInertiaFuzeItem extends FuzeItem {
    public DelayedInertiaFuzeItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean onBlockImpact(ItemStack stack, Level level, BlockPos pos, BlockState state, HitResult hitResult,
            AbstractCannonProjectile.ImpactResult impactResult, Vec3 impactPos) {
        return !impactResult.penetrated();
    }
}
