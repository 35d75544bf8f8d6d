// Stand-in for Minecraft: the volume slider a sound follows.
package net.minecraft.sounds;

public enum SoundSource { NEUTRAL }
