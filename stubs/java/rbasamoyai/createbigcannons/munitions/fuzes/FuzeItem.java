// Stand-in for Create Big Cannons: a fuze, asked by its projectile on each tick, impact and expiry whether to detonate.
package rbasamoyai.createbigcannons.munitions.fuzes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;

public class FuzeItem extends Item {
    public FuzeItem(Properties properties) {
        super(properties);
    }

    public boolean onProjectileTick(ItemStack stack, AbstractCannonProjectile projectile) {
        return false;
    }

    public boolean onProjectileImpact(ItemStack stack, AbstractCannonProjectile projectile, HitResult hitResult,
            AbstractCannonProjectile.ImpactResult impactResult, boolean baseFuze) {
        return false;
    }

    public boolean onBlockImpact(ItemStack stack, Level level, BlockPos pos, BlockState state, HitResult hitResult,
            AbstractCannonProjectile.ImpactResult impactResult, Vec3 impactPos) {
        return false;
    }

    public boolean onProjectileExpiry(ItemStack stack, AbstractCannonProjectile projectile) {
        return false;
    }
}
