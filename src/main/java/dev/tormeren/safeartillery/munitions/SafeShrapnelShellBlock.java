/*
 * Block form of the safe shrapnel shell: it builds its codec from the Properties constructor,
 * links to the SAFE_SHRAPNEL_SHELL entity type, and answers isBaseFuze from CBC's shrapnel shell
 * properties for that type.
 */
package dev.tormeren.safeartillery.munitions;

import com.mojang.serialization.MapCodec;

import dev.tormeren.safeartillery.SafeArtillery;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.SimpleShellBlock;

/**
 * Placeable safe shrapnel shell block, tied to the safe shrapnel shell entity.
 */
public class SafeShrapnelShellBlock extends SimpleShellBlock<SafeShrapnelShellProjectile> {
    /**
     * One static codec is shared by every instance, and codec() returns it.
     */
    private static final MapCodec<SafeShrapnelShellBlock> CODEC = simpleCodec(SafeShrapnelShellBlock::new);

    public SafeShrapnelShellBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override protected MapCodec<? extends DirectionalBlock> codec() { return CODEC; }

    @Override
    public EntityType<? extends SafeShrapnelShellProjectile> getAssociatedEntityType() { return SafeArtillery.SAFE_SHRAPNEL_SHELL.get(); }

    // Base-fuze flag comes from the shrapnel shell properties of the associated entity.
    @Override
    public boolean isBaseFuze() {
        // The properties are looked up on every call, so the answer follows whatever properties
        // are currently registered for the associated type.
        return CBCMunitionPropertiesHandlers.SHRAPNEL_SHELL.getPropertiesOf(this.getAssociatedEntityType())
                .fuze().baseFuze();
    }
}
