// Stand-in for Minecraft: the server's world, which sends particles to its players.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    public List<ServerPlayer> players() {
        return entities.stream().filter(e -> e instanceof ServerPlayer && !e.isRemoved()).map(e -> (ServerPlayer) e).toList();
    }

    /**
     * Position, count and spread are ignored and true is always returned, unlike Minecraft, which
     * checks the player's distance before sending.
     */
    public <T extends ParticleOptions> boolean sendParticles(ServerPlayer player, T options, boolean longDistance,
            double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        player.receivedParticles.add(options);
        return true;
    }
}
