/*
 * Defines a recipe that is never loaded from data files. The deployer handler builds one per
 * search from copies of the shell and fuze stacks. matches ignores its input and only checks the
 * captured stacks. assemble delegates to getResultItem, which returns one shell whose fuze
 * component holds exactly one fuze. The no-argument constructor gives the empty recipe the
 * serializer decodes. It never matches, because an empty stack is not a FuzeItem.
 */
package dev.tormeren.safeartillery.crafting;

import com.google.common.collect.Lists;

import dev.tormeren.safeartillery.SafeArtillery;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.index.CBCDataComponents;
import rbasamoyai.createbigcannons.munitions.FuzedProjectileBlockItem;
import rbasamoyai.createbigcannons.munitions.fuzes.FuzeItem;

/**
 * Fuzing a shell with the Deployer (Create). The shell and the fuze are
 * captured when the recipe is built; the result is a copy of the shell
 * carrying a single fuze.
 */
public class ShellFuzingDeployerRecipe implements Recipe<RecipeInput> {
    private final ItemStack shell;
    private final ItemStack fuze;

    /**
     * Used by the serializer. Both captured stacks are empty, so matches returns false.
     */
    public ShellFuzingDeployerRecipe() {
        this(ItemStack.EMPTY, ItemStack.EMPTY);
    }

    public ShellFuzingDeployerRecipe(ItemStack shell, ItemStack fuze) {
        // The stacks are copied so that later changes to the deployer's live stacks do not alter
        // this recipe.
        this.shell = shell.copy();
        this.fuze = fuze.copy();
    }

    public static boolean isFuzableShell(ItemStack shell) {
        if (!(shell.getItem() instanceof FuzedProjectileBlockItem)) return false;
        // A shell without a FUZE component is treated as an empty container, so it counts as
        // unfuzed.
        ItemContainerContents fuzeInv = shell.getOrDefault(CBCDataComponents.FUZE, ItemContainerContents.EMPTY);
        ItemStack current = fuzeInv.copyOne();
        // Only shells without a fuze yet can be fuzed.
        return current.isEmpty();
    }

    @Override
    public boolean matches(RecipeInput input, Level level) {
        // The RecipeInput is ignored. Matching depends only on the stacks captured at
        // construction.
        return fuze.getItem() instanceof FuzeItem && isFuzableShell(shell);
    }

    @Override

    public ItemStack assemble(RecipeInput input, HolderLookup.Provider registries) {
        return getResultItem(registries);
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        // Only copies are changed here, so the captured stacks stay intact. For example, a shell
        // stack of 4 and a fuze stack of 16 yield one shell carrying one fuze.
        ItemStack result = shell.copy();
        result.setCount(1);
        ItemStack fuze = this.fuze.copy();
        fuze.setCount(1);
        // Replaces the whole fuze component with a single-slot container holding the one fuze.
        result.set(CBCDataComponents.FUZE, ItemContainerContents.fromItems(Lists.newArrayList(fuze)));
        return result;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Returns true for every size, since this recipe does not depend on a crafting grid.
        return true;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return SafeArtillery.SHELL_FUZING_DEPLOYER_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return SafeArtillery.SHELL_FUZING_DEPLOYER_TYPE.get();
    }
}
