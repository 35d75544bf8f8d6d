// Stand-in for Create Big Cannons: the AP shot.
package rbasamoyai.createbigcannons.munitions.big_cannon.ap_shot;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;

/**
 * An AP shot that takes its contact damage from the inert projectile handler.
 */
public class APShotProjectile extends AbstractBigCannonProjectile {
    public APShotProjectile(EntityType<? extends APShotProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected float contactDamage() {
        return CBCMunitionPropertiesHandlers.INERT_BIG_CANNON_PROJECTILE.getPropertiesOf(getType()).entityDamage();
    }
}
