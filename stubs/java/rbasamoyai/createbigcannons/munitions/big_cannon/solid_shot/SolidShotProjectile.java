// Stand-in for Create Big Cannons: the solid shot.
package rbasamoyai.createbigcannons.munitions.big_cannon.solid_shot;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;

public class SolidShotProjectile extends AbstractBigCannonProjectile {
    public SolidShotProjectile(EntityType<? extends SolidShotProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected float contactDamage() {
        return CBCMunitionPropertiesHandlers.INERT_BIG_CANNON_PROJECTILE.getPropertiesOf(getType()).entityDamage();
    }
}
