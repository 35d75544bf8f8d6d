/*
 * Checks the data-driven crafting recipe that turns a CBC fuze plus a potion with effects into the
 * matching potion fuze. craft fills a 3x3 grid with empty stacks, drops each given stack into its
 * slot, and asks the mod's recipe manager for a match. One test checks the recipe id and the
 * assembled result for a valid grid. The other checks that grids with no potion, a potion without
 * effects, two fuzes, a non-fuze item or an extra item do not match.
 */
package dev.tormeren.safeartillery.munitions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.tormeren.safeartillery.LoadedMod;
import dev.tormeren.safeartillery.SafeArtillery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import rbasamoyai.createbigcannons.index.CBCItems;

@ExtendWith(LoadedMod.class)
class PotionFuzeRecipeTest {
    /**
     * One server level serves every lookup and gives registry access for assembly.
     */
    static final ServerLevel LEVEL = new ServerLevel();

    static ItemStack potion(Holder<Potion> potion) {
        ItemStack stack = new ItemStack(Items.POTION);
        stack.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
        return stack;
    }

    /** The crafting recipe read from the data folder that matches a 3x3 grid holding these stacks at these slots. */
    static Optional<RecipeHolder<CraftingRecipe>> craft(int[] slots, ItemStack... stacks) {
        // Slots run row by row from 0 to 8, so slot 8 is the bottom-right cell and slot 1 the top
        // middle.
        List<ItemStack> grid = new ArrayList<>(Collections.nCopies(9, ItemStack.EMPTY));
        // slots must be at least as long as stacks or this throws ArrayIndexOutOfBoundsException;
        // a repeated slot keeps only the later stack.
        for (int i = 0; i < stacks.length; i++) grid.set(slots[i], stacks[i]);
        return LoadedMod.MOD.recipes.getRecipeFor(RecipeType.CRAFTING, CraftingInput.of(3, 3, grid), LEVEL);
    }

    @Test
    void timedFuzeAndPoisonAnywhereMakeAPoisonTimedFuze() {
        // Fuze and potion in far-apart cells still match, so the recipe does not depend on where
        // they sit.
        RecipeHolder<CraftingRecipe> recipe = craft(new int[] {8, 1}, CBCItems.TIMED_FUZE.asStack(), potion(Potions.POISON)).orElseThrow();
        assertEquals(SafeArtillery.resource("potion_fuze"), recipe.id());
        // The result comes from this different 1x2 grid with the potion first, so assemble finds
        // fuze and potion by content rather than by cell.
        CraftingInput grid = CraftingInput.of(1, 2, List.of(potion(Potions.POISON), CBCItems.TIMED_FUZE.asStack()));
        ItemStack result = recipe.value().assemble(grid, LEVEL.registryAccess());
        assertSame(SafeArtillery.POTION_TIMED_FUZE.get(), result.getItem());
        assertEquals(1, result.getCount());
        // The potion's contents pass to the new fuze unchanged, at a count of 1.
        assertEquals(new PotionContents(Potions.POISON), result.get(DataComponents.POTION_CONTENTS));
    }

    @Test
    void gridsWithoutExactlyOneKnownFuzeAndOnePotionWithEffectsDoNotMatch() {
        assertTrue(craft(new int[] {0}, CBCItems.TIMED_FUZE.asStack()).isEmpty());
        // Water is a potion with no effects, so it is rejected just like no potion at all.
        assertTrue(craft(new int[] {0, 1}, CBCItems.TIMED_FUZE.asStack(), potion(Potions.WATER)).isEmpty());
        assertTrue(craft(new int[] {0, 1, 2}, CBCItems.TIMED_FUZE.asStack(), CBCItems.IMPACT_FUZE.asStack(), potion(Potions.POISON)).isEmpty());
        assertTrue(craft(new int[] {0, 1}, new ItemStack(Items.STICK), potion(Potions.POISON)).isEmpty());
        assertTrue(craft(new int[] {0, 1, 2}, CBCItems.TIMED_FUZE.asStack(), potion(Potions.POISON), new ItemStack(Items.STICK)).isEmpty());
    }
}
