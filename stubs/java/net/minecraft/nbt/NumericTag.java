// Stand-in for Minecraft: an NBT number.
package net.minecraft.nbt;

public record NumericTag(double value) implements Tag {
}
