/*
 * Block form of the safe solid shot: simpleCodec builds its codec from the Properties constructor,
 * and getAssociatedEntityType ties it to the entity type registered as SAFE_SOLID_SHOT.
 */
package dev.tormeren.safeartillery.munitions;

import com.mojang.serialization.MapCodec;

import dev.tormeren.safeartillery.SafeArtillery;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlock;

/**
 * Placeable inert solid-shot block, tied to the safe solid shot entity.
 */
public class SafeSolidShotBlock extends ProjectileBlock<SafeSolidShotProjectile> {
    /**
     * One static codec is shared by every instance, and codec() returns it.
     */
    private static final MapCodec<SafeSolidShotBlock> CODEC = simpleCodec(SafeSolidShotBlock::new);

    public SafeSolidShotBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override protected MapCodec<? extends DirectionalBlock> codec() { return CODEC; }

    @Override
    public EntityType<? extends SafeSolidShotProjectile> getAssociatedEntityType() { return SafeArtillery.SAFE_SOLID_SHOT.get(); }
}
