// Stand-in for Minecraft: the serializer of a code-written crafting recipe, which keeps only its category.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.Locale;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class SimpleCraftingRecipeSerializer<T extends CraftingRecipe> implements RecipeSerializer<T> {
    private final MapCodec<T> codec;
    private final StreamCodec<RegistryFriendlyByteBuf, T> streamCodec;

    public SimpleCraftingRecipeSerializer(Factory<T> factory) {
        this.codec = new MapCodec<>() {
            @Override
            public <O> DataResult<T> decode(DynamicOps<O> ops, O input) {
                String category = ops.get(input, "category").result().flatMap(c -> ops.getStringValue(c).result()).orElse("misc");
                // An unknown category throws here, where Minecraft's codec returns an error
                // result.
                return DataResult.success(factory.create(CraftingBookCategory.valueOf(category.toUpperCase(Locale.ROOT))));
            }
        };
        this.streamCodec = StreamCodec.of((buf, recipe) -> buf.writeUtf(recipe.category().name()),
                buf -> factory.create(CraftingBookCategory.valueOf(buf.readUtf())));
    }

    @Override
    public MapCodec<T> codec() {
        return codec;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, T> streamCodec() {
        return streamCodec;
    }

    public interface Factory<T extends CraftingRecipe> {
        T create(CraftingBookCategory category);
    }
}
