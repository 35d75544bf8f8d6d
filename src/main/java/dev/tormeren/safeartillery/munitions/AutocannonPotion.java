package dev.tormeren.safeartillery.munitions;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.RegistryOps;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Central potion logic for inert autocannon rounds.
 *
 * A potioned inert round (safe kinetic, or inert flak) carries a {@code PotionContents}. Instead of
 * exploding it applies its potion effects to living entities: either a single entity, or every living
 * entity in a radius around a burst point.
 */
public final class AutocannonPotion {

	/**
	 * Key under which writeNbt stores the encoded potion and readNbt looks it up; both must use
	 * the same key.
	 */
	private static final String TAG_KEY = "AppliedPotion";

	private AutocannonPotion() {
	}

	/**
	 * Null and PotionContents.EMPTY both mean "no potion", so callers need no separate null check.
	 */
	public static boolean isEmpty(PotionContents potion) {
		return potion == null || potion.equals(PotionContents.EMPTY);
	}

	/** True if this round's item type can carry an applied potion. */
	public static boolean isPotionableRound(ItemStack round) {
		return round.getItem() instanceof SafeKineticAutocannonRoundItem
				|| round.getItem() instanceof InertFlakAutocannonRoundItem;
	}

	/** Apply a copy of a potion's effects to a living entity (server-side only). */
	public static void applyTo(Entity entity, PotionContents potion) {
		// Non-living entities are skipped, and client-side calls do nothing, so only the server
		// grants effects.
		if (isEmpty(potion) || !(entity instanceof LivingEntity living) || living.level().isClientSide()) {
			return;
		}
		for (MobEffectInstance effect : potion.getAllEffects()) {
			// Each target gets its own MobEffectInstance instead of the one held by the potion
			// contents.
			living.addEffect(new MobEffectInstance(effect));
		}
	}

	/** Apply a potion's effects to every living entity within a radius (server-side only). */
	public static void applyInRadius(Level level, Vec3 center, double radius, PotionContents potion) {
		if (isEmpty(potion) || level.isClientSide() || radius <= 0) {
			return;
		}
		// ofSize takes full widths, so radius 3 gives a 6×6×6 box; its corners are trimmed by the
		// squared-distance filter below.
		AABB box = AABB.ofSize(center, radius * 2, radius * 2, radius * 2);
		List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class, box,
				e -> e.isAlive() && e.distanceToSqr(center) <= radius * radius);
		for (LivingEntity target : targets) {
			applyTo(target, potion);
		}
	}

	public static void writeNbt(CompoundTag tag, PotionContents potion, RegistryAccess registries) {
		// An unpotioned round writes no key at all, which readNbt turns back into EMPTY.
		if (isEmpty(potion)) {
			return;
		}
		RegistryOps<Tag> ops = registries.createSerializationContext(NbtOps.INSTANCE);
		// If encoding fails outright, nothing is written.
		PotionContents.CODEC.encodeStart(ops, potion).resultOrPartial()
				.ifPresent(encoded -> tag.put(TAG_KEY, encoded));
	}

	public static PotionContents readNbt(CompoundTag tag, RegistryAccess registries) {
		if (!tag.contains(TAG_KEY)) {
			return PotionContents.EMPTY;
		}
		RegistryOps<Tag> ops = registries.createSerializationContext(NbtOps.INSTANCE);
		// A stored value that fails to parse becomes EMPTY instead of throwing.
		return PotionContents.CODEC.parse(ops, tag.get(TAG_KEY)).resultOrPartial()
				.orElse(PotionContents.EMPTY);
	}
}
