/*
 * Block form of the high-explosive shell. It ties the CBC simple shell block to the SAFE_HE_SHELL
 * entity type, supplies a codec from its properties-only constructor, and reports whether its fuze
 * is a base fuze.
 */
package dev.tormeren.safeartillery.munitions;

import com.mojang.serialization.MapCodec;

import dev.tormeren.safeartillery.SafeArtillery;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.SimpleShellBlock;

public class SafeHEShellBlock extends SimpleShellBlock<SafeHEShellProjectile> {
    private static final MapCodec<SafeHEShellBlock> CODEC = simpleCodec(SafeHEShellBlock::new);
    public SafeHEShellBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
    @Override
    protected MapCodec<? extends DirectionalBlock> codec() { return CODEC; }
    /**
     * Resolved from the SAFE_HE_SHELL holder each time; isBaseFuze relies on this method for its
     * properties lookup.
     */
    @Override
    public EntityType<? extends SafeHEShellProjectile> getAssociatedEntityType() {
        return SafeArtillery.SAFE_HE_SHELL.get();
    }
    /**
     * Nothing is cached, so every call repeats the handler lookup for the entity type this block
     * returns.
     */
    public boolean isBaseFuze() {
        // Reads the fuze from the common shell properties registered for the safe HE entity type.
        return CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE
                .getPropertiesOf(this.getAssociatedEntityType()).fuze().baseFuze();
    }
}
