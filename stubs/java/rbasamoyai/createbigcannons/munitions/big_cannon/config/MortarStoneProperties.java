// Stand-in for Create Big Cannons: the properties of a mortar stone.
package rbasamoyai.createbigcannons.munitions.big_cannon.config;

public record MortarStoneProperties(ExplosionPropertiesComponent explosion) {
}
