/*
 * Tests potioning of autocannon rounds. Spout-style filling goes through the cartridge's item
 * fluid handler, and one fill must hold exactly the configured cost of 50 mB. It checks the fills
 * that must be refused, and that a potioned round damages and poisons a mob while leaving a wall
 * standing, including after a save and reload. It also covers the tooltip lines and a flak round
 * that bursts by proximity and poisons only nearby mobs.
 */
package dev.tormeren.safeartillery.munitions;

import static dev.tormeren.safeartillery.LoadedMod.fire;
import static dev.tormeren.safeartillery.LoadedMod.mob;
import static dev.tormeren.safeartillery.LoadedMod.standing;
import static dev.tormeren.safeartillery.LoadedMod.wall;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.AllFluids;

import dev.tormeren.safeartillery.LoadedMod;
import dev.tormeren.safeartillery.SafeArtillery;
import dev.tormeren.safeartillery.SafeArtilleryComponents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import rbasamoyai.createbigcannons.index.CBCItems;
import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;
import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonCartridgeItem;

@ExtendWith(LoadedMod.class)
class AutocannonRoundTest {
    /**
     * Builds Create's potion fluid tagged with the given potion through POTION_CONTENTS.
     */
    static FluidStack potionFluid(Holder<Potion> potion, int amount) {
        FluidStack fluid = new FluidStack(AllFluids.POTION.get(), amount);
        fluid.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
        return fluid;
    }

    static int fill(ItemStack cartridge, FluidStack fluid) {
        // With EXECUTE, this returns the amount actually accepted, which is 0 on refusal.
        return cartridge.getCapability(Capabilities.FluidHandler.ITEM).fill(fluid, FluidAction.EXECUTE);
    }

    static PotionContents roundPotion(ItemStack cartridge) {
        // Returns null while the round inside the cartridge has no applied potion.
        return AutocannonCartridgeItem.getProjectileStack(cartridge).get(SafeArtilleryComponents.APPLIED_POTION.get());
    }

    @Test
    void spoutPotionsTheTabCartridgeRoundOnce() {
        ItemStack cartridge = LoadedMod.tab().get(4);
        IFluidHandlerItem handler = cartridge.getCapability(Capabilities.FluidHandler.ITEM);
        // A simulated fill reports the full 50 mB cost but leaves the round unpotioned.
        assertEquals(50, handler.fill(potionFluid(Potions.POISON, 50), FluidAction.SIMULATE));
        assertNull(roundPotion(cartridge));
        // Offered 250 mB, the handler takes only the 50 mB of one dose.
        assertEquals(50, handler.fill(potionFluid(Potions.POISON, 250), FluidAction.EXECUTE));
        assertEquals(new PotionContents(Potions.POISON), roundPotion(cartridge));
        // A round that is already potioned refuses a second potion.
        assertEquals(0, fill(cartridge, potionFluid(Potions.REGENERATION, 50)));
        // The fluid cannot be drained back out.
        assertTrue(handler.drain(50, FluidAction.EXECUTE).isEmpty());
    }

    @Test
    void spoutRefusesShortWrongOrEmptyFluidsUnpotionableRoundsAndWhenDisabled() throws Throwable {
        // Index 5 is the knockback round's cartridge. 49 mB is one short of the cost.
        assertEquals(0, fill(LoadedMod.tab().get(5), potionFluid(Potions.POISON, 49)));
        assertEquals(0, fill(LoadedMod.tab().get(5), new FluidStack(Fluids.WATER, 50)));
        // Potion fluid without POTION_CONTENTS is refused, both when executed and when simulated.
        assertEquals(0, fill(LoadedMod.tab().get(5), new FluidStack(AllFluids.POTION.get(), 50)));
        assertEquals(0, LoadedMod.tab().get(5).getCapability(Capabilities.FluidHandler.ITEM)
                .fill(new FluidStack(AllFluids.POTION.get(), 50), FluidAction.SIMULATE));
        ItemStack other = CBCItems.AUTOCANNON_CARTRIDGE.asStack();
        // A cartridge whose projectile is a stick holds no potionable round.
        AutocannonCartridgeItem.writeProjectile(new ItemStack(Items.STICK), other);
        assertEquals(0, fill(other, potionFluid(Potions.POISON, 50)));
        LoadedMod.withConfig("[recipes]\nspoutPotioningEnabled = false\n",
                () -> assertEquals(0, fill(LoadedMod.tab().get(5), potionFluid(Potions.POISON, 50))));
    }

