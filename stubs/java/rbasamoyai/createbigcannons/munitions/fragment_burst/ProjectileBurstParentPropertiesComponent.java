// Stand-in for Create Big Cannons: the burst a munition breaks into.
package rbasamoyai.createbigcannons.munitions.fragment_burst;

public record ProjectileBurstParentPropertiesComponent(int burstProjectileCount, double burstSpread) {
}
