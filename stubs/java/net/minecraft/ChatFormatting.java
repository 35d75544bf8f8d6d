// Stand-in for Minecraft: text colours.
package net.minecraft;

public enum ChatFormatting { GREEN, LIGHT_PURPLE, BLUE, RED }
