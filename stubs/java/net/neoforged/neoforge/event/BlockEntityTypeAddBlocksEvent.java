// Stand-in for NeoForge: lets mods add their blocks to another mod's block entity type.
package net.neoforged.neoforge.event;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.Event;

public class BlockEntityTypeAddBlocksEvent extends Event {
    public void modify(BlockEntityType<?> type, Block... blocks) {
        type.validBlocks.addAll(List.of(blocks));
    }
}
