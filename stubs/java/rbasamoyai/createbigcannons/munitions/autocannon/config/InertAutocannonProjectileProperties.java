// Stand-in for Create Big Cannons: the properties of an inert autocannon round.
package rbasamoyai.createbigcannons.munitions.autocannon.config;

public record InertAutocannonProjectileProperties(AutocannonProjectilePropertiesComponent autocannonProperties) {
}
