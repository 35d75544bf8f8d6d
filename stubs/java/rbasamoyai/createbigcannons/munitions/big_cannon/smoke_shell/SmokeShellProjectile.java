// Stand-in for Create Big Cannons: the smoke shell, which releases a cloud of smoke.
package rbasamoyai.createbigcannons.munitions.big_cannon.smoke_shell;

import net.minecraft.core.Position;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.FuzedBigCannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.SmokeShellProperties;

public class SmokeShellProjectile extends FuzedBigCannonProjectile {
    public SmokeShellProjectile(EntityType<? extends SmokeShellProjectile> type, Level level) {
        super(type, level);
    }

    public SmokeShellProperties getAllProperties() {
        return CBCMunitionPropertiesHandlers.SMOKE_SHELL.getPropertiesOf(getType());
    }

    @Override
    protected void detonate(Position position) {
        AreaEffectCloud smoke = new AreaEffectCloud(level(), position.x(), position.y(), position.z());
        smoke.setRadius(getAllProperties().smokeRadius());
        smoke.setDuration(getAllProperties().smokeDuration());
        level().addFreshEntity(smoke);
    }
}
