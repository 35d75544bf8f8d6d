/*
 * Fires each safe big-cannon munition from its block, each time in a fresh server level, and
 * checks three things. No round breaks the stone wall it meets. Shells and the mortar stone hurt
 * the nearby mob by exactly what coverDamage predicts. A watching player receives the expected
 * smoke particle. Every shoot call builds a whole scene of its own, so shots never share a level,
 * and config cases wrap shoot in LoadedMod.withConfig and compare with shots taken outside it.
 */
package dev.tormeren.safeartillery.munitions;

import static dev.tormeren.safeartillery.LoadedMod.fire;
import static dev.tormeren.safeartillery.LoadedMod.fromBlock;
import static dev.tormeren.safeartillery.LoadedMod.mob;
import static dev.tormeren.safeartillery.LoadedMod.standing;
import static dev.tormeren.safeartillery.LoadedMod.wall;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.tormeren.safeartillery.LoadedMod;
import dev.tormeren.safeartillery.SafeArtillery;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import rbasamoyai.createbigcannons.effects.particles.explosions.ShellExplosionCloudParticleData;
import rbasamoyai.createbigcannons.index.CBCItems;

@ExtendWith(LoadedMod.class)
class BigCannonRoundTest {
    /** What one round fired from its block at a stone wall did, with a zombie beside the wall and a player near. */
    record Shot(Entity projectile, boolean wallStands, float damage, Vec3 victim, List<?> particles) {}

    /**
     * Returns the player's live receivedParticles list, not a count, so callers read its size and
     * elements after the shot; the player must be in the level before firing for that list to
     * fill.
     */
    static Shot shoot(Supplier<? extends Item> munition) {
        ServerLevel level = new ServerLevel();
        List<BlockPos> wall = wall(level, 10, 2);
        LivingEntity victim = mob(level, 9, 0, 2.5);
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(5, 1, 5);
        level.addFreshEntity(player);
        Entity projectile = fire(level, fromBlock(level, new ItemStack(munition.get()), CBCItems.IMPACT_FUZE.asStack()), 2);
        // Damage is 20 minus the health left, which relies on mobs starting at 20: the generic hit
        // of 5 in the multiplier test leaves 15.
        return new Shot(projectile, standing(level, wall), 20 - victim.getHealth(), victim.position(), player.receivedParticles);
    }

    /** ExplosionDamageScaler's cover formula. */
    static float coverDamage(Vec3 center, Vec3 victim, float power) {
        // d falls linearly from 1 at the center to 0 at 2 × power blocks and is clamped there; for
        // power 4 at a distance of 4, d = 1 - 4/8 = 0.5.
        double d = Math.max(0, 1 - Math.sqrt(victim.distanceToSqr(center)) / (2 * power));
        // That example gives (0.25 + 0.5) / 2 × 7 × 8 + 1 = 22, and any victim at or beyond 2 ×
        // power takes exactly 1; no term here lowers damage for blocks in between.
        return (float) ((d * d + d) / 2 * 7 * 2 * power + 1);
    }

    @Test
    void shotsPenetrateNoWallAndClientPredictionsAreUndone() {
        // Both shot types run the server check first and then a client-side replay with no fuze.
        for (Supplier<? extends Item> shot : List.of(SafeArtillery.SAFE_SOLID_SHOT_ITEM, SafeArtillery.SAFE_AP_SHOT_ITEM)) {
            assertTrue(shoot(shot).wallStands());
            // Level(true) makes a client level; x past 12 shows the round flew on as if the wall
            // had given way, while the standing check after it shows every wall block is still
            // there.
            Level client = new Level(true);
            List<BlockPos> wall = wall(client, 10, 2);
            Entity projectile = fire(client, fromBlock(client, new ItemStack(shot.get()), ItemStack.EMPTY), 2);
            assertTrue(projectile.position().x > 12, "the client predicted its way through");
            assertTrue(standing(client, wall));
        }
    }

    @Test
    void shellsDetonateWithCoverScaledDamageAndSmokeButNoCrater() {
        for (Supplier<? extends Item> shell : List.of(SafeArtillery.SAFE_HE_SHELL_ITEM, SafeArtillery.SAFE_AP_SHELL_ITEM, SafeArtillery.SAFE_DROP_MORTAR_SHELL_ITEM)) {
            Shot shot = shoot(shell);
            assertTrue(shot.wallStands());
            // Power 4 is both the expected damage power here and the smoke cloud size asserted two
            // lines down, for all three shells.
            assertEquals(coverDamage(shot.projectile().position(), shot.victim(), 4), shot.damage(), 1.0E-4);
            // Exactly one particle reaches the player, and it must be a shell explosion cloud.
            assertEquals(1, shot.particles().size());
            assertEquals(4.0f, assertInstanceOf(ShellExplosionCloudParticleData.class, shot.particles().get(0)).size());
        }
    }

    @Test
    void withoutCoverTheRawDamageIsScaledUniformly() throws Throwable {
        // A one-element array lets the lambda hand its result out, since a lambda can only capture
        // effectively final locals.
        float[] raw = new float[1];
        // With cover counted no formula is asserted; this run only records the unscaled damage as
        // the baseline for the next run.
        LoadedMod.withConfig("[explosions]\nexplosionIgnoreCover = false\n", () -> raw[0] = shoot(SafeArtillery.SAFE_HE_SHELL_ITEM).damage());
        LoadedMod.withConfig("[explosions]\nexplosionIgnoreCover = false\nexplosionDamageMultiplier = 3.0\n", () -> {
            assertEquals(3 * raw[0], shoot(SafeArtillery.SAFE_HE_SHELL_ITEM).damage(), 1.0E-4);
            // A fresh level and a generic hit of 5 taking health from 20 to 15 show the multiplier
            // of 3 touches only explosion damage, not every hit while the config is set.
            LivingEntity outside = mob(new ServerLevel(), 0, 0, 0);
            outside.hurt(new DamageSource("generic", null), 5);
            assertEquals(15, outside.getHealth(), "damage outside a scaled explosion is left alone");
        });
        // Checked after both runs so the 3 × raw comparison cannot pass as 0 = 3 × 0.
        assertTrue(raw[0] > 0);
    }

    @Test
    void smokeShellAndMortarStoneBreakNoBlockAndTheStoneScalesAndSmokes() throws Throwable {
        assertTrue(shoot(SafeArtillery.SAFE_SMOKE_SHELL_ITEM).wallStands());
        Shot stone = shoot(SafeArtillery.SAFE_MORTAR_STONE_ITEM);
        assertTrue(stone.wallStands());
        // The stone's blast is centered 0.25 blocks ahead of the projectile in x, with power 3
        // instead of the shells' 4.
        assertEquals(coverDamage(stone.projectile().position().add(new Vec3(0.25, 0, 0)), stone.victim(), 3), stone.damage(), 1.0E-4);
        assertEquals(1, stone.particles().size());
        // Both settings change together: damage must double from the baseline taken outside, and
        // the one smoke particle must disappear.
        LoadedMod.withConfig("[explosions]\nexplosionDamageMultiplier = 2.0\n[visuals]\nimpactSmokeEnabled = false\n", () -> {
            Shot doubled = shoot(SafeArtillery.SAFE_MORTAR_STONE_ITEM);
            assertEquals(2 * stone.damage(), doubled.damage(), 1.0E-4);
            assertTrue(doubled.particles().isEmpty());
        });
    }
}
