// Stand-in for Create Big Cannons: where a shell takes its fuze.
package rbasamoyai.createbigcannons.munitions.big_cannon.config;

public record BigCannonFuzePropertiesComponent(boolean baseFuze) {
}
