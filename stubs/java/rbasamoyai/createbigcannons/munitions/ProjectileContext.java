// Stand-in for Create Big Cannons: what one movement step of a projectile has already hit.
package rbasamoyai.createbigcannons.munitions;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.Entity;

public class ProjectileContext {
    private final Set<Entity> hitEntities = new HashSet<>();

    public boolean addHitEntity(Entity entity) {
        return hitEntities.add(entity);
    }
}
