// Stand-in for Minecraft: the game's fluids.
package net.minecraft.world.level.material;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Fluids {
    public static final Map<String, Fluid> BY_NAME = new LinkedHashMap<>();
    public static final Fluid EMPTY = register(new Fluid("minecraft:empty"));
    public static final Fluid WATER = register(new Fluid("minecraft:water"));

    private Fluids() {}

    public static Fluid register(Fluid fluid) {
        BY_NAME.put(fluid.toString(), fluid);
        return fluid;
    }
}
