// Stand-in for Minecraft: a particle sent to players.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
