/*
 * A flak autocannon round whose terrain damage is suppressed and which can carry a potion. Its
 * tick and clip handling run inside InertTerrainGuard, so CBC projectile damage events raised
 * there are cancelled. On detonation it bursts as normal flak, then passes its applied potion to
 * AutocannonPotion.applyInRadius. The potion round-trips through save data via AutocannonPotion's
 * NBT helpers.
 */
package dev.tormeren.safeartillery.munitions;

import net.minecraft.core.Position;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import rbasamoyai.createbigcannons.munitions.autocannon.flak.FlakAutocannonProjectile;

public class InertFlakAutocannonProjectile extends FlakAutocannonProjectile {

	private PotionContents appliedPotion = PotionContents.EMPTY;

	public InertFlakAutocannonProjectile(EntityType<? extends InertFlakAutocannonProjectile> type, Level level) {
		super(type, level);
	}

	public void setAppliedPotion(PotionContents potion) {
		// A null potion is stored as EMPTY, so later checks and saving see a real value.
		this.appliedPotion = potion == null ? PotionContents.EMPTY : potion;
	}

	// Inert: never break terrain (see InertTerrainGuard).
	@Override public void tick() { boolean prev = InertTerrainGuard.push(); try { super.tick(); } finally { InertTerrainGuard.pop(prev); } }
	@Override protected void clipAndDamage() { boolean prev = InertTerrainGuard.push(); try { super.clipAndDamage(); } finally { InertTerrainGuard.pop(prev); } }

	/**
	 * Bursts like a normal flak round, then applies its potion effects (if any) to every living entity
	 * within the burst radius.
	 */
	@Override
	protected void detonate(Position position) {
		super.detonate(position);
		if (!AutocannonPotion.isEmpty(appliedPotion)) {
			// The warhead's entity damage power is used directly as the radius in blocks; for
			// example, 3.0 reaches living entities within 3 blocks of the burst point.
			double radius = getAllProperties().explosion().entityDamagePower();
			AutocannonPotion.applyInRadius(level(), new Vec3(position.x(), position.y(), position.z()), radius, appliedPotion);
		}
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		AutocannonPotion.writeNbt(tag, appliedPotion, level().registryAccess());
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		// A missing tag reads back as EMPTY, so a round saved without a potion reloads as plain
		// flak.
		this.appliedPotion = AutocannonPotion.readNbt(tag, level().registryAccess());
	}
}
