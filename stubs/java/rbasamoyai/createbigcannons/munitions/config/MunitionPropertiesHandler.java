// Stand-in for Create Big Cannons: which property handler each projectile type uses, and the properties it gives.
package rbasamoyai.createbigcannons.munitions.config;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class MunitionPropertiesHandler<P> {
    private static final Map<EntityType<?>, MunitionPropertiesHandler<?>> PROJECTILE_HANDLERS = new HashMap<>();
    private final P defaults;

    public MunitionPropertiesHandler(P defaults) {
        this.defaults = defaults;
    }

    public static void registerProjectileHandler(EntityType<?> type, MunitionPropertiesHandler<?> handler) {
        PROJECTILE_HANDLERS.put(type, handler);
    }

    public static MunitionPropertiesHandler<?> getProjectileHandler(EntityType<?> type) {
        return PROJECTILE_HANDLERS.get(type);
    }

    /**
     * Returns one fixed default for all types; Create Big Cannons loads each type's properties
     * from data packs.
     */
    public P getPropertiesOf(EntityType<?> type) {
        if (PROJECTILE_HANDLERS.get(type) != this) throw new IllegalStateException(type + " has no properties of this handler");
        return defaults;
    }
}
