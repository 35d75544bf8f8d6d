// Stand-in for Create Big Cannons: a big cannon projectile.
package rbasamoyai.createbigcannons.munitions.big_cannon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;

/**
 * Shared base type for big cannon projectiles.
 */
public abstract class AbstractBigCannonProjectile extends AbstractCannonProjectile {
    protected AbstractBigCannonProjectile(EntityType<? extends AbstractBigCannonProjectile> type, Level level) {
        super(type, level);
    }
}
