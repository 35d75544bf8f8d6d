/*
 * Supplies the codecs for the fuzing recipe type, and neither codec carries any data. Encoding
 * writes nothing, and decoding from data or the network always yields an empty
 * ShellFuzingDeployerRecipe. Working recipes come only from the deployer handler; a decoded one
 * never matches.
 */
package dev.tormeren.safeartillery.crafting;

import com.mojang.serialization.MapCodec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.RecipeSerializer;

/**
 * Serializer of the deployer shell fuzing recipe; the recipe carries no
 * serialized data.
 */
public class ShellFuzingRecipeSerializer implements RecipeSerializer<ShellFuzingDeployerRecipe> {
    /**
     * MapCodec.unit reads no fields and always supplies an empty recipe.
     */
    private final MapCodec<ShellFuzingDeployerRecipe> codec = MapCodec.unit(ShellFuzingDeployerRecipe::new);
    private final StreamCodec<RegistryFriendlyByteBuf, ShellFuzingDeployerRecipe> streamCodec =
            StreamCodec.of((buf, r) -> {}, buf -> new ShellFuzingDeployerRecipe());

    @Override
    public MapCodec<ShellFuzingDeployerRecipe> codec() {
        return this.codec;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, ShellFuzingDeployerRecipe> streamCodec() {
        return this.streamCodec;
    }
}
