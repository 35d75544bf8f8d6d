// Stand-in for Minecraft: the game's sounds.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent SPLASH_POTION_BREAK = new SoundEvent("entity.splash_potion.break");

    private SoundEvents() {}
}
