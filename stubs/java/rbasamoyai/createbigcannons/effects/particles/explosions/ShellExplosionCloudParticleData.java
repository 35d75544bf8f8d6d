// Stand-in for Create Big Cannons: the smoke cloud particle of a shell explosion.
package rbasamoyai.createbigcannons.effects.particles.explosions;

import net.minecraft.core.particles.ParticleOptions;

public record ShellExplosionCloudParticleData(float size, boolean isGrounded) implements ParticleOptions {
}
