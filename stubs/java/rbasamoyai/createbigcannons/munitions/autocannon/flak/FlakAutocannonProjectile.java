// Stand-in for Create Big Cannons: the flak round, which asks its fuze each tick and on impact and bursts when it says so.
package rbasamoyai.createbigcannons.munitions.autocannon.flak;

import net.minecraft.core.Position;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

import rbasamoyai.createbigcannons.CreateBigCannons;
import rbasamoyai.createbigcannons.config.CBCConfigs;
import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.ProjectileContext;
import rbasamoyai.createbigcannons.munitions.ShellExplosion;
import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;
import rbasamoyai.createbigcannons.munitions.autocannon.config.FlakAutocannonProjectileProperties;
import rbasamoyai.createbigcannons.munitions.fuzes.FuzeItem;

/**
 * A flak round holding its own copy of a fuze. On the server it asks the fuze each tick and on
 * impact, and on a yes it explodes with block power 1 and entity power 3. In the tick case it also
 * discards itself.
 */
public class FlakAutocannonProjectile extends AbstractAutocannonProjectile {
    private ItemStack fuze = ItemStack.EMPTY;

    public FlakAutocannonProjectile(EntityType<? extends FlakAutocannonProjectile> type, Level level) {
        super(type, level);
    }

    public void setFuze(ItemStack fuze) {
        this.fuze = fuze.copy();
    }

    public FlakAutocannonProjectileProperties getAllProperties() {
        return CBCMunitionPropertiesHandlers.FLAK_AUTOCANNON.getPropertiesOf(getType());
    }

    @Override
    public void tick() {
        super.tick();
        if (!isRemoved() && !level().isClientSide() && fuze.getItem() instanceof FuzeItem item && item.onProjectileTick(fuze, this)) {
            detonate(position());
            discard();
        }
    }

    @Override
    protected boolean onImpact(HitResult hitResult, ImpactResult impactResult, ProjectileContext context) {
        if (!level().isClientSide() && fuze.getItem() instanceof FuzeItem item && item.onProjectileImpact(fuze, this, hitResult, impactResult, false))
            detonate(position());
        return super.onImpact(hitResult, impactResult, context);
    }

    protected void detonate(Position position) {
        ShellExplosion explosion = new ShellExplosion(level(), this, indirectArtilleryFire(false), position.x(), position.y(), position.z(),
                getAllProperties().explosion().blockDamagePower(), getAllProperties().explosion().entityDamagePower(), false,
                CBCConfigs.server().munitions.damageRestriction.get().explosiveInteraction());
        CreateBigCannons.handleCustomExplosion(level(), explosion);
    }
}
