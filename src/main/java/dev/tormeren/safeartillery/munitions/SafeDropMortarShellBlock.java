package dev.tormeren.safeartillery.munitions;

import com.mojang.serialization.MapCodec;

import dev.tormeren.safeartillery.SafeArtillery;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.SimpleShellBlock;

/**
 * Placeable safe drop mortar shell block, tied to the safe drop mortar shell entity.
 */
public class SafeDropMortarShellBlock extends SimpleShellBlock<SafeDropMortarShellProjectile> {
    private static final MapCodec<SafeDropMortarShellBlock> CODEC = simpleCodec(SafeDropMortarShellBlock::new);

    public SafeDropMortarShellBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override protected MapCodec<? extends DirectionalBlock> codec() { return CODEC; }

    @Override
    public EntityType<? extends SafeDropMortarShellProjectile> getAssociatedEntityType() { return SafeArtillery.SAFE_DROP_MORTAR_SHELL.get(); }

    // Base-fuze flag comes from the drop mortar shell properties of the associated entity.
    @Override
    public boolean isBaseFuze() {
        return CBCMunitionPropertiesHandlers.DROP_MORTAR_SHELL.getPropertiesOf(this.getAssociatedEntityType())
                .fuze().baseFuze();
    }
}
