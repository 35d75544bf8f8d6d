// Stand-in for Create Big Cannons: the item of a munition block.
package rbasamoyai.createbigcannons.munitions.big_cannon;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

public class ProjectileBlockItem extends BlockItem {
    public ProjectileBlockItem(Block block, Properties properties) {
        super(block, properties);
    }
}
