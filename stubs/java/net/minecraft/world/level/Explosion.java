// Stand-in for Minecraft: an explosion's centre, radius, source and whether it may break blocks.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    protected final Level level;
    @Nullable protected final Entity source;
    protected final DamageSource damageSource;
    protected final Vec3 center;
    protected final float radius;
    protected final BlockInteraction blockInteraction;

    public Explosion(Level level, @Nullable Entity source, DamageSource damageSource, double x, double y, double z,
            float radius, BlockInteraction blockInteraction) {
        this.level = level;
        this.source = source;
        this.damageSource = damageSource;
        this.center = new Vec3(x, y, z);
        this.radius = radius;
        this.blockInteraction = blockInteraction;
    }

    public Vec3 center() {
        return center;
    }

    /**
     * Only two of Minecraft's block interactions, which also include decaying destruction and
     * triggering blocks.
     */
    public enum BlockInteraction { KEEP, DESTROY }
}
