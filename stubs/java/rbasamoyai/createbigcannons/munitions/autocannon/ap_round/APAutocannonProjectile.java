// Stand-in for Create Big Cannons: the armour-piercing autocannon round, which goes on through the entities it hurts.
package rbasamoyai.createbigcannons.munitions.autocannon.ap_round;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.munitions.ProjectileContext;
import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;

public class APAutocannonProjectile extends AbstractAutocannonProjectile {
    public APAutocannonProjectile(EntityType<? extends APAutocannonProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected boolean onHitEntity(Entity target, ProjectileContext context) {
        super.onHitEntity(target, context);
        return false;
    }
}
