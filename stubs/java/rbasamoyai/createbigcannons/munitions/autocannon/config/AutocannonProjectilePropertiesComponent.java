// Stand-in for Create Big Cannons: what an autocannon round adds to its cannon's firing.
package rbasamoyai.createbigcannons.munitions.autocannon.config;

public record AutocannonProjectilePropertiesComponent(float addedRecoil) {
}
