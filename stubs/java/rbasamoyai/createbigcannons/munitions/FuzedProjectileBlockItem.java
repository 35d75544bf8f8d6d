// Stand-in for Create Big Cannons: the item of a shell block that takes a fuze.
package rbasamoyai.createbigcannons.munitions;

import net.minecraft.world.level.block.Block;

import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlockItem;

public class FuzedProjectileBlockItem extends ProjectileBlockItem {
    public FuzedProjectileBlockItem(Block block, Properties properties) {
        super(block, properties);
    }
}
