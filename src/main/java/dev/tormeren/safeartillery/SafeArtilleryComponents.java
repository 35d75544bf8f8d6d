/*
 * Declares the mod's data component types in a deferred register under the "safeartillery"
 * namespace. The register has to be attached to the mod event bus through register() during mod
 * construction. That way APPLIED_POTION is bound before any item stack reads or writes it.
 */
package dev.tormeren.safeartillery;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Custom data components of the mod.
 */
public final class SafeArtilleryComponents {
    /**
     * Holders such as APPLIED_POTION stay unbound until this register receives the registry event
     * on the mod bus.
     */
    public static final DeferredRegister<DataComponentType<?>> REGISTRY =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "safeartillery");

    /**
     * Potion stored on an item, persisted and synchronized to clients.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<PotionContents>> APPLIED_POTION =
            REGISTRY.register("applied_potion", () ->
                    DataComponentType.<PotionContents>builder()
                            .persistent(PotionContents.CODEC)
                            .networkSynchronized(PotionContents.STREAM_CODEC)
                            .build());

    private SafeArtilleryComponents() {}

    /**
     * Call this once, from mod construction. Attaching the register after registry events have
     * fired would leave APPLIED_POTION unbound.
     */
    public static void register(IEventBus modEventBus) {
        REGISTRY.register(modEventBus);
    }
}
