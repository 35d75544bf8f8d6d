// Stand-in for Create Big Cannons: the item of the fluid shell block.
package rbasamoyai.createbigcannons.munitions.big_cannon.fluid_shell;

import net.minecraft.world.level.block.Block;

import rbasamoyai.createbigcannons.munitions.FuzedProjectileBlockItem;

public class FluidShellBlockItem extends FuzedProjectileBlockItem {
    public FluidShellBlockItem(Block block, Properties properties) {
        super(block, properties);
    }
}
