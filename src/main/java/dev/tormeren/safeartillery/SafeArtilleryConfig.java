/*
 * Builds a NeoForge config spec in a static initializer and exposes each setting through a static
 * getter. The settings are grouped into the sections explosions, potion_fuze, visuals and recipes.
 * The getters read the live value on every call, so a reloaded config is picked up without
 * caching. Like any ModConfigSpec value, they must not be read before the config is loaded. Double
 * settings are narrowed to float, and the cloud duration is converted from seconds to ticks.
 */
package dev.tormeren.safeartillery;

import net.minecraft.SharedConstants;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Configuration: balancing of the safe ammo and of its crafting recipes.
 */
public final class SafeArtilleryConfig {
    /**
     * SPEC is assigned last, from the builder that defined every value above. A value defined on
     * the builder after build() would not be part of the spec.
     */
    public static final ModConfigSpec SPEC;

    private static final ModConfigSpec.DoubleValue EXPLOSION_DAMAGE_MULTIPLIER;
    private static final ModConfigSpec.DoubleValue EXPLOSION_RADIUS_MULTIPLIER;
    private static final ModConfigSpec.BooleanValue EXPLOSION_IGNORE_COVER;
    private static final ModConfigSpec.DoubleValue POTION_CLOUD_RADIUS_MULTIPLIER;
    private static final ModConfigSpec.IntValue POTION_CLOUD_DURATION_SECONDS;
    private static final ModConfigSpec.BooleanValue IMPACT_SMOKE_ENABLED;
    private static final ModConfigSpec.DoubleValue IMPACT_SMOKE_SCALE;
    private static final ModConfigSpec.BooleanValue DEPLOYER_FUZING_ENABLED;
    private static final ModConfigSpec.BooleanValue SPOUT_POTIONING_ENABLED;
    private static final ModConfigSpec.IntValue AUTOCANNON_POTION_COST_MB;

    static {
        // Each push opens a named section and must be matched by a pop. Otherwise every later
        // value would be nested in the wrong section.
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.push("explosions");
        // The lower bound of 0.0 is allowed and scales explosion damage to nothing. The upper
        // bound of 20.0 caps it.
        EXPLOSION_DAMAGE_MULTIPLIER = builder
                .comment("Multiplicateur des DEGATS d'explosion des obus safe. N'affecte PAS le rayon.",
                        "1.0 = d'origine ; 2.0 = deux fois plus de degats sur la meme zone.")
                .defineInRange("explosionDamageMultiplier", 1.0D, 0.0D, 20.0D);
        // The lower bound of 0.1 keeps the radius strictly positive. A value of 0.1 shrinks a
        // 4-block radius to 0.4.
        EXPLOSION_RADIUS_MULTIPLIER = builder
                .comment("Multiplicateur du RAYON d'explosion (AOE) des obus safe. N'affecte PAS les degats au centre.",
                        "1.0 = d'origine ; 2.0 = zone deux fois plus large, memes degats.")
                .defineInRange("explosionRadiusMultiplier", 1.0D, 0.1D, 10.0D);
        // Defaults to true, so safe shells spread damage by distance unless this is turned off.
        EXPLOSION_IGNORE_COVER = builder
                .comment("Ignore la ligne de vue (couverture) dans les degats d'explosion des obus safe : les degats",
                        "sont repartis par la SEULE distance, comme si l'explosion avait degage le terrain (ce que fait",
                        "une explosion destructrice). Corrige le fait que le terrain conserve 'protege' les entites.",
                        "false = comportement CBC d'origine (les blocs entre le centre et l'entite reduisent les degats).")
                .define("explosionIgnoreCover", true);
        builder.pop();

        builder.push("potion_fuze");
        // Bounded from 0.1 to 10.0, so the cloud radius can never reach zero.
        POTION_CLOUD_RADIUS_MULTIPLIER = builder
                .comment("Multiplicateur du rayon du nuage de potion (fuzes a potion). 1.0 = d'origine.")
                .defineInRange("potionCloudRadiusMultiplier", 1.0D, 0.1D, 10.0D);
        // Bounded from 1 to 600 seconds. The tick conversion in potionCloudDurationTicks stays
        // small.
        POTION_CLOUD_DURATION_SECONDS = builder
                .comment("Duree du nuage de potion, en secondes.")
                .defineInRange("potionCloudDurationSeconds", 30, 1, 600);
        builder.pop();

        builder.push("visuals");
        IMPACT_SMOKE_ENABLED = builder
                .comment("Nuage de fumee a la detonation (la fumee d'explosion de Create Big Cannons), pour",
                        "visualiser la zone touchee : les obus safe ne laissent aucun cratere.")
                .define("impactSmokeEnabled", true);
        // The scale applies to the explosion radius. At 2.0, a 3-block radius gives a 6-block
        // smoke cloud.
        IMPACT_SMOKE_SCALE = builder
                .comment("Taille du nuage de fumee, en multiple du rayon d'explosion. 1.0 = couvre la zone d'AOE.")
                .defineInRange("impactSmokeScale", 1.0D, 0.1D, 5.0D);
        builder.pop();

        builder.push("recipes");
        DEPLOYER_FUZING_ENABLED = builder
                .comment("Autorise un Deployeur (Create) tenant une fuze a l'appliquer sur un obus fusable pose",
                        "sur un tapis roulant ou un depot (l'obus en tant qu'item). Marche avec toutes les fuzes,",
                        "y compris les fuzes a potion.")
                .define("deployerFuzingEnabled", true);
        SPOUT_POTIONING_ENABLED = builder
                .comment("Autorise un Spout (Create) a 'potionner' les cartouches d'autocanon en versant du fluide",
                        "potion dessus. L'effet de la potion est applique a la cible touchee par la cartouche.")
                .define("spoutPotioningEnabled", true);
        // The minimum of 1 mB keeps the per-round cost positive. A cost of zero would mean
        // potioning for free.
        AUTOCANNON_POTION_COST_MB = builder
                .comment("Quantite de fluide potion (en mB) pour potionner une cartouche d'autocanon.",
                        "50 mB => une potion (250 mB) potionne 5 cartouches, 3 potions => 15 cartouches.")
                .defineInRange("autocannonPotionCostMb", 50, 1, 1000);
        builder.pop();

        SPEC = builder.build();
    }

