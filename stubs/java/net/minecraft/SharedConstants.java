// Stand-in for Minecraft: the game's shared constants.
package net.minecraft;

public class SharedConstants {
    public static final int TICKS_PER_SECOND = 20;
}
