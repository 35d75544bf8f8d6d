/*
 * Block form of the grapeshot bag, linking the CBC projectile block to the SAFE_BAG_OF_GRAPESHOT
 * entity type and giving it a codec built from its properties-only constructor.
 */
package dev.tormeren.safeartillery.munitions;

import com.mojang.serialization.MapCodec;

import dev.tormeren.safeartillery.SafeArtillery;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlock;

public class SafeGrapeshotBlock extends ProjectileBlock<SafeGrapeshotBagProjectile> {
    private static final MapCodec<SafeGrapeshotBlock> CODEC = simpleCodec(SafeGrapeshotBlock::new);
    public SafeGrapeshotBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
    @Override
    protected MapCodec<? extends DirectionalBlock> codec() { return CODEC; }
    /**
     * The type is fetched from the SafeArtillery holder on each call rather than cached in the
     * block.
     */
    @Override
    public EntityType<? extends SafeGrapeshotBagProjectile> getAssociatedEntityType() {
        return SafeArtillery.SAFE_BAG_OF_GRAPESHOT.get();
    }
}
