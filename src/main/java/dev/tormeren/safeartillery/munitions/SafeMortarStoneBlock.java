/*
 * Block form of the safe mortar stone: simpleCodec builds its codec from the Properties
 * constructor, and getAssociatedEntityType ties it to the entity type registered as
 * SAFE_MORTAR_STONE.
 */
package dev.tormeren.safeartillery.munitions;

import com.mojang.serialization.MapCodec;

import dev.tormeren.safeartillery.SafeArtillery;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlock;

/**
 * Placeable inert mortar-stone block, tied to the safe mortar stone entity.
 */
public class SafeMortarStoneBlock extends ProjectileBlock<SafeMortarStoneProjectile> {
    /**
     * One static codec is shared by every instance, and codec() returns it.
     */
    private static final MapCodec<SafeMortarStoneBlock> CODEC = simpleCodec(SafeMortarStoneBlock::new);

    public SafeMortarStoneBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override protected MapCodec<? extends DirectionalBlock> codec() { return CODEC; }

    @Override
    public EntityType<? extends SafeMortarStoneProjectile> getAssociatedEntityType() { return SafeArtillery.SAFE_MORTAR_STONE.get(); }
}