    @Test
    void potionedRoundHurtsAndPoisonsBreaksNoBlockAndKeepsItsPotionThroughSaveAndLoad() {
        ServerLevel level = new ServerLevel();
        // The wall is one block thick at x = 10. The target at x = 5 stands between the firing
        // point at x = 0 and the wall.
        List<BlockPos> wall = wall(level, 10, 1);
        LivingEntity target = mob(level, 5, 0.5, 0.5);
        ItemStack round = SafeArtillery.INERT_AP_AUTOCANNON_ROUND.get().getDefaultInstance();
        round.set(SafeArtilleryComponents.APPLIED_POTION.get(), new PotionContents(Potions.POISON));
        AbstractAutocannonProjectile shot = SafeArtillery.INERT_AP_AUTOCANNON_ROUND.get().getAutocannonProjectile(round, level);
        // The potion must survive a save and load into a fresh entity of the same type.
        AbstractAutocannonProjectile loaded = (AbstractAutocannonProjectile) shot.getType().create(level);
        loaded.load(shot.saveWithoutId(new CompoundTag()));
        // The projectile flies at 2 blocks per tick along +x for up to 60 ticks.
        fire(level, loaded, 2);
        assertTrue(loaded.isRemoved());
        // A zombie starts at 20 health, so anything lower means it was hurt.
        assertTrue(target.getHealth() < 20);
        assertTrue(target.hasEffect(MobEffects.POISON));
        // Every wall block is still stone, so the round broke nothing.
        assertTrue(standing(level, wall));
    }

    @Test
    void tooltipMarksTheRoundTerrainSafeAndNamesItsEffects() {
        for (Item item : List.of(SafeArtillery.BASE_AUTOCANNON_ROUND.get(), SafeArtillery.INERT_FLAK_AUTOCANNON_ROUND.get())) {
            ItemStack round = item.getDefaultInstance();
            List<Component> plain = new ArrayList<>();
            item.appendHoverText(round, Item.TooltipContext.EMPTY, plain, TooltipFlag.NORMAL);
            // Without a potion, the only line is the terrain-safe one.
            assertEquals(List.of("Terrain-safe: breaks no blocks"), plain.stream().map(Component::getString).toList());
            round.set(SafeArtilleryComponents.APPLIED_POTION.get(), new PotionContents(Potions.POISON));
            List<Component> lines = new ArrayList<>();
            item.appendHoverText(round, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
            // A header line and one indented line per effect follow.
            assertEquals(List.of("Terrain-safe: breaks no blocks", "Potioned round:", " Poison"), lines.stream().map(Component::getString).toList());
        }
    }

    @Test
    void flakRoundBurstsNearAnEntityAndPoisonsOnlyWithinItsRadius() {
        // Index 7 is the flak cartridge, which carries one proximity fuze.
        ItemStack cartridge = LoadedMod.tab().get(7);
        assertEquals(50, fill(cartridge, potionFluid(Potions.POISON, 50)));
        ItemStack round = AutocannonCartridgeItem.getProjectileStack(cartridge);
        ServerLevel level = new ServerLevel();
        // A stone block sits on the ground at x = 8, short of the mobs.
        BlockPos stone = new BlockPos(8, 0, 0);
        level.setBlock(stone, net.minecraft.world.level.block.Blocks.STONE.defaultBlockState(), 3);
        // Two mobs stand at x = 10, one block to either side of the flight line. A third stands at
        // x = 20, five blocks off the line.
        LivingEntity near = mob(level, 10, 0, 1.0);
        LivingEntity alsoNear = mob(level, 10, 0, -1.0);
        LivingEntity far = mob(level, 20, 0, 5.0);
        AbstractAutocannonProjectile flak = ((InertFlakAutocannonRoundItem) round.getItem()).getAutocannonProjectile(round, level);
        fire(level, flak, 1);
        // The flight ends at x = 8, two blocks before the near mobs.
        assertEquals(8.0, flak.position().x, 1.0E-9);
        assertTrue(near.hasEffect(MobEffects.POISON));
        assertTrue(alsoNear.hasEffect(MobEffects.POISON));
        // The far mob lies outside the cloud, so it is not poisoned.
        assertFalse(far.hasEffect(MobEffects.POISON));
        // The stone block is left intact.
        assertTrue(level.getBlockState(stone).is(net.minecraft.world.level.block.Blocks.STONE));
    }
}
