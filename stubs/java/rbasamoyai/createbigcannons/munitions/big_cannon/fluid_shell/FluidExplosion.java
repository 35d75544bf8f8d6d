// Stand-in for Create Big Cannons: the explosion of a fluid shell.
package rbasamoyai.createbigcannons.munitions.big_cannon.fluid_shell;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;

import rbasamoyai.createbigcannons.munitions.ShellExplosion;

public class FluidExplosion extends ShellExplosion {
    public FluidExplosion(Level level, @Nullable Entity source, DamageSource damageSource, double x, double y, double z,
            float blockPower, float radius, BlockInteraction interaction, Fluid fluid) {
        // Drops the fluid, unlike Create Big Cannons, which applies its effects.
        super(level, source, damageSource, x, y, z, blockPower, radius, false, interaction);
    }
}
