// Stand-in for Create Big Cannons: the properties of a bag of grapeshot.
package rbasamoyai.createbigcannons.munitions.big_cannon.config;

import rbasamoyai.createbigcannons.munitions.fragment_burst.ProjectileBurstParentPropertiesComponent;

public record GrapeshotBagProperties(ProjectileBurstParentPropertiesComponent grapeshotBurst) {
}
