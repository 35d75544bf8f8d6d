// Stand-in for Create: one deployer step on a processed item, with the held item.
package com.simibubi.create.content.kinetics.deployer;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;

public final class DeployerApplication {
    private DeployerApplication() {}

    @SuppressWarnings("unchecked")
    public static Optional<ItemStack> apply(Level level, ItemStack processed, ItemStack held) {
        CraftingInput inventory = CraftingInput.of(2, 1, List.of(processed, held));
        DeployerRecipeSearchEvent event = NeoForge.EVENT_BUS.post(new DeployerRecipeSearchEvent(inventory));
        if (event.isCanceled()) return Optional.empty();
        return event.offers.stream()
                .sorted(Comparator.comparingInt(DeployerRecipeSearchEvent.Offer::priority).reversed())
                .flatMap(offer -> offer.recipe().get().stream())
                .map(holder -> (Recipe<RecipeInput>) holder.value())
                .filter(recipe -> recipe.matches(inventory, level))
                .findFirst()
                .map(recipe -> {
                    ItemStack result = recipe.assemble(inventory, level.registryAccess());
                    processed.shrink(1);
                    held.shrink(1);
                    return result;
                });
    }
}
