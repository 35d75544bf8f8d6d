// Stand-in for NeoForge: the standard capabilities.
package net.neoforged.neoforge.capabilities;

import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

public final class Capabilities {
    private Capabilities() {}

    /**
     * NeoForge's FluidHandler also declares BLOCK and ENTITY capabilities, but this stub only has
     * ITEM.
     */
    public static final class FluidHandler {
        public static final ItemCapability<IFluidHandlerItem, Void> ITEM = ItemCapability.createVoid();

        private FluidHandler() {}
    }
}
