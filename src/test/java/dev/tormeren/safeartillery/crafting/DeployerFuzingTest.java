/*
 * Drives DeployerApplication.apply with a level, the target stack and the held stack, and reads
 * its optional result. With a fuze held against loose shells, one fuzed shell comes out and one
 * shell and one fuze are used up. When the feature is disabled by config, the shell is already
 * fuzed, the munition cannot be fuzed, or the held item is no fuze, the result is empty.
 */
package dev.tormeren.safeartillery.crafting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.content.kinetics.deployer.DeployerApplication;

import dev.tormeren.safeartillery.LoadedMod;
import dev.tormeren.safeartillery.SafeArtillery;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemContainerContents;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import rbasamoyai.createbigcannons.index.CBCDataComponents;
import rbasamoyai.createbigcannons.index.CBCItems;

@ExtendWith(LoadedMod.class)
class DeployerFuzingTest {
    /**
     * Both tests share one level; neither places anything in it.
     */
    static final ServerLevel LEVEL = new ServerLevel();

    @Test
    void deployerPutsOneHeldFuzeIntoOneLooseShell() {
        ItemStack shells = new ItemStack(SafeArtillery.SAFE_HE_SHELL_ITEM.get(), 4);
        ItemStack fuzes = new ItemStack(CBCItems.IMPACT_FUZE.get(), 3);
        // orElseThrow fails the test if the deployer produces nothing.
        ItemStack result = DeployerApplication.apply(LEVEL, shells, fuzes).orElseThrow();
        assertSame(SafeArtillery.SAFE_HE_SHELL_ITEM.get(), result.getItem());
        // Only one shell is processed even though four are held in the stack.
        assertEquals(1, result.getCount());
        List<ItemStack> fuze = result.get(CBCDataComponents.FUZE).nonEmptyItems();
        assertEquals(1, fuze.size());
        assertSame(CBCItems.IMPACT_FUZE.get(), fuze.get(0).getItem());
        // The stored fuze has a count of 1, not the held stack's 3.
        assertEquals(1, fuze.get(0).getCount());
        // Exactly one is taken from each input: 4 shells become 3 and 3 fuzes become 2.
        assertEquals(3, shells.getCount());
        assertEquals(2, fuzes.getCount());
    }

    @Test
    void nothingChangesWhenDisabledOrFuzedOrUnfuzableOrNotAFuze() throws Throwable {
        // The setting is switched off only inside withConfig and restored afterwards.
        LoadedMod.withConfig("[recipes]\ndeployerFuzingEnabled = false\n", () -> assertTrue(DeployerApplication.apply(LEVEL,
                new ItemStack(SafeArtillery.SAFE_HE_SHELL_ITEM.get()), CBCItems.IMPACT_FUZE.asStack()).isEmpty()));
        ItemStack fuzed = new ItemStack(SafeArtillery.SAFE_HE_SHELL_ITEM.get());
        // A shell that already carries a timed fuze is refused.
        fuzed.set(CBCDataComponents.FUZE, ItemContainerContents.fromItems(List.of(CBCItems.TIMED_FUZE.asStack())));
        assertTrue(DeployerApplication.apply(LEVEL, fuzed, CBCItems.IMPACT_FUZE.asStack()).isEmpty());
        // Solid shot takes no fuze.
        assertTrue(DeployerApplication.apply(LEVEL, new ItemStack(SafeArtillery.SAFE_SOLID_SHOT_ITEM.get()), CBCItems.IMPACT_FUZE.asStack()).isEmpty());
        ItemStack shell = new ItemStack(SafeArtillery.SAFE_HE_SHELL_ITEM.get());
        assertTrue(DeployerApplication.apply(LEVEL, shell, new ItemStack(Items.STICK)).isEmpty());
        // When a refusal happens, nothing is consumed from the target stack.
        assertEquals(1, shell.getCount());
    }
}
