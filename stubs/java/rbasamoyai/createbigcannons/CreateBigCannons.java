// Stand-in for Create Big Cannons: runs its explosions on the server.
package rbasamoyai.createbigcannons;

import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.remix.CustomExplosion;

public final class CreateBigCannons {
    private CreateBigCannons() {}

    public static <T extends Explosion & CustomExplosion> void handleCustomExplosion(Level level, T explosion) {
        if (!level.isClientSide()) explosion.explode();
    }
}
