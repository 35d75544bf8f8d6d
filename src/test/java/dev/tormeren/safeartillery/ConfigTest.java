/*
 * Checks the common config against LoadedMod's game directory. Loading with no file present must
 * write one that holds every section, key and default value, plus a readable comment line. Values
 * read from a given file must drive the SafeArtilleryConfig getters, and out-of-range values are
 * clamped to the nearest bound.
 */
package dev.tormeren.safeartillery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(LoadedMod.class)
class ConfigTest {
    @Test
    void absentFileIsWrittenWithEverySectionAndValue() throws Exception {
        // configFile resolves inside the temporary game directory made on load, so this is the
        // file written with defaults.
        String text = Files.readString(LoadedMod.configFile());
        // The message is the expected line itself, so a failure names the line the file lacks.
        for (String line : List.of("[explosions]", "[potion_fuze]", "[visuals]", "[recipes]", "explosionDamageMultiplier = 1.0",
                "explosionRadiusMultiplier = 1.0", "explosionIgnoreCover = true", "potionCloudRadiusMultiplier = 1.0",
                "potionCloudDurationSeconds = 30", "impactSmokeEnabled = true", "impactSmokeScale = 1.0",
                "deployerFuzingEnabled = true", "spoutPotioningEnabled = true", "autocannonPotionCostMb = 50", "# Duree du nuage de potion, en secondes."))
            assertTrue(text.contains(line), line);
    }

    @Test
    void fileValuesDriveTheGettersAndOutOfRangeOnesTakeTheNearestBound() throws Throwable {
        // withConfig writes this text and reloads before the body runs. Afterwards it deletes the
        // file and reloads, so later tests see defaults again.
        LoadedMod.withConfig("""
                [explosions]
                explosionDamageMultiplier = 2.0
                [potion_fuze]
                potionCloudDurationSeconds = 10
                [recipes]
                autocannonPotionCostMb = 5000
                """, () -> {
            assertEquals(2.0f, SafeArtilleryConfig.explosionDamageMultiplier());
            // 10 seconds come back as 200 ticks, at 20 ticks per second.
            assertEquals(200, SafeArtilleryConfig.potionCloudDurationTicks());
            // 5000 is above the allowed range and is clamped to 1000.
            assertEquals(1000, SafeArtilleryConfig.autocannonPotionCostMb());
            // A key absent from the file keeps its default of 1.0.
            assertEquals(1.0f, SafeArtilleryConfig.explosionRadiusMultiplier());
        });
    }
}
