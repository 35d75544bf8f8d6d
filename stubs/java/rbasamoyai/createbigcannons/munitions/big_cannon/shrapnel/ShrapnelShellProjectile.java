// Stand-in for Create Big Cannons: the shrapnel shell.
package rbasamoyai.createbigcannons.munitions.big_cannon.shrapnel;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.FuzedBigCannonProjectile;

public abstract class ShrapnelShellProjectile extends FuzedBigCannonProjectile {
    protected ShrapnelShellProjectile(EntityType<? extends ShrapnelShellProjectile> type, Level level) {
        super(type, level);
    }

    public ShrapnelShellProperties getAllProperties() {
        return CBCMunitionPropertiesHandlers.SHRAPNEL_SHELL.getPropertiesOf(getType());
    }
}
