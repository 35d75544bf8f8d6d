// Stand-in for Create Big Cannons: the explosion of a shrapnel shell.
package rbasamoyai.createbigcannons.munitions.big_cannon.shrapnel;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.munitions.ShellExplosion;

public class ShrapnelExplosion extends ShellExplosion {
    public ShrapnelExplosion(Level level, @Nullable Entity source, DamageSource damageSource, double x, double y, double z,
            float blockPower, float radius, BlockInteraction interaction) {
        super(level, source, damageSource, x, y, z, blockPower, radius, false, interaction);
    }
}
