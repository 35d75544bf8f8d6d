// Stand-in for Create: its potion fluid.
package com.simibubi.create;

import com.google.common.base.Suppliers;

import java.util.function.Supplier;

import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public final class AllFluids {
    public static final Supplier<Fluid> POTION = Suppliers.ofInstance(Fluids.register(new Fluid("create:potion")));

    private AllFluids() {}
}
