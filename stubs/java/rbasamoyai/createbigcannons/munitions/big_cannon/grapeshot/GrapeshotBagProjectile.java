// Stand-in for Create Big Cannons: the bag of grapeshot, which breaks apart on its first tick in flight.
package rbasamoyai.createbigcannons.munitions.big_cannon.grapeshot;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.GrapeshotBagProperties;

public abstract class GrapeshotBagProjectile extends AbstractBigCannonProjectile {
    protected GrapeshotBagProjectile(EntityType<? extends GrapeshotBagProjectile> type, Level level) {
        super(type, level);
    }

    public GrapeshotBagProperties getAllProperties() {
        return CBCMunitionPropertiesHandlers.BAG_OF_GRAPESHOT.getPropertiesOf(getType());
    }

    @Override
    public void tick() {
        if (!level().isClientSide()) disintegrate();
        discard();
    }

    protected abstract void disintegrate();
}
