/*
 * Block form of the armor-piercing shot, tying the CBC projectile block to the SAFE_AP_SHOT entity
 * type and supplying a codec built from its properties-only constructor.
 */
package dev.tormeren.safeartillery.munitions;

import com.mojang.serialization.MapCodec;

import dev.tormeren.safeartillery.SafeArtillery;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlock;

public class SafeAPShotBlock extends ProjectileBlock<SafeAPShotProjectile> {
    /**
     * One shared codec for the class; simpleCodec rebuilds the block from its
     * BlockBehaviour.Properties through the constructor reference.
     */
    private static final MapCodec<SafeAPShotBlock> CODEC = simpleCodec(SafeAPShotBlock::new);
    public SafeAPShotBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
    @Override
    protected MapCodec<? extends DirectionalBlock> codec() { return CODEC; }
    /**
     * The entity type is looked up from the SAFE_AP_SHOT holder on each call rather than stored in
     * the block.
     */
    @Override
    public EntityType<? extends SafeAPShotProjectile> getAssociatedEntityType() {
        return SafeArtillery.SAFE_AP_SHOT.get();
    }
}
