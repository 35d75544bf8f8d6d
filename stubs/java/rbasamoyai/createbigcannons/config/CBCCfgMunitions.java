// Stand-in for Create Big Cannons: its munitions server config.
package rbasamoyai.createbigcannons.config;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.world.level.Explosion;

public class CBCCfgMunitions {
    public final AtomicReference<GriefState> damageRestriction = new AtomicReference<>(GriefState.ALL_DAMAGE);

    public enum GriefState {
        ALL_DAMAGE(Explosion.BlockInteraction.DESTROY), NO_DAMAGE(Explosion.BlockInteraction.KEEP);

        private final Explosion.BlockInteraction explosiveInteraction;

        GriefState(Explosion.BlockInteraction explosiveInteraction) {
            this.explosiveInteraction = explosiveInteraction;
        }

        public Explosion.BlockInteraction explosiveInteraction() {
            return explosiveInteraction;
        }
    }
}
