/*
 * Block form of the safe smoke shell: it builds its codec from the Properties constructor, links
 * to the SAFE_SMOKE_SHELL entity type, and answers isBaseFuze from CBC's smoke shell properties
 * for that type.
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
 * Placeable safe smoke shell block, tied to the safe smoke shell entity.
 */
public class SafeSmokeShellBlock extends SimpleShellBlock<SafeSmokeShellProjectile> {
    /**
     * One static codec is shared by every instance, and codec() returns it.
     */
    private static final MapCodec<SafeSmokeShellBlock> CODEC = simpleCodec(SafeSmokeShellBlock::new);

    public SafeSmokeShellBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override protected MapCodec<? extends DirectionalBlock> codec() { return CODEC; }

    @Override
    public EntityType<? extends SafeSmokeShellProjectile> getAssociatedEntityType() { return SafeArtillery.SAFE_SMOKE_SHELL.get(); }

    // Base-fuze flag comes from the smoke shell properties of the associated entity.
    @Override
    public boolean isBaseFuze() {
        // The properties are looked up on every call, so the answer follows whatever smoke shell
        // properties are currently registered for the associated entity type.
        return CBCMunitionPropertiesHandlers.SMOKE_SHELL.getPropertiesOf(this.getAssociatedEntityType())
                .fuze().baseFuze();
    }
}
