// Stand-in for Create: raised when a deployer looks for a recipe; listeners offer recipes with a priority.
package com.simibubi.create.content.kinetics.deployer;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeInput;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class DeployerRecipeSearchEvent extends Event implements ICancellableEvent {
    private final RecipeInput inventory;
    final List<Offer> offers = new ArrayList<>();

    public DeployerRecipeSearchEvent(RecipeInput inventory) {
        this.inventory = inventory;
    }

    public RecipeInput getInventory() {
        return inventory;
    }

    /**
     * Keeps every offer without calling it; Create's event resolves each supplier at once and
     * keeps only the highest-priority recipe.
     */
    public void addRecipe(Supplier<Optional<? extends RecipeHolder<? extends Recipe<?>>>> recipe, int priority) {
        offers.add(new Offer(recipe, priority));
    }

    record Offer(Supplier<Optional<? extends RecipeHolder<? extends Recipe<?>>>> recipe, int priority) {}
}
