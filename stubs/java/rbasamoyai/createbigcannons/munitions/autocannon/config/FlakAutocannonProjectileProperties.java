// Stand-in for Create Big Cannons: the properties of a flak autocannon round.
package rbasamoyai.createbigcannons.munitions.autocannon.config;

import rbasamoyai.createbigcannons.munitions.big_cannon.config.ExplosionPropertiesComponent;

public record FlakAutocannonProjectileProperties(ExplosionPropertiesComponent explosion, AutocannonProjectilePropertiesComponent autocannonProperties) {
}
