// Stand-in for Create Big Cannons: an autocannon round in flight.
package rbasamoyai.createbigcannons.munitions.autocannon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;

public abstract class AbstractAutocannonProjectile extends AbstractCannonProjectile {
    protected AbstractAutocannonProjectile(EntityType<? extends AbstractAutocannonProjectile> type, Level level) {
        super(type, level);
    }
}
