// Stand-in for Create Big Cannons: the drop mortar shell.
package rbasamoyai.createbigcannons.munitions.big_cannon.drop_mortar_shell;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.FuzedBigCannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.DropMortarShellProperties;

public abstract class DropMortarShellProjectile extends FuzedBigCannonProjectile {
    protected DropMortarShellProjectile(EntityType<? extends DropMortarShellProjectile> type, Level level) {
        super(type, level);
    }

    public DropMortarShellProperties getAllProperties() {
        return CBCMunitionPropertiesHandlers.DROP_MORTAR_SHELL.getPropertiesOf(getType());
    }
}
