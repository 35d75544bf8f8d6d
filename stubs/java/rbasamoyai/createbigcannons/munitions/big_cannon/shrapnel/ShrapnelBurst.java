// Stand-in for Create Big Cannons: the shrapnel burst.
package rbasamoyai.createbigcannons.munitions.big_cannon.shrapnel;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.munitions.fragment_burst.CBCProjectileBurst;

public class ShrapnelBurst extends CBCProjectileBurst {
    public ShrapnelBurst(EntityType<? extends ShrapnelBurst> type, Level level) {
        super(type, level);
    }
}
