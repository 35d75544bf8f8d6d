package dev.tormeren.safeartillery.munitions;

import com.mojang.serialization.MapCodec;

import dev.tormeren.safeartillery.SafeArtillery;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import rbasamoyai.createbigcannons.munitions.big_cannon.fluid_shell.FluidShellBlock;
import rbasamoyai.createbigcannons.munitions.big_cannon.fluid_shell.FluidShellProjectile;

/**
 * Fluid shell block whose launched entity is SafeFluidShellProjectile; the fluid of its block
 * entity goes to the projectile as in CBC's own fluid shell.
 */
public class SafeFluidShellBlock extends FluidShellBlock {
    private static final MapCodec<SafeFluidShellBlock> CODEC = simpleCodec(SafeFluidShellBlock::new);

    public SafeFluidShellBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override protected MapCodec<? extends DirectionalBlock> codec() { return CODEC; }

    @Override
    public EntityType<? extends FluidShellProjectile> getAssociatedEntityType() { return SafeArtillery.SAFE_FLUID_SHELL.get(); }
}
