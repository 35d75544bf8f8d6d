// Stand-in for Create Big Cannons: the properties of a drop mortar shell.
package rbasamoyai.createbigcannons.munitions.big_cannon.config;

public record DropMortarShellProperties(float blockDamagingExplosivePower, float entityDamagingExplosivePower, BigCannonFuzePropertiesComponent fuze) {
}
