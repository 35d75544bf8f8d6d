// Stand-in for Create Big Cannons: the grapeshot burst.
package rbasamoyai.createbigcannons.munitions.big_cannon.grapeshot;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.munitions.fragment_burst.CBCProjectileBurst;

public class GrapeshotBurst extends CBCProjectileBurst {
    public GrapeshotBurst(EntityType<? extends GrapeshotBurst> type, Level level) {
        super(type, level);
    }
}
