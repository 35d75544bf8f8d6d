// Stand-in for Create Big Cannons: the properties of a solid shot.
package rbasamoyai.createbigcannons.munitions.big_cannon.config;

public record InertBigCannonProjectileProperties(float entityDamage) {
}
