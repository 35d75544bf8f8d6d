// Stand-in for Create Big Cannons: the properties of an explosive shell.
package rbasamoyai.createbigcannons.munitions.big_cannon.config;

public record BigCannonCommonShellProperties(ExplosionPropertiesComponent explosion, BigCannonFuzePropertiesComponent fuze) {
}
