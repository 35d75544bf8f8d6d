// Stand-in for Create Big Cannons: the properties of a burst's pieces.
package rbasamoyai.createbigcannons.munitions.fragment_burst;

public record ProjectileBurstProperties(float entityDamage) {
}
