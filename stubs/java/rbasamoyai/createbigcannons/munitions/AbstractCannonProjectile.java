// Stand-in for Create Big Cannons: a cannon projectile flying in a straight line, hitting entities and blocks on its way.
package rbasamoyai.createbigcannons.munitions;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;

import rbasamoyai.createbigcannons.events.ProjectileDamageEvent;

/**
 * Moves the projectile each tick in sub-steps of at most 0.25 blocks: a speed of 1.1 gives
 * ceil(4.4) = 5 steps of 0.22. Each step hurts living entities newly met near the point. It breaks
 * a non-air block outside the current one unless a ProjectileDamageEvent is cancelled, and a
 * cancelled event stops it at the last clear point. It expires after 200 ticks and saves its age
 * as Age.
 */
public abstract class AbstractCannonProjectile extends Projectile {
    private static final int LIFETIME = 200;
    private static final double STEP = 0.25;

    protected AbstractCannonProjectile(EntityType<? extends AbstractCannonProjectile> type, Level level) {
        super(type, level);
    }

    public DamageSource indirectArtilleryFire(boolean bypassArmor) {
        return new DamageSource(bypassArmor ? "artillery_bypass" : "artillery", this);
    }

    @Override
    public void tick() {
        super.tick();
        clipAndDamage();
        if (!isRemoved() && tickCount >= LIFETIME) expire();
    }

    protected void expire() {
        discard();
    }

    protected void clipAndDamage() {
        Vec3 motion = getDeltaMovement();
        int steps = Math.max(1, (int) Math.ceil(motion.length() / STEP));
        Vec3 step = motion.scale(1.0 / steps);
        ProjectileContext context = new ProjectileContext();
        Vec3 pos = position();
        for (int i = 0; i < steps; i++) {
            Vec3 next = pos.add(step);
            for (LivingEntity target : level().getEntitiesOfClass(LivingEntity.class, AABB.ofSize(next, 0.2, 0.2, 0.2), e -> true)) {
                if (context.addHitEntity(target) && onHitEntity(target, context)) {
                    setPos(pos.x, pos.y, pos.z);
                    if (onImpact(new EntityHitResult(target, next), new ImpactResult(false, true), context)) discard();
                    return;
                }
            }
            BlockPos blockPos = BlockPos.containing(next);
            BlockState state = level().getBlockState(blockPos);
            if (!state.isAir() && !blockPos.equals(BlockPos.containing(pos))) {
                BlockHitResult hit = new BlockHitResult(next, blockPos);
                ImpactResult result = calculateBlockPenetration(context, state, hit);
                if (!result.penetrated()) {
                    setPos(pos.x, pos.y, pos.z);
                    if (onImpact(hit, result, context)) discard();
                    return;
                }
            }
            pos = next;
        }
        setPos(pos.x, pos.y, pos.z);
    }

    protected ImpactResult calculateBlockPenetration(ProjectileContext context, BlockState state, BlockHitResult hit) {
        BlockPos pos = hit.getBlockPos();
        boolean breaks = level().isClientSide()
                || !NeoForge.EVENT_BUS.post(new ProjectileDamageEvent(level(), pos, state, this)).isCanceled();
        if (breaks) level().setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        return new ImpactResult(breaks, !breaks);
    }

    protected boolean onHitEntity(Entity target, ProjectileContext context) {
        target.hurt(indirectArtilleryFire(false), contactDamage());
        return true;
    }

    protected float contactDamage() {
        return 10.0f;
    }

    protected boolean onImpact(HitResult hitResult, ImpactResult impactResult, ProjectileContext context) {
        return impactResult.shouldRemove();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        tag.putInt("Age", tickCount);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        tickCount = tag.getInt("Age");
    }

    public record ImpactResult(boolean penetrated, boolean shouldRemove) {}
}