    private SafeArtilleryConfig() {}

    /**
     * The range is bounded to 20.0, so the float cast loses only precision, never magnitude.
     */
    public static float explosionDamageMultiplier() {
        return (float) EXPLOSION_DAMAGE_MULTIPLIER.get().doubleValue();
    }

    public static float explosionRadiusMultiplier() {
        return (float) EXPLOSION_RADIUS_MULTIPLIER.get().doubleValue();
    }

    public static boolean explosionIgnoreCover() {
        return EXPLOSION_IGNORE_COVER.get();
    }

    public static float potionCloudRadiusMultiplier() {
        return (float) POTION_CLOUD_RADIUS_MULTIPLIER.get().doubleValue();
    }

    /**
     * The default of 30 s gives 600 ticks, and the maximum of 600 s gives
     * 12000, far from int overflow.
     */
    public static int potionCloudDurationTicks() {
        // TICKS_PER_SECOND comes from the game's shared constants, so the conversion follows the
        // game tick rate.
        return POTION_CLOUD_DURATION_SECONDS.get() * SharedConstants.TICKS_PER_SECOND;
    }

    public static boolean impactSmokeEnabled() {
        return IMPACT_SMOKE_ENABLED.get();
    }

    public static float impactSmokeScale() {
        return (float) IMPACT_SMOKE_SCALE.get().doubleValue();
    }

    /**
     * Read by the deployer handler on every recipe search, so toggling it takes effect on the next
     * search.
     */
    public static boolean deployerFuzingEnabled() {
        return DEPLOYER_FUZING_ENABLED.get();
    }

    public static boolean spoutPotioningEnabled() {
        return SPOUT_POTIONING_ENABLED.get();
    }

    /**
     * Returns the cost per round in mB, always between 1 and 1000.
     */
    public static int autocannonPotionCostMb() {
        return AUTOCANNON_POTION_COST_MB.get();
    }
}
