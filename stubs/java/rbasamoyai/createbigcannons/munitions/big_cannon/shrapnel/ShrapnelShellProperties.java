// Stand-in for Create Big Cannons: the properties of a shrapnel shell.
package rbasamoyai.createbigcannons.munitions.big_cannon.shrapnel;

import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonFuzePropertiesComponent;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.ExplosionPropertiesComponent;
import rbasamoyai.createbigcannons.munitions.fragment_burst.ProjectileBurstParentPropertiesComponent;

public record ShrapnelShellProperties(ExplosionPropertiesComponent explosion, BigCannonFuzePropertiesComponent fuze,
        ProjectileBurstParentPropertiesComponent shrapnelBurst) {
}
