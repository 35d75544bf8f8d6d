// Stand-in for Minecraft: a block that faces a direction.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

public abstract class DirectionalBlock extends Block {
    protected DirectionalBlock(Properties properties) {
        super(properties);
    }

    protected abstract MapCodec<? extends DirectionalBlock> codec();
}
