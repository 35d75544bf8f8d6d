// Stand-in for Minecraft: a fluid, and the block it forms when poured into the world.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Fluid {
    private final String name;
    private final Block block = new Block(BlockBehaviour.Properties.of());

    public Fluid(String name) {
        this.name = name;
    }

    public boolean isSame(Fluid other) {
        return this == other;
    }

    public BlockState createLegacyBlock() {
        return block.defaultBlockState();
    }

    @Override
    public String toString() {
        return name;
    }
}
