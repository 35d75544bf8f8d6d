// Stand-in for NeoForge: an amount of a fluid with its components.
package net.neoforged.neoforge.fluids;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.PatchedDataComponentMap;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public final class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);
    private final Fluid fluid;
    /**
     * The amount is fixed here, while NeoForge's FluidStack lets it change through setAmount, grow
     * and shrink.
     */
    private final int amount;
    private final PatchedDataComponentMap components = new PatchedDataComponentMap();

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public boolean isEmpty() {
        return fluid == Fluids.EMPTY || amount <= 0;
    }

    public Fluid getFluid() {
        return fluid;
    }

    public int getAmount() {
        return amount;
    }

    public <T> T get(DataComponentType<? extends T> type) {
        return components.get(type);
    }

    public <T> void set(DataComponentType<? super T> type, T value) {
        components.set(type, value);
    }
}
