// Stand-in for Create Big Cannons: the AP shell.
package rbasamoyai.createbigcannons.munitions.big_cannon.ap_shell;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.FuzedBigCannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonCommonShellProperties;

/**
 * An AP shell that reads its properties from the common shell handler; detonate stays abstract.
 */
public abstract class APShellProjectile extends FuzedBigCannonProjectile {
    protected APShellProjectile(EntityType<? extends APShellProjectile> type, Level level) {
        super(type, level);
    }

    public BigCannonCommonShellProperties getAllProperties() {
        return CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE.getPropertiesOf(getType());
    }
}
