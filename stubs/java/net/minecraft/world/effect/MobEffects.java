// Stand-in for Minecraft: a few of the game's status effects.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    public static final Holder<MobEffect> POISON = Holder.direct(new MobEffect(MobEffectCategory.HARMFUL, "effect.minecraft.poison"));
    public static final Holder<MobEffect> REGENERATION = Holder.direct(new MobEffect(MobEffectCategory.BENEFICIAL, "effect.minecraft.regeneration"));

    private MobEffects() {}
}
