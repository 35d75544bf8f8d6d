/*
 * Runs one load check over everything the mod registers. It counts this mod's entries in each
 * registry and checks that the applied-potion component exists. It checks that CBC's fuzed-block
 * and fluid-shell block entity types accept the mod's shell blocks, and that every mod entity type
 * has both a munition handler and a renderer. It also pins the creative tab's exact order,
 * including the four prebuilt cartridges and the flak cartridge's fuze.
 */
package dev.tormeren.safeartillery;

import static dev.tormeren.safeartillery.LoadedMod.MOD;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import rbasamoyai.createbigcannons.index.CBCBlockEntities;
import rbasamoyai.createbigcannons.index.CBCDataComponents;
import rbasamoyai.createbigcannons.index.CBCItems;
import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonCartridgeItem;
import rbasamoyai.createbigcannons.munitions.config.MunitionPropertiesHandler;

@ExtendWith(LoadedMod.class)
class LoadTest {
    @Test
    void loadingRegistersEverythingWithHandlersRenderersAndTheTab() {
        // These are the expected counts of safeartillery entries per registry. Adding or removing
        // a registration means updating the matching number here.
        Map<String, Long> counts = Map.of("item", 21L, "block", 10L, "entity_type", 17L, "creative_mode_tab", 1L,
                "recipe_serializer", 2L, "recipe_type", 1L, "data_component_type", 1L);
        // The registry is looked up by name and only ids in the safeartillery namespace are
        // counted. The registry name serves as the failure message.
        counts.forEach((registry, count) -> assertEquals((long) count, BuiltInRegistries.REGISTRY.get(net.minecraft.resources.ResourceLocation.parse(registry))
                .entries().keySet().stream().filter(id -> id.getNamespace().equals("safeartillery")).count(), registry));
        assertNotNull(SafeArtilleryComponents.APPLIED_POTION.get());
        // The five fuzable shell blocks must be valid states for CBC's FUZED_BLOCK block entity
        // type.
        for (Block shell : List.of(SafeArtillery.SAFE_HE_SHELL_BLOCK.get(), SafeArtillery.SAFE_AP_SHELL_BLOCK.get(), SafeArtillery.SAFE_SMOKE_SHELL_BLOCK.get(),
                SafeArtillery.SAFE_DROP_MORTAR_SHELL_BLOCK.get(), SafeArtillery.SAFE_SHRAPNEL_SHELL_BLOCK.get()))
            assertTrue(CBCBlockEntities.FUZED_BLOCK.get().isValid(shell.defaultBlockState()), shell.toString());
        // The safe fluid shell block must be accepted by CBC's FLUID_SHELL block entity type
        // instead.
        assertTrue(CBCBlockEntities.FLUID_SHELL.get().isValid(SafeArtillery.SAFE_FLUID_SHELL_BLOCK.get().defaultBlockState()));

        // The entity types are collected by namespace, so any newly registered type is checked by
        // the loop without editing this test.
        List<EntityType<?>> types = BuiltInRegistries.ENTITY_TYPE.entries().entrySet().stream()
                .filter(e -> e.getKey().getNamespace().equals("safeartillery")).<EntityType<?>>map(Map.Entry::getValue).toList();
        for (EntityType<?> type : types) {
            assertNotNull(MunitionPropertiesHandler.getProjectileHandler(type), type.toString());
            // Renderers are recorded by the loader for the client side this test runs on.
            assertTrue(MOD.renderers.containsKey(type), type.toString());
        }
        // The flak round must map to the same handler instance that
        // InertFlakAutocannonRoundItem.getAutocannonProperties reads.
        assertSame(CBCMunitionPropertiesHandlers.FLAK_AUTOCANNON, MunitionPropertiesHandler.getProjectileHandler(SafeArtillery.INERT_FLAK_AUTOCANNON.get()));
        assertSame(CBCMunitionPropertiesHandlers.FLUID_SHELL, MunitionPropertiesHandler.getProjectileHandler(SafeArtillery.SAFE_FLUID_SHELL.get()));

        List<ItemStack> tab = LoadedMod.tab();
        Item cartridge = CBCItems.AUTOCANNON_CARTRIDGE.get();
        // The tab holds four loose rounds, then four cartridges, then ten big-cannon munitions.
        // Other tests rely on indices 4 to 7 being the cartridges.
        assertEquals(List.of(SafeArtillery.BASE_AUTOCANNON_ROUND.get(), SafeArtillery.INERT_AP_AUTOCANNON_ROUND.get(),
                SafeArtillery.KNOCKBACK_AUTOCANNON_ROUND.get(), SafeArtillery.INERT_FLAK_AUTOCANNON_ROUND.get(),
                cartridge, cartridge, cartridge, cartridge,
                SafeArtillery.SAFE_SOLID_SHOT_ITEM.get(), SafeArtillery.SAFE_AP_SHOT_ITEM.get(), SafeArtillery.SAFE_HE_SHELL_ITEM.get(),
                SafeArtillery.SAFE_AP_SHELL_ITEM.get(), SafeArtillery.SAFE_SMOKE_SHELL_ITEM.get(), SafeArtillery.SAFE_MORTAR_STONE_ITEM.get(),
                SafeArtillery.SAFE_DROP_MORTAR_SHELL_ITEM.get(), SafeArtillery.SAFE_SHRAPNEL_SHELL_ITEM.get(),
                SafeArtillery.SAFE_BAG_OF_GRAPESHOT_ITEM.get(), SafeArtillery.SAFE_FLUID_SHELL_ITEM.get()),
                tab.stream().map(ItemStack::getItem).toList());
        // The cartridges hold the rounds in the same order as the loose ones, so index 4 holds the
        // base round and index 7 the flak round.
        assertEquals(List.of(SafeArtillery.BASE_AUTOCANNON_ROUND.get(), SafeArtillery.INERT_AP_AUTOCANNON_ROUND.get(),
                SafeArtillery.KNOCKBACK_AUTOCANNON_ROUND.get(), SafeArtillery.INERT_FLAK_AUTOCANNON_ROUND.get()),
                tab.subList(4, 8).stream().map(s -> AutocannonCartridgeItem.getProjectileStack(s).getItem()).toList());
        // The flak cartridge's round carries exactly one proximity fuze, with a count of 1.
        List<ItemStack> fuzes = AutocannonCartridgeItem.getProjectileStack(tab.get(7)).get(CBCDataComponents.FUZE).nonEmptyItems();
        assertEquals(1, fuzes.size());
        assertSame(CBCItems.PROXIMITY_FUZE.get(), fuzes.get(0).getItem());
        assertEquals(1, fuzes.get(0).getCount());
    }
}
