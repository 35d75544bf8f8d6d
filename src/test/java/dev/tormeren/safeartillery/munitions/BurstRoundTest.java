/*
 * Fires the safe burst rounds (shrapnel shell, grapeshot bag and fluid shell) in fresh server
 * levels and checks that each becomes one burst entity. That burst's sub-projectiles hurt or
 * poison mobs in their path, while the stone wall stands and, where checked, nothing near the line
 * of fire becomes anything but stone or air. fromBlock places the munition block at (-5, 1, 0) and
 * returns the projectile built from it; fluidShell edits that block's entity before taking the
 * projectile. Level ticks after firing give sub-projectiles time to travel and hit.
 */
package dev.tormeren.safeartillery.munitions;

import static dev.tormeren.safeartillery.LoadedMod.all;
import static dev.tormeren.safeartillery.LoadedMod.fire;
import static dev.tormeren.safeartillery.LoadedMod.fromBlock;
import static dev.tormeren.safeartillery.LoadedMod.mob;
import static dev.tormeren.safeartillery.LoadedMod.standing;
import static dev.tormeren.safeartillery.LoadedMod.wall;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.tormeren.safeartillery.LoadedMod;
import dev.tormeren.safeartillery.SafeArtillery;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import rbasamoyai.createbigcannons.index.CBCBlockEntities;
import rbasamoyai.createbigcannons.index.CBCItems;
import rbasamoyai.createbigcannons.munitions.big_cannon.fluid_shell.FluidShellBlockEntity;
import rbasamoyai.createbigcannons.munitions.big_cannon.fluid_shell.FluidShellProjectile;

@ExtendWith(LoadedMod.class)
class BurstRoundTest {
    /** Every block near the line of fire is stone or air: nothing broken into a crater and no fluid poured. */
    static boolean onlyStoneOrAir(Level level) {
        // Scans 32 × 7 × 9 = 2016 positions, x from -1 to 30, y from -1 to 5 and z from -4 to 4;
        // the first block that is neither air nor stone fails the check.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-1, -1, -4), new BlockPos(30, 5, 4)))
            if (!level.getBlockState(pos).isAir() && !level.getBlockState(pos).is(Blocks.STONE)) return false;
        return true;
    }

    static SafeFluidShellProjectile fluidShell(Level level, FluidStack fluid, ItemStack fuze) {
        // The projectile fromBlock returns is dropped because it was made before the fluid is set
        // on the next line, so the shell is taken from the block again afterwards.
        fromBlock(level, new ItemStack(SafeArtillery.SAFE_FLUID_SHELL_ITEM.get()), fuze);
        ((FluidShellBlockEntity) level.getBlockEntity(new BlockPos(-5, 1, 0))).fluid = fluid;
        // The cast on the line above needs the placed block's entity to be a
        // FluidShellBlockEntity, which the placed-shells test asserts by type; the projectile
        // taken here then carries the new fluid.
        return (SafeFluidShellProjectile) SafeArtillery.SAFE_FLUID_SHELL_BLOCK.get().getProjectile(level, new BlockPos(-5, 1, 0));
    }

    @Test
    void shrapnelShellBurstsIntoOneSafeConeWithScaledExplosionAndSmoke() {
        ServerLevel level = new ServerLevel();
        List<BlockPos> wall = wall(level, 22, 1);
        // trigger is compared with coverDamage at power 2 from the burst's position right after
        // firing, before any tick, while inCone at x 18 is checked only after 20 ticks, once
        // sub-projectiles can arrive.
        LivingEntity trigger = mob(level, 13, 0, 2.5);
        LivingEntity inCone = mob(level, 18, 0, 0.5);
        ServerPlayer player = new ServerPlayer(level);
        level.addFreshEntity(player);
        fire(level, fromBlock(level, new ItemStack(SafeArtillery.SAFE_SHRAPNEL_SHELL_ITEM.get()), CBCItems.PROXIMITY_FUZE.asStack()), 2);
        List<SafeShrapnelBurst> bursts = all(level, SafeShrapnelBurst.class);
        assertEquals(1, bursts.size());
        // The whole spread lives inside that single burst as 50 sub-projectiles.
        assertEquals(50, bursts.get(0).getSubProjectiles().size());
        // Power 2 here, against 4 for the big-cannon shells, gives the shrapnel burst's smaller
        // blast.
        assertEquals(BigCannonRoundTest.coverDamage(bursts.get(0).position(), trigger.position(), 2), 20 - trigger.getHealth(), 1.0E-4);
        // The player is added at its default position and still receives exactly one particle from
        // the burst.
        assertEquals(1, player.receivedParticles.size());
        // Twenty ticks is one second at the 20 ticks per second that SharedConstants sets.
        for (int i = 0; i < 20; i++) level.tick();
        assertTrue(inCone.getHealth() < 20);
        assertTrue(standing(level, wall));
    }

