// Stand-in for Create Big Cannons: a loader-neutral fluid stack, with the potion a potion fluid carries.
package rbasamoyai.createbigcannons.munitions.big_cannon.fluid_shell;

import javax.annotation.Nullable;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;

public record EndFluidStack(Fluid fluid, int amount, @Nullable PotionContents potion) {
    public static final EndFluidStack EMPTY = new EndFluidStack(Fluids.EMPTY, 0, null);

    public static EndFluidStack of(FluidStack stack) {
        return stack.isEmpty() ? EMPTY : new EndFluidStack(stack.getFluid(), stack.getAmount(), stack.get(DataComponents.POTION_CONTENTS));
    }

    public boolean isEmpty() {
        return fluid == Fluids.EMPTY || amount <= 0;
    }

    public EndFluidStack copy(int newAmount) {
        return new EndFluidStack(fluid, newAmount, potion);
    }

    public CompoundTag writeTag(RegistryAccess registries) {
        CompoundTag tag = new CompoundTag();
        tag.putString("FluidName", fluid.toString());
        tag.putInt("Amount", amount);
        if (potion != null)
            PotionContents.CODEC.encodeStart(registries.createSerializationContext(NbtOps.INSTANCE), potion).result().ifPresent(t -> tag.put("Potion", t));
        return tag;
    }

    public static EndFluidStack readTag(CompoundTag tag, RegistryAccess registries) {
        Fluid fluid = Fluids.BY_NAME.getOrDefault(tag.getString("FluidName"), Fluids.EMPTY);
        PotionContents potion = tag.contains("Potion")
                ? PotionContents.CODEC.parse(registries.createSerializationContext(NbtOps.INSTANCE), tag.get("Potion")).result().orElse(null)
                : null;
        return new EndFluidStack(fluid, tag.getInt("Amount"), potion);
    }
}
