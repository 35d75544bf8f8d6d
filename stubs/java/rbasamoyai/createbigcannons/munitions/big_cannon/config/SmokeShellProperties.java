// Stand-in for Create Big Cannons: the properties of a smoke shell.
package rbasamoyai.createbigcannons.munitions.big_cannon.config;

public record SmokeShellProperties(BigCannonFuzePropertiesComponent fuze, float smokeRadius, int smokeDuration) {
}
