// Stand-in for Create Big Cannons: a sphere explosion that breaks blocks within its block power where no listener cancels, and hurts living entities within twice its radius.
package rbasamoyai.createbigcannons.munitions;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;

import rbasamoyai.createbigcannons.events.ProjectileDamageEvent;
import rbasamoyai.createbigcannons.remix.CustomExplosion;

/**
 * Clears blocks within blockPower under DESTROY unless a listener cancels, then hurts entities
 * within reach = 2 × radius: radius 3 gives reach 6, so a target 3 away takes 0.5 × 6 × 4 = 12.
 */
public class ShellExplosion extends Explosion implements CustomExplosion {
    private final float blockPower;

    public ShellExplosion(Level level, @Nullable Entity source, DamageSource damageSource, double x, double y, double z,
            float blockPower, float radius, boolean fire, BlockInteraction interaction) {
        super(level, source, damageSource, x, y, z, radius, interaction);
        this.blockPower = blockPower;
    }

    @Override
    public void explode() {
        if (blockInteraction == BlockInteraction.DESTROY) {
            int r = (int) Math.ceil(blockPower);
            BlockPos c = BlockPos.containing(center);
            for (BlockPos pos : BlockPos.betweenClosed(c.offset(-r, -r, -r), c.offset(r, r, r))) {
                BlockState state = level.getBlockState(pos);
                if (state.isAir() || pos.getCenter().distanceToSqr(center) > blockPower * blockPower) continue;
                if (!NeoForge.EVENT_BUS.post(new ProjectileDamageEvent(level, pos, state, source)).isCanceled())
                    level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
            }
        }
        double reach = radius * 2.0;
        for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class, AABB.ofSize(center, reach * 2, reach * 2, reach * 2),
                e -> e.distanceToSqr(center) <= reach * reach)) {
            double closeness = 1.0 - Math.sqrt(target.distanceToSqr(center)) / reach;
            target.hurt(damageSource, (float) (closeness * reach * 4.0));
        }
    }
}
