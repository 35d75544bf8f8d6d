package dev.tormeren.safeartillery.munitions;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.munitions.big_cannon.shrapnel.ShrapnelBurst;

/**
 * Shrapnel burst spawned by the safe shrapnel shell; its tick runs under
 * {@link InertTerrainGuard}.
 */
public class SafeShrapnelBurst extends ShrapnelBurst {

    public SafeShrapnelBurst(EntityType<? extends SafeShrapnelBurst> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void tick() {
        // pop restores what push returned, inside finally, so the guard state is put back even if
        // the tick throws.
        boolean prev = InertTerrainGuard.push();
        try { super.tick(); } finally { InertTerrainGuard.pop(prev); }
    }
}
