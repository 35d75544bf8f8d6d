// Stand-in for Minecraft: the recipes read from the data folders, matched against inputs.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final Map<ResourceLocation, RecipeHolder<?>> recipes = new LinkedHashMap<>();

    public void load(ResourceLocation id, JsonObject json) {
        ResourceLocation type = ResourceLocation.parse(json.get("type").getAsString());
        RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(type);
        // A bad recipe throws here, unlike Minecraft, which logs the error and skips that recipe.
        if (serializer == null) throw new IllegalStateException("Recipe " + id + " names an unknown serializer " + type);
        Recipe<?> recipe = serializer.codec().decode(JsonOps.INSTANCE, json).result()
                .orElseThrow(() -> new IllegalStateException("Unreadable recipe " + id));
        recipes.put(id, new RecipeHolder<>(id, recipe));
    }

    public Map<ResourceLocation, RecipeHolder<?>> getRecipes() {
        return recipes;
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        return recipes.values().stream()
                .filter(h -> h.value().getType() == type && ((T) h.value()).matches(input, level))
                .map(h -> (RecipeHolder<T>) h).findFirst();
    }
}
