// Stand-in for Ritchie's Projectile Lib: a swarm of sub-projectiles moving in straight lines, each ending at its first hit.
package rbasamoyai.ritchiesprojectilelib.projectile_burst;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Each tick moves every sub-projectile along its velocity in sub-steps of at most 0.25 blocks,
 * stopping it at the first living entity inside a 0.1-block box around the next point, or else at
 * the first non-air block. A hit marks it removed and goes to the abstract block or entity
 * handler. The burst discards itself once none remain or after 40 ticks; only its age is saved,
 * not its sub-projectiles.
 */
public abstract class ProjectileBurst extends Entity {
    private static final int LIFETIME = 40;
    private static final double STEP = 0.25;
    private final List<SubProjectile> subProjectiles = new ArrayList<>();

    protected ProjectileBurst(EntityType<? extends ProjectileBurst> type, Level level) {
        super(type, level);
    }

    public void addSubProjectile(Vec3 velocity) {
        subProjectiles.add(new SubProjectile(position(), velocity));
    }

    public List<SubProjectile> getSubProjectiles() {
        return subProjectiles;
    }

    @Override
    public void tick() {
        super.tick();
        for (SubProjectile sub : List.copyOf(subProjectiles)) move(sub);
        subProjectiles.removeIf(sub -> sub.removed);
        if (subProjectiles.isEmpty() || tickCount >= LIFETIME) discard();
    }

    private void move(SubProjectile sub) {
        int steps = Math.max(1, (int) Math.ceil(sub.velocity.length() / STEP));
        Vec3 step = sub.velocity.scale(1.0 / steps);
        for (int i = 0; i < steps; i++) {
            Vec3 next = sub.position.add(step);
            List<LivingEntity> targets = level().getEntitiesOfClass(LivingEntity.class, AABB.ofSize(next, 0.1, 0.1, 0.1), e -> true);
            BlockPos blockPos = BlockPos.containing(next);
            HitResult hit = !targets.isEmpty() ? new EntityHitResult(targets.get(0), next)
                    : !level().getBlockState(blockPos).isAir() ? new BlockHitResult(next, blockPos) : null;
            if (hit != null) {
                sub.removed = true;
                onSubProjectileHit(hit, sub);
                return;
            }
            sub.position = next;
        }
    }

    protected void onSubProjectileHit(HitResult result, SubProjectile sub) {
        if (result instanceof BlockHitResult block) onSubProjectileHitBlock(block, sub);
        else if (result instanceof EntityHitResult entity) onSubProjectileHitEntity(entity, sub);
    }

    protected abstract void onSubProjectileHitBlock(BlockHitResult result, SubProjectile sub);

    protected abstract void onSubProjectileHitEntity(EntityHitResult result, SubProjectile sub);

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putInt("Age", tickCount);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        tickCount = tag.getInt("Age");
    }

    public static class SubProjectile {
        public Vec3 position;
        public final Vec3 velocity;
        boolean removed;

        SubProjectile(Vec3 position, Vec3 velocity) {
            this.position = position;
            this.velocity = velocity;
        }
    }
}
