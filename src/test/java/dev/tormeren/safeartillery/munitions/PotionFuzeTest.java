/*
 * Fires a safe HE shell from its block at a stone wall with each potion fuze, with or without
 * poison on the fuze, and checks the area-effect clouds and smoke it leaves. fireHeShell builds a
 * fresh level per call and returns the fired shell, every AreaEffectCloud in the level and how
 * many particles the watching player got. The tests cover cloud place, contents, size and timing
 * under config. They also check that uncoated fuzes still detonate with smoke but leave no cloud,
 * and that each CBC fuze maps to one potion variant of its own class.
 */
package dev.tormeren.safeartillery.munitions;

import static dev.tormeren.safeartillery.LoadedMod.all;
import static dev.tormeren.safeartillery.LoadedMod.fire;
import static dev.tormeren.safeartillery.LoadedMod.fromBlock;
import static dev.tormeren.safeartillery.LoadedMod.wall;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.tormeren.safeartillery.LoadedMod;
import dev.tormeren.safeartillery.SafeArtillery;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import rbasamoyai.createbigcannons.index.CBCItems;

@ExtendWith(LoadedMod.class)
class PotionFuzeTest {
    /**
     * smokes is a count taken once, after firing, not the player's live list.
     */
    record Detonation(Entity shell, List<AreaEffectCloud> clouds, int smokes) {}

    static Detonation fireHeShell(Supplier<? extends Item> fuze, boolean potioned) {
        ServerLevel level = new ServerLevel();
        wall(level, 10, 1);
        ServerPlayer player = new ServerPlayer(level);
        level.addFreshEntity(player);
        ItemStack fuzeStack = new ItemStack(fuze.get());
        // Only the potioned case gets contents; the no-potion test relies on the component staying
        // unset.
        if (potioned) fuzeStack.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.POISON));
        Entity shell = fire(level, fromBlock(level, new ItemStack(SafeArtillery.SAFE_HE_SHELL_ITEM.get()), fuzeStack), 2);
        return new Detonation(shell, all(level, AreaEffectCloud.class), player.receivedParticles.size());
    }

    @Test
    void potionFuzeLeavesOneCloudSizedAndTimedPerShellAndConfig() throws Throwable {
        // The delayed-fuze loop after this block runs outside withConfig and expects
        // DEFAULT_RADIUS instead.
        LoadedMod.withConfig("[potion_fuze]\npotionCloudRadiusMultiplier = 1.5\npotionCloudDurationSeconds = 10\n", () -> {
            Detonation impact = fireHeShell(SafeArtillery.POTION_FUZE, true);
            assertEquals(1, impact.clouds().size());
            AreaEffectCloud cloud = impact.clouds().get(0);
            // The cloud's x equals the shell's final x exactly, so it appears where the shell
            // stopped.
            assertEquals(impact.shell().position().x, cloud.position().x);
            assertEquals(new PotionContents(Potions.POISON), cloud.getPotionContents());
            assertEquals(6.0f, cloud.getRadius());
            // 10 seconds × 20 ticks per second = 200 ticks.
            assertEquals(200, cloud.getDuration());
            assertEquals(10, cloud.getWaitTime());
            assertEquals(-0.4f, cloud.getRadiusOnUse());
            // -6 / 200 = -0.03 per tick shrinks the 6.0 radius to 0 exactly at the end of the
            // 200-tick duration.
            assertEquals(-6.0f / 200, cloud.getRadiusPerTick(), 1.0E-6);
            // The cloud comes on top of the normal detonation smoke, not in its place.
            assertEquals(1, impact.smokes());
        });
        for (Supplier<? extends Item> delayed : List.of(SafeArtillery.POTION_DELAYED_IMPACT_FUZE, SafeArtillery.POTION_DELAYED_INERTIA_FUZE)) {
            Detonation detonation = fireHeShell(delayed, true);
            assertEquals(1, detonation.clouds().size());
            // Delayed fuzes put the cloud at x 10.0, the x passed to wall, and the default config
            // leaves the radius unscaled.
            assertEquals(10.0, detonation.clouds().get(0).position().x, 1.0E-9);
            assertEquals(PotionFuzeCloud.DEFAULT_RADIUS, detonation.clouds().get(0).getRadius());
        }
    }

    @Test
    void withoutPotionTheFuzeOnlyDetonatesAsItsBase() {
        for (Supplier<? extends Item> fuze : List.of(SafeArtillery.POTION_FUZE, SafeArtillery.POTION_INERTIA_FUZE, SafeArtillery.POTION_WIRED_FUZE,
                SafeArtillery.POTION_PROXIMITY_FUZE, SafeArtillery.POTION_DELAYED_IMPACT_FUZE)) {
            // Without contents each fuze must act as its plain base: one smoke particle and no
            // cloud.
            Detonation plain = fireHeShell(fuze, false);
            assertTrue(plain.clouds().isEmpty());
            // The fuze's name is the failure message, telling which fuze in the loop failed.
            assertEquals(1, plain.smokes(), fuze.get().toString());
            assertEquals(1, fireHeShell(fuze, true).clouds().size(), fuze.get().toString());
        }
    }

    @Test
    void eachCbcFuzeHasItsPotionVariantAndNothingElseDoes() {
        Map<Item, Item> variants = Map.of(CBCItems.IMPACT_FUZE.get(), SafeArtillery.POTION_FUZE.get(),
                CBCItems.TIMED_FUZE.get(), SafeArtillery.POTION_TIMED_FUZE.get(),
                CBCItems.PROXIMITY_FUZE.get(), SafeArtillery.POTION_PROXIMITY_FUZE.get(),
                CBCItems.INERTIA_FUZE.get(), SafeArtillery.POTION_INERTIA_FUZE.get(),
                CBCItems.DELAYED_IMPACT_FUZE.get(), SafeArtillery.POTION_DELAYED_IMPACT_FUZE.get(),
                CBCItems.DELAYED_INERTIA_FUZE.get(), SafeArtillery.POTION_DELAYED_INERTIA_FUZE.get(),
                CBCItems.WIRED_FUZE.get(), SafeArtillery.POTION_WIRED_FUZE.get());
        variants.forEach((base, variant) -> {
            assertSame(variant, SafeArtillery.potionFuzeVariantFor(base));
            // Each variant is an instance of its base fuze's class, so code that checks for the
            // base type accepts it too.
            assertTrue(base.getClass().isInstance(variant), variant + " is a " + base);
        });
        assertNull(SafeArtillery.potionFuzeVariantFor(Items.STICK));
        // A potion fuze has no variant of its own, so variants never chain.
        assertNull(SafeArtillery.potionFuzeVariantFor(SafeArtillery.POTION_FUZE.get()));
    }
}
