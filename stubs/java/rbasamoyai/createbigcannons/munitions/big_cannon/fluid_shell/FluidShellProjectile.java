// Stand-in for Create Big Cannons: the fluid shell, which carries a fluid and saves it under "Fluid".
package rbasamoyai.createbigcannons.munitions.big_cannon.fluid_shell;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.big_cannon.FuzedBigCannonProjectile;

public abstract class FluidShellProjectile extends FuzedBigCannonProjectile {
    private EndFluidStack fluidStack = EndFluidStack.EMPTY;

    protected FluidShellProjectile(EntityType<? extends FluidShellProjectile> type, Level level) {
        super(type, level);
    }

    public FluidShellProperties getAllProperties() {
        return CBCMunitionPropertiesHandlers.FLUID_SHELL.getPropertiesOf(getType());
    }

    public void setFluidStack(EndFluidStack fluidStack) {
        this.fluidStack = fluidStack;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.put("Fluid", fluidStack.writeTag(level().registryAccess()));
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        fluidStack = EndFluidStack.readTag(tag.getCompound("Fluid"), level().registryAccess());
    }
}
