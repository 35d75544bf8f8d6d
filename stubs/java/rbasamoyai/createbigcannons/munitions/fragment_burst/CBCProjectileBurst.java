// Stand-in for Create Big Cannons: a burst of fragments spread in a cone, which hurt entities and break the blocks they hit where no listener cancels.
package rbasamoyai.createbigcannons.munitions.fragment_burst;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;

import rbasamoyai.createbigcannons.events.ProjectileDamageEvent;
import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.ritchiesprojectilelib.projectile_burst.ProjectileBurst;

public abstract class CBCProjectileBurst extends ProjectileBurst {
    protected CBCProjectileBurst(EntityType<? extends CBCProjectileBurst> type, Level level) {
        super(type, level);
    }

    public static <T extends CBCProjectileBurst> T spawnConeBurst(Level level, EntityType<T> type, Vec3 pos, Vec3 velocity, int count, double spread) {
        T burst = type.create(level);
        burst.setPos(pos.x, pos.y, pos.z);
        Vec3 axis = velocity.normalize();
        Vec3 side = axis.cross(new Vec3(0, 1, 0));
        if (side.lengthSqr() < 1.0E-6) side = axis.cross(new Vec3(1, 0, 0));
        side = side.normalize();
        Vec3 up = side.cross(axis);
        for (int i = 0; i < count; i++) {
            double r = spread * Math.sqrt((i + 0.5) / count);
            double angle = i * 2.399963;
            Vec3 dir = axis.add(side.scale(r * Math.cos(angle))).add(up.scale(r * Math.sin(angle))).normalize();
            burst.addSubProjectile(dir.scale(velocity.length()));
        }
        level.addFreshEntity(burst);
        return burst;
    }

    public ProjectileBurstProperties getAllProperties() {
        return CBCMunitionPropertiesHandlers.PROJECTILE_BURST.getPropertiesOf(getType());
    }

    @Override
    protected void onSubProjectileHitBlock(BlockHitResult result, SubProjectile sub) {
        BlockPos pos = result.getBlockPos();
        BlockState state = level().getBlockState(pos);
        if (!NeoForge.EVENT_BUS.post(new ProjectileDamageEvent(level(), pos, state, this)).isCanceled())
            level().setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    @Override
    protected void onSubProjectileHitEntity(EntityHitResult result, SubProjectile sub) {
        result.getEntity().hurt(new DamageSource("projectile_burst", this), getAllProperties().entityDamage());
    }
}
