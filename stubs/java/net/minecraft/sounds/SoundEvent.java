// Stand-in for Minecraft: a sound.
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
