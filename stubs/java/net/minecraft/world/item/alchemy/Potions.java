// Stand-in for Minecraft: a few of the game's potions.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public final class Potions {
    public static final Holder<Potion> WATER = register("water", new Potion());
    public static final Holder<Potion> POISON = register("poison", new Potion(new MobEffectInstance(MobEffects.POISON, 900, 0)));
    public static final Holder<Potion> REGENERATION = register("regeneration", new Potion(new MobEffectInstance(MobEffects.REGENERATION, 900, 0)));

    private Potions() {}

    private static Holder<Potion> register(String name, Potion potion) {
        // Gives a direct holder, unlike Minecraft, which returns a registry reference holder.
        return Holder.direct(BuiltInRegistries.POTION.register(ResourceLocation.parse(name), potion));
    }
}
