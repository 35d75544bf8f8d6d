package dev.tormeren.safeartillery.munitions;

import dev.tormeren.safeartillery.SafeArtillery;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

/**
 * Crafting of a potion fuze: exactly one CreateBigCannons fuze known to
 * {@link SafeArtillery#potionFuzeVariantFor} and one potion with effects, anywhere in the grid,
 * give that fuze's potion variant carrying the potion.
 */
public class PotionFuzeRecipe extends CustomRecipe {

	public PotionFuzeRecipe(CraftingBookCategory category) {
		super(category);
	}

	@Override
	public boolean matches(CraftingInput input, Level level) {
		return !assemble(input, level.registryAccess()).isEmpty();
	}

	@Override
	public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
		Item variant = null;
		PotionContents potion = null;
		for (int i = 0; i < input.size(); i++) {
			ItemStack stack = input.getItem(i);
			if (stack.isEmpty()) continue;
			Item fuzeVariant = SafeArtillery.potionFuzeVariantFor(stack.getItem());
			if (fuzeVariant != null && variant == null) {
				variant = fuzeVariant;
			} else if (stack.is(Items.POTION) && potion == null) {
				potion = stack.get(DataComponents.POTION_CONTENTS);
				if (potion == null || !potion.hasEffects()) return ItemStack.EMPTY;
			} else {
				// A second fuze, a second potion or any other item spoils the grid.
				return ItemStack.EMPTY;
			}
		}
		if (variant == null || potion == null) return ItemStack.EMPTY;
		ItemStack result = new ItemStack(variant);
		result.set(DataComponents.POTION_CONTENTS, potion);
		return result;
	}

	@Override
	public boolean canCraftInDimensions(int width, int height) {
		return width * height >= 2;
	}

	@Override
	public RecipeSerializer<?> getSerializer() {
		return SafeArtillery.POTION_FUZE_RECIPE.get();
	}
}
