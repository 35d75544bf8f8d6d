/*
 * The placeable block form of the safe AP shell. It is a CBC simple shell tied to the
 * SAFE_AP_SHELL entity type. Whether it has a base fuze is read from that entity type's CBC
 * projectile properties.
 */
package dev.tormeren.safeartillery.munitions;

import com.mojang.serialization.MapCodec;

import dev.tormeren.safeartillery.SafeArtillery;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.SimpleShellBlock;

public class SafeAPShellBlock extends SimpleShellBlock<SafeAPShellProjectile> {

	/**
	 * Built by simpleCodec, so the block is rebuilt from its Properties alone.
	 */
	private static final MapCodec<SafeAPShellBlock> CODEC = simpleCodec(SafeAPShellBlock::new);

	public SafeAPShellBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	protected MapCodec<? extends DirectionalBlock> codec() {
		return CODEC;
	}

	@Override
	public EntityType<? extends SafeAPShellProjectile> getAssociatedEntityType() {
		return SafeArtillery.SAFE_AP_SHELL.get();
	}

	/**
	 * Looked up on every call, so a change to the projectile properties is picked up without a
	 * restart.
	 */
	@Override
	public boolean isBaseFuze() {
		// Read the fuze settings from this shell type's CBC projectile properties.
		return CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE
				.getPropertiesOf(getAssociatedEntityType()).fuze().baseFuze();
	}
}
