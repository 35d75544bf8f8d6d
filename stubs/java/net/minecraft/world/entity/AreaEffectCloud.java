// Stand-in for Minecraft: a lingering cloud holding a potion.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
    private PotionContents potionContents = PotionContents.EMPTY;
    private float radius = 3.0f;
    private int duration = 600;
    private int waitTime = 20;
    private float radiusOnUse;
    private float radiusPerTick;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
        super(type, level);
    }

    public AreaEffectCloud(Level level, double x, double y, double z) {
        this(EntityType.AREA_EFFECT_CLOUD, level);
        setPos(x, y, z);
    }

    public PotionContents getPotionContents() { return potionContents; }
    public void setPotionContents(PotionContents potionContents) { this.potionContents = potionContents; }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public int getWaitTime() { return waitTime; }
    public void setWaitTime(int waitTime) { this.waitTime = waitTime; }
    public float getRadiusOnUse() { return radiusOnUse; }
    public void setRadiusOnUse(float radiusOnUse) { this.radiusOnUse = radiusOnUse; }
    public float getRadiusPerTick() { return radiusPerTick; }
    public void setRadiusPerTick(float radiusPerTick) { this.radiusPerTick = radiusPerTick; }

    /**
     * Only grows the radius and expires here, applying no effects to entities, unlike Minecraft.
     */
    @Override
    public void tick() {
        super.tick();
        radius += radiusPerTick;
        if (tickCount >= waitTime + duration || radius <= 0) discard();
    }

    /**
     * Only radius and duration are saved, unlike Minecraft, which also saves wait time, potion
     * contents and radius changes.
     */
    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putDouble("Radius", radius);
        tag.putInt("Duration", duration);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        radius = (float) tag.getDouble("Radius");
        duration = tag.getInt("Duration");
    }
}
