package dev.tormeren.safeartillery.munitions;

import com.simibubi.create.AllFluids;

import dev.tormeren.safeartillery.SafeArtilleryComponents;
import dev.tormeren.safeartillery.SafeArtilleryConfig;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonCartridgeItem;

/**
 * Fluid handler exposed on an autocannon cartridge whose sealed round is potionable.
 *
 * Filling it with at least the configured amount of Create's potion fluid stores that fluid's
 * {@link net.minecraft.world.item.alchemy.PotionContents} on the round as its applied potion. The
 * handler never stores fluid itself and can't be drained.
 */
public class AutocannonPotionFluidHandler implements IFluidHandlerItem {

	/**
	 * The cartridge this handler reads the round from and writes the potioned round back into.
	 */
	private final ItemStack cartridge;

	public AutocannonPotionFluidHandler(ItemStack cartridge) {
		this.cartridge = cartridge;
	}

	/**
	 * The config is read on every call, so a changed cost applies to existing handlers.
	 */
	private static int cost() {
		return SafeArtilleryConfig.autocannonPotionCostMb();
	}

	private static boolean isPotionFluid(FluidStack stack) {
		return !stack.isEmpty() && stack.getFluid().isSame(AllFluids.POTION.get());
	}

	/** The potionable round sealed in the cartridge, or EMPTY. */
	private ItemStack innerPotionableRound() {
		ItemStack round = AutocannonCartridgeItem.getProjectileStack(cartridge);
		// Any other round type comes back as EMPTY, which makes canAccept reject it.
		return AutocannonPotion.isPotionableRound(round) ? round : ItemStack.EMPTY;
	}

	/** Can this cartridge accept a potion right now? */
	private boolean canAccept() {
		if (!SafeArtilleryConfig.spoutPotioningEnabled())
			return false;
		ItemStack round = innerPotionableRound();
		if (round.isEmpty())
			return false;
		// Only an unpotioned round can be potioned.
		return AutocannonPotion.isEmpty(round.get(SafeArtilleryComponents.APPLIED_POTION.get()));
	}

	@Override
	public ItemStack getContainer() {
		return cartridge;
	}

	@Override
	public int getTanks() {
		return 1;
	}

	@Override
	public FluidStack getFluidInTank(int tank) {
		// Reports a full tank whenever the cartridge can't take a potion and an empty tank when it
		// can.
		return canAccept() ? FluidStack.EMPTY : new FluidStack(AllFluids.POTION.get(), cost());
	}

	@Override
	public int getTankCapacity(int tank) {
		// Capacity is zero while spout potioning is disabled.
		return SafeArtilleryConfig.spoutPotioningEnabled() ? cost() : 0;
	}

	@Override
	public boolean isFluidValid(int tank, FluidStack stack) {
		return canAccept() && isPotionFluid(stack);
	}

	@Override
	public int fill(FluidStack resource, FluidAction action) {
		if (!canAccept() || !isPotionFluid(resource))
			return 0;
		int required = cost();
		// Partial fills are refused; with a cost of 250 mB, an offer of 249 mB fills nothing.
		if (resource.getAmount() < required)
			return 0; // requires the full configured amount of potion fluid
		// Potion fluid without contents consumes nothing, simulated or not.
		PotionContents potion = resource.get(DataComponents.POTION_CONTENTS);
		if (potion == null || potion.equals(PotionContents.EMPTY))
			return 0;
		// A simulated fill stops here; the round is only changed on execute.
		if (action.execute()) {
			ItemStack round = AutocannonCartridgeItem.getProjectileStack(cartridge);
			round.set(SafeArtilleryComponents.APPLIED_POTION.get(), potion);
			// The changed round only reaches the cartridge through this write.
			AutocannonCartridgeItem.writeProjectile(round, cartridge);
		}
		// Exactly the cost is consumed, however much larger the offered amount is.
		return required;
	}

	@Override
	public FluidStack drain(FluidStack resource, FluidAction action) {
		return FluidStack.EMPTY; // potion contents can't be pulled back out as a fluid
	}

	@Override
	public FluidStack drain(int maxDrain, FluidAction action) {
		return FluidStack.EMPTY;
	}
}
