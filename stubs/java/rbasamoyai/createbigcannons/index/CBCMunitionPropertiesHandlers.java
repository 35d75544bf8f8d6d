// Stand-in for Create Big Cannons: its munition property handlers, each holding plain default properties.
package rbasamoyai.createbigcannons.index;

import rbasamoyai.createbigcannons.munitions.autocannon.config.AutocannonProjectilePropertiesComponent;
import rbasamoyai.createbigcannons.munitions.autocannon.config.FlakAutocannonProjectileProperties;
import rbasamoyai.createbigcannons.munitions.autocannon.config.InertAutocannonProjectileProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonCommonShellProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.BigCannonFuzePropertiesComponent;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.DropMortarShellProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.ExplosionPropertiesComponent;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.GrapeshotBagProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.InertBigCannonProjectileProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.MortarStoneProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.config.SmokeShellProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.fluid_shell.FluidShellProperties;
import rbasamoyai.createbigcannons.munitions.big_cannon.shrapnel.ShrapnelShellProperties;
import rbasamoyai.createbigcannons.munitions.config.MunitionPropertiesHandler;
import rbasamoyai.createbigcannons.munitions.fragment_burst.ProjectileBurstParentPropertiesComponent;
import rbasamoyai.createbigcannons.munitions.fragment_burst.ProjectileBurstProperties;

/**
 * Fixed default properties for each munition kind, one handler per field, built when the class
 * loads. Shells share one nose fuze component (baseFuze false), and autocannon rounds share one
 * component with added recoil 1.0. ExplosionPropertiesComponent takes entity power first, so
 * FLAK_AUTOCANNON's (3.0, 1.0) means entity power 3 and block power 1.
 */
public final class CBCMunitionPropertiesHandlers {
    private static final BigCannonFuzePropertiesComponent NOSE_FUZE = new BigCannonFuzePropertiesComponent(false);
    private static final AutocannonProjectilePropertiesComponent AUTOCANNON = new AutocannonProjectilePropertiesComponent(1.0f);

    public static final MunitionPropertiesHandler<InertAutocannonProjectileProperties> INERT_AUTOCANNON_PROJECTILE =
            new MunitionPropertiesHandler<>(new InertAutocannonProjectileProperties(AUTOCANNON));
    public static final MunitionPropertiesHandler<FlakAutocannonProjectileProperties> FLAK_AUTOCANNON =
            new MunitionPropertiesHandler<>(new FlakAutocannonProjectileProperties(new ExplosionPropertiesComponent(3.0f, 1.0f), AUTOCANNON));
    public static final MunitionPropertiesHandler<InertBigCannonProjectileProperties> INERT_BIG_CANNON_PROJECTILE =
            new MunitionPropertiesHandler<>(new InertBigCannonProjectileProperties(20.0f));
    public static final MunitionPropertiesHandler<BigCannonCommonShellProperties> COMMON_SHELL_BIG_CANNON_PROJECTILE =
            new MunitionPropertiesHandler<>(new BigCannonCommonShellProperties(new ExplosionPropertiesComponent(4.0f, 2.0f), NOSE_FUZE));
    public static final MunitionPropertiesHandler<SmokeShellProperties> SMOKE_SHELL =
            new MunitionPropertiesHandler<>(new SmokeShellProperties(NOSE_FUZE, 5.0f, 300));
    public static final MunitionPropertiesHandler<MortarStoneProperties> MORTAR_STONE =
            new MunitionPropertiesHandler<>(new MortarStoneProperties(new ExplosionPropertiesComponent(3.0f, 1.0f)));
    public static final MunitionPropertiesHandler<DropMortarShellProperties> DROP_MORTAR_SHELL =
            new MunitionPropertiesHandler<>(new DropMortarShellProperties(2.0f, 4.0f, NOSE_FUZE));
    public static final MunitionPropertiesHandler<ShrapnelShellProperties> SHRAPNEL_SHELL =
            new MunitionPropertiesHandler<>(new ShrapnelShellProperties(new ExplosionPropertiesComponent(2.0f, 1.0f), NOSE_FUZE,
                    new ProjectileBurstParentPropertiesComponent(50, 0.25)));
    public static final MunitionPropertiesHandler<GrapeshotBagProperties> BAG_OF_GRAPESHOT =
            new MunitionPropertiesHandler<>(new GrapeshotBagProperties(new ProjectileBurstParentPropertiesComponent(25, 0.2)));
    public static final MunitionPropertiesHandler<ProjectileBurstProperties> PROJECTILE_BURST =
            new MunitionPropertiesHandler<>(new ProjectileBurstProperties(4.0f));
    public static final MunitionPropertiesHandler<FluidShellProperties> FLUID_SHELL =
            new MunitionPropertiesHandler<>(new FluidShellProperties(new ExplosionPropertiesComponent(1.0f, 0.0f), NOSE_FUZE, 250, 125, 0.25f));

    private CBCMunitionPropertiesHandlers() {}
}