    @Test
    void grapeshotBreaksIntoOneSafeBurstThatHurtsWhatIsInFront() {
        ServerLevel level = new ServerLevel();
        List<BlockPos> wall = wall(level, 10, 1);
        LivingEntity front = mob(level, 5, 0, 0.5);
        // Grapeshot carries an empty fuze and still breaks into its burst.
        fire(level, fromBlock(level, new ItemStack(SafeArtillery.SAFE_BAG_OF_GRAPESHOT_ITEM.get()), ItemStack.EMPTY), 2);
        assertEquals(1, all(level, SafeGrapeshotBurst.class).size());
        for (int i = 0; i < 20; i++) level.tick();
        assertTrue(front.getHealth() < 20);
        assertTrue(standing(level, wall));
        // Beyond the wall's own blocks, the wider scan shows no crater or poured fluid anywhere
        // along the path.
        assertTrue(onlyStoneOrAir(level));
    }

    @Test
    void fluidShellBlobsPoisonWhatTheyHitAndPourNothingOnBlocks() {
        ServerLevel level = new ServerLevel();
        List<BlockPos> wall = wall(level, 16, 1);
        LivingEntity target = mob(level, 14, 0, 0.5);
        // The poison rides on the fluid stack's potion data component, on 1000 units of Create's
        // potion fluid.
        FluidStack poison = new FluidStack(com.simibubi.create.AllFluids.POTION.get(), 1000);
        poison.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.POISON));
        fire(level, fluidShell(level, poison, CBCItems.PROXIMITY_FUZE.asStack()), 2);
        List<SafeFluidBlobBurst> bursts = all(level, SafeFluidBlobBurst.class);
        assertEquals(1, bursts.size());
        assertEquals(4, bursts.get(0).getSubProjectiles().size());
        // The shell held 1000, and 1000 / 4 = 250.
        assertEquals(250, bursts.get(0).getFluidStack().amount());
        for (int i = 0; i < 20; i++) level.tick();
        // Poison on the target shows a blob applied the potion on hitting an entity, while the
        // block scan below shows nothing was poured.
        assertTrue(target.hasEffect(MobEffects.POISON));
        assertTrue(standing(level, wall));
        assertTrue(onlyStoneOrAir(level));
    }

    @Test
    void placedShellsFireWithTheFuzeAndFluidOfTheirBlockEntity() {
        ServerLevel level = new ServerLevel();
        // The mortar shell's block entity is a fuzed block, and the projectile reports the impact
        // fuze that entity held.
        SafeDropMortarShellProjectile mortar = fromBlock(level, new ItemStack(SafeArtillery.SAFE_DROP_MORTAR_SHELL_ITEM.get()), CBCItems.IMPACT_FUZE.asStack());
        assertSame(CBCBlockEntities.FUZED_BLOCK.get(), level.getBlockEntity(new BlockPos(-5, 1, 0)).getType());
        assertSame(CBCItems.IMPACT_FUZE.get(), mortar.getFuze().getItem());

        // Placed at the same spot, the fluid shell replaces the mortar shell, as the block-entity
        // type check below confirms.
        FluidShellProjectile shell = fluidShell(level, new FluidStack(Fluids.WATER, 1000), ItemStack.EMPTY);
        assertSame(CBCBlockEntities.FLUID_SHELL.get(), level.getBlockEntity(new BlockPos(-5, 1, 0)).getType());
        SafeFluidShellProjectile loaded = SafeArtillery.SAFE_FLUID_SHELL.get().create(level);
        // Copying the projectile through saveWithoutId and load into a new entity means the water
        // later seen in the burst proves the fluid survives saving.
        loaded.load(shell.saveWithoutId(new CompoundTag()));
        // The fuze is set after loading, since the saved shell was built with an empty one.
        loaded.setFuze(CBCItems.IMPACT_FUZE.asStack());
        wall(level, 10, 1);
        fire(level, loaded, 2);
        SafeFluidBlobBurst burst = assertInstanceOf(SafeFluidBlobBurst.class, all(level, SafeFluidBlobBurst.class).get(0));
        assertSame(Fluids.WATER, burst.getFluidStack().fluid());
        assertEquals(4, burst.getSubProjectiles().size());
        // Five ticks let the water blobs land before the scan confirms none became a fluid block.
        for (int i = 0; i < 5; i++) level.tick();
        assertTrue(onlyStoneOrAir(level));
    }
}
