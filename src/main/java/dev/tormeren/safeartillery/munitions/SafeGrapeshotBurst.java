/*
 * Grapeshot pellet burst that runs each parent tick between InertTerrainGuard.push and pop,
 * restoring the earlier guard state in finally even if the tick throws.
 */
package dev.tormeren.safeartillery.munitions;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.munitions.big_cannon.grapeshot.GrapeshotBurst;

public class SafeGrapeshotBurst extends GrapeshotBurst {
    public SafeGrapeshotBurst(EntityType<? extends SafeGrapeshotBurst> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void tick() {
        boolean prev = InertTerrainGuard.push();
        try { super.tick(); } finally { InertTerrainGuard.pop(prev); }
    }
}
