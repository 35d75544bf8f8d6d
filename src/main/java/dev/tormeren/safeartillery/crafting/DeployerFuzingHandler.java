/*
 * Listens for Create's deployer recipe search. When the config allows it, it offers a fuzing
 * recipe built from the deployer's inventory: slot 0 holds the shell and slot 1 holds the fuze.
 * The recipe is built from copies of both stacks taken at search time. It is only added when the
 * fuze is a FuzeItem and the shell is a fuzable block item that has no fuze yet.
 */
package dev.tormeren.safeartillery.crafting;

import com.simibubi.create.content.kinetics.deployer.DeployerRecipeSearchEvent;

import dev.tormeren.safeartillery.SafeArtillery;
import dev.tormeren.safeartillery.SafeArtilleryConfig;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

import rbasamoyai.createbigcannons.munitions.fuzes.FuzeItem;

/**
 * Offers the "ShellFuzingDeployerRecipe" to the Deployer of Create:
 * applying a fuze onto a loose fuzable shell.
 */
@EventBusSubscriber(modid = "safeartillery")
public final class DeployerFuzingHandler {
    private DeployerFuzingHandler() {}

    @SubscribeEvent
    public static void onDeployerRecipeSearch(DeployerRecipeSearchEvent event) {
        // The config is checked on every search, so disabling it stops new offers immediately.
        if (!SafeArtilleryConfig.deployerFuzingEnabled()) return;
        ItemStack shell = event.getInventory().getItem(0);
        ItemStack fuze = event.getInventory().getItem(1);
        // Both checks must pass. A wrong item in either slot leaves the search untouched.
        if (!(fuze.getItem() instanceof FuzeItem) || !ShellFuzingDeployerRecipe.isFuzableShell(shell)) return;
        ShellFuzingDeployerRecipe recipe = new ShellFuzingDeployerRecipe(shell, fuze);
        // The recipe is wrapped in a supplier under a fixed mod id and offered with priority 50.
        event.addRecipe(() -> Optional.of(new RecipeHolder<>(SafeArtillery.resource("shell_fuzing_deployer"), recipe)), 50);
    }
}
