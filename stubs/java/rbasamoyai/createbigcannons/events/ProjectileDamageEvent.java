// Stand-in for Create Big Cannons: raised before a projectile or its explosion breaks a block; cancelling it keeps the block.
package rbasamoyai.createbigcannons.events;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class ProjectileDamageEvent extends Event implements ICancellableEvent {
    public ProjectileDamageEvent(Level level, BlockPos pos, BlockState state, @Nullable Entity projectile) {
    }
}
