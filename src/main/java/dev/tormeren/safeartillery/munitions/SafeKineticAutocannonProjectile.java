/*
 * Wraps the AP autocannon round so its tick and its collision step each run inside an
 * InertTerrainGuard push/pop pair. It also carries a PotionContents that the item sets at spawn,
 * applies to every entity the round hits, and writes to and reads from the entity's save data.
 */
package dev.tormeren.safeartillery.munitions;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.munitions.ProjectileContext;
import rbasamoyai.createbigcannons.munitions.autocannon.ap_round.APAutocannonProjectile;

/**
 * AP autocannon round that runs under {@link InertTerrainGuard}, plus the
 * item's applied potion, which is handed to {@link AutocannonPotion} for any
 * entity the round hits.
 */
public class SafeKineticAutocannonProjectile extends APAutocannonProjectile {

    /**
     * Never null: it starts as EMPTY and the setter maps null to EMPTY, so the hit and NBT code
     * can use it without checks.
     */
    private PotionContents appliedPotion = PotionContents.EMPTY;

    public SafeKineticAutocannonProjectile(EntityType<? extends SafeKineticAutocannonProjectile> entityType, Level level) {
        super(entityType, level);
    }

    /** Set by the item when this projectile is spawned. */
    public void setAppliedPotion(PotionContents potion) {
        this.appliedPotion = potion == null ? PotionContents.EMPTY : potion;
    }

    @Override
    public void tick() {
        boolean prev = InertTerrainGuard.push();
        // push returns the guard's earlier state, and pop in finally restores it even when
        // super.tick throws.
        try { super.tick(); } finally { InertTerrainGuard.pop(prev); }
    }

    @Override
    protected void clipAndDamage() {
        boolean prev = InertTerrainGuard.push();
        try { super.clipAndDamage(); } finally { InertTerrainGuard.pop(prev); }
    }

    @Override
    protected boolean onHitEntity(Entity target, ProjectileContext projectileContext) {
        boolean out = super.onHitEntity(target, projectileContext);
        // The base hit logic runs first and its result is returned unchanged; the potion is
        // applied afterwards whatever that result was.
        AutocannonPotion.applyTo(target, this.appliedPotion);
        return out;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag nbt) {
        super.addAdditionalSaveData(nbt);
        AutocannonPotion.writeNbt(nbt, this.appliedPotion, this.level().registryAccess());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag nbt) {
        super.readAdditionalSaveData(nbt);
        // Reads the potion back with the same registry access the writer used, so it survives a
        // save and reload.
        this.appliedPotion = AutocannonPotion.readNbt(nbt, this.level().registryAccess());
    }
}
