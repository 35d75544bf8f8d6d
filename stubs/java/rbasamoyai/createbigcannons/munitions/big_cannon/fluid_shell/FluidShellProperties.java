// Stand-in for Create Big Cannons: the properties of a fluid shell.
package rbasamoyai.createbigcannons.munitions.big_cannon.fluid_shell;

import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonFuzePropertiesComponent;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.ExplosionPropertiesComponent;

public record FluidShellProperties(ExplosionPropertiesComponent explosion, BigCannonFuzePropertiesComponent fuze,
        int mBPerFluidBlob, int mBPerAoeRadius, float fluidBlobSpread) {
}
