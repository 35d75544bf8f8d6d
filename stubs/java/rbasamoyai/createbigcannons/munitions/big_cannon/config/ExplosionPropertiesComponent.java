// Stand-in for Create Big Cannons: the powers of a munition's explosion.
package rbasamoyai.createbigcannons.munitions.big_cannon.config;

public record ExplosionPropertiesComponent(float entityDamagePower, float blockDamagePower) {
}
