// Stand-in for Create Big Cannons: the mortar stone, which explodes where it lands.
package rbasamoyai.createbigcannons.munitions.big_cannon.mortar_stone;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import rbasamoyai.createbigcannons.CreateBigCannons;
import rbasamoyai.createbigcannons.config.CBCConfigs;
import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.ProjectileContext;
import rbasamoyai.createbigcannons.munitions.ShellExplosion;
import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.MortarStoneProperties;

public class MortarStoneProjectile extends AbstractBigCannonProjectile {
    public MortarStoneProjectile(EntityType<? extends MortarStoneProjectile> type, Level level) {
        super(type, level);
    }

    public MortarStoneProperties getAllProperties() {
        return CBCMunitionPropertiesHandlers.MORTAR_STONE.getPropertiesOf(getType());
    }

    @Override
    protected boolean onImpact(HitResult hitResult, ImpactResult impactResult, ProjectileContext context) {
        super.onImpact(hitResult, impactResult, context);
        Vec3 at = hitResult.getLocation();
        ShellExplosion explosion = new ShellExplosion(level(), this, indirectArtilleryFire(false), at.x, at.y, at.z,
                getAllProperties().explosion().blockDamagePower(), getAllProperties().explosion().entityDamagePower(), false,
                CBCConfigs.server().munitions.damageRestriction.get().explosiveInteraction());
        CreateBigCannons.handleCustomExplosion(level(), explosion);
        return true;
    }
}
