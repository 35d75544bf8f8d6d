/*
 * Registers Safe Artillery's content with NeoForge: seven potion fuze items, two recipe
 * serializers and one recipe type, autocannon and big-cannon projectile entities, their shell
 * blocks and items, and a creative tab. The static fields only queue deferred entries; nothing
 * exists until the constructor attaches each register to the mod event bus. The constructor also
 * adds three listeners. The block entity event lets CreateBigCannons' fuzed and fluid-shell block
 * entity types host these shell blocks. The capability event gives the autocannon cartridge item a
 * fluid handler. Common setup links each projectile entity type to a CreateBigCannons
 * munition-properties handler. Block items call `.get()` on their blocks inside suppliers, so they
 * depend on blocks being registered before items, which is the game's registry order.
 */
package dev.tormeren.safeartillery;

import com.mojang.logging.LogUtils;

import dev.tormeren.safeartillery.crafting.ShellFuzingDeployerRecipe;
import dev.tormeren.safeartillery.crafting.ShellFuzingRecipeSerializer;
import dev.tormeren.safeartillery.munitions.AutocannonPotionFluidHandler;
import dev.tormeren.safeartillery.munitions.InertFlakAutocannonProjectile;
import dev.tormeren.safeartillery.munitions.InertFlakAutocannonRoundItem;
import dev.tormeren.safeartillery.munitions.PotionDelayedImpactFuzeItem;
import dev.tormeren.safeartillery.munitions.PotionDelayedInertiaFuzeItem;
import dev.tormeren.safeartillery.munitions.PotionFuzeItem;
import dev.tormeren.safeartillery.munitions.PotionFuzeRecipe;
import dev.tormeren.safeartillery.munitions.PotionInertiaFuzeItem;
import dev.tormeren.safeartillery.munitions.PotionProximityFuzeItem;
import dev.tormeren.safeartillery.munitions.PotionTimedFuzeItem;
import dev.tormeren.safeartillery.munitions.PotionWiredFuzeItem;
import dev.tormeren.safeartillery.munitions.SafeAPShellBlock;
import dev.tormeren.safeartillery.munitions.SafeAPShellProjectile;
import dev.tormeren.safeartillery.munitions.SafeAPShotBlock;
import dev.tormeren.safeartillery.munitions.SafeAPShotProjectile;
import dev.tormeren.safeartillery.munitions.SafeDropMortarShellBlock;
import dev.tormeren.safeartillery.munitions.SafeDropMortarShellProjectile;
import dev.tormeren.safeartillery.munitions.SafeFluidBlobBurst;
import dev.tormeren.safeartillery.munitions.SafeFluidShellBlock;
import dev.tormeren.safeartillery.munitions.SafeFluidShellProjectile;
import dev.tormeren.safeartillery.munitions.SafeGrapeshotBagProjectile;
import dev.tormeren.safeartillery.munitions.SafeGrapeshotBlock;
import dev.tormeren.safeartillery.munitions.SafeGrapeshotBurst;
import dev.tormeren.safeartillery.munitions.SafeHEShellBlock;
import dev.tormeren.safeartillery.munitions.SafeHEShellProjectile;
import dev.tormeren.safeartillery.munitions.SafeKineticAutocannonProjectile;
import dev.tormeren.safeartillery.munitions.SafeKineticAutocannonRoundItem;
import dev.tormeren.safeartillery.munitions.SafeMortarStoneBlock;
import dev.tormeren.safeartillery.munitions.SafeMortarStoneProjectile;
import dev.tormeren.safeartillery.munitions.SafeShrapnelBurst;
import dev.tormeren.safeartillery.munitions.SafeShrapnelShellBlock;
import dev.tormeren.safeartillery.munitions.SafeShrapnelShellProjectile;
import dev.tormeren.safeartillery.munitions.SafeSmokeShellBlock;
import dev.tormeren.safeartillery.munitions.SafeSmokeShellProjectile;
import dev.tormeren.safeartillery.munitions.SafeSolidShotBlock;
import dev.tormeren.safeartillery.munitions.SafeSolidShotProjectile;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

import rbasamoyai.createbigcannons.index.CBCBlockEntities;
import rbasamoyai.createbigcannons.index.CBCDataComponents;
import rbasamoyai.createbigcannons.index.CBCItems;
import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.FuzedProjectileBlockItem;
import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;
import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonCartridgeItem;
import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlockItem;
import rbasamoyai.createbigcannons.munitions.big_cannon.fluid_shell.FluidShellBlockItem;
import rbasamoyai.createbigcannons.munitions.config.MunitionPropertiesHandler;
import rbasamoyai.createbigcannons.munitions.fragment_burst.CBCProjectileBurst;

/**
 * Mod entry point; NeoForge builds one instance and passes the mod event bus and container to the
 * constructor.
 */
@Mod(SafeArtillery.MODID)
public class SafeArtillery {
    /**
     * Namespace for every deferred register below and for `resource()`, so all ids take the form
     * `safeartillery:<path>`.
     */
    public static final String MODID = "safeartillery";
    /**
     * Used by `commonSetup` to log once setup work has been queued.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Each register only collects entries until the constructor attaches it to the bus. Calling
     * `.get()` on any holder before the matching registry event has fired throws, which is why
     * every cross-reference below sits inside a supplier or lambda.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);
    /**
     * Holds both recipe serializers: the shapeless potion fuze recipe and the deployer
     * shell-fuzing recipe.
     */
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(Registries.RECIPE_SERIALIZER, MODID);
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(Registries.RECIPE_TYPE, MODID);

    /**
     * Potion fuzes — a variant of each CreateBigCannons fuze (see {@link #potionFuzeVariantFor}).
     */
    public static final DeferredItem<PotionFuzeItem> POTION_FUZE = ITEMS.registerItem(
            "potion_fuze", PotionFuzeItem::new, new Item.Properties());

    /**
     * The seven potion fuze items form a fixed set. `potionFuzeVariantFor` pairs each one with one
     * CreateBigCannons fuze, so adding a fuze here also needs a branch there.
     */
    public static final DeferredItem<PotionTimedFuzeItem> POTION_TIMED_FUZE = ITEMS.registerItem(
            "potion_timed_fuze", PotionTimedFuzeItem::new, new Item.Properties());

    public static final DeferredItem<PotionProximityFuzeItem> POTION_PROXIMITY_FUZE = ITEMS.registerItem(
            "potion_proximity_fuze", PotionProximityFuzeItem::new, new Item.Properties());

    public static final DeferredItem<PotionInertiaFuzeItem> POTION_INERTIA_FUZE = ITEMS.registerItem(
            "potion_inertia_fuze", PotionInertiaFuzeItem::new, new Item.Properties());

    public static final DeferredItem<PotionDelayedImpactFuzeItem> POTION_DELAYED_IMPACT_FUZE = ITEMS.registerItem(
            "potion_delayed_impact_fuze", PotionDelayedImpactFuzeItem::new, new Item.Properties());

    public static final DeferredItem<PotionDelayedInertiaFuzeItem> POTION_DELAYED_INERTIA_FUZE = ITEMS.registerItem(
            "potion_delayed_inertia_fuze", PotionDelayedInertiaFuzeItem::new, new Item.Properties());

    public static final DeferredItem<PotionWiredFuzeItem> POTION_WIRED_FUZE = ITEMS.registerItem(
            "potion_wired_fuze", PotionWiredFuzeItem::new, new Item.Properties());

    /** recette d'artisanat des fuzes potion */
    public static final DeferredHolder<RecipeSerializer<?>, SimpleCraftingRecipeSerializer<PotionFuzeRecipe>> POTION_FUZE_RECIPE =
            RECIPE_SERIALIZERS.register(
                    "potion_fuze",
                    () -> new SimpleCraftingRecipeSerializer<>(PotionFuzeRecipe::new)
            );

    /** fuzage d'un shell au déployeur */
    public static final DeferredHolder<RecipeSerializer<?>, ShellFuzingRecipeSerializer> SHELL_FUZING_DEPLOYER_SERIALIZER =
            RECIPE_SERIALIZERS.register("shell_fuzing_deployer", ShellFuzingRecipeSerializer::new);

    /**
     * The recipe type's id is `resource("shell_fuzing_deployer")`, the same path as the deployer
     * serializer. The type and serializer therefore share the id
     * `safeartillery:shell_fuzing_deployer`.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<ShellFuzingDeployerRecipe>> SHELL_FUZING_DEPLOYER_TYPE =
            RECIPE_TYPES.register("shell_fuzing_deployer", () -> RecipeType.simple(resource("shell_fuzing_deployer")));

    // ---------- Autocanons : kinétiques inertes ----------
    public static final DeferredHolder<EntityType<?>, EntityType<SafeKineticAutocannonProjectile>> INERT_AP_AUTOCANNON =
            kineticAutocannon("inert_ap_autocannon");
    /**
     * All three kinetic autocannon entity types use the same `SafeKineticAutocannonProjectile`
     * class and the same builder. They differ only in their registry id, and each is tied to its
     * own round item further down.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SafeKineticAutocannonProjectile>> BASE_AUTOCANNON =
            kineticAutocannon("base_autocannon");
    /**
     * Registered through `kineticAutocannon`, which passes the same name to the registry and to
     * `build`, so id and type name cannot drift apart.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SafeKineticAutocannonProjectile>> KNOCKBACK_AUTOCANNON =
            kineticAutocannon("knockback_autocannon");

    // ---------- Autocanon Flak (inerte) ----------
    public static final DeferredHolder<EntityType<?>, EntityType<InertFlakAutocannonProjectile>> INERT_FLAK_AUTOCANNON =
            ENTITIES.register("inert_flak_autocannon", () -> autocannonBuilder(InertFlakAutocannonProjectile::new).build("inert_flak_autocannon"));

    // ---------- Gros canons (terrain-safe) ----------
    // Solid shot
    public static final DeferredHolder<EntityType<?>, EntityType<SafeSolidShotProjectile>> SAFE_SOLID_SHOT =
            ENTITIES.register("safe_solid_shot", () -> bigCannonBuilder(SafeSolidShotProjectile::new).build("safe_solid_shot"));
    /**
     * Every shell block here uses strength 2.0 hardness, 3.0 blast resistance and the netherite
     * block sound. The entity above, this block and the item below share the id `safe_solid_shot`,
     * each in its own registry.
     */
    public static final DeferredBlock<SafeSolidShotBlock> SAFE_SOLID_SHOT_BLOCK =
            BLOCKS.registerBlock("safe_solid_shot", SafeSolidShotBlock::new,
                    BlockBehaviour.Properties.of().strength(2.0f, 3.0f).sound(SoundType.NETHERITE_BLOCK));

    // AP shot
    public static final DeferredHolder<EntityType<?>, EntityType<SafeAPShotProjectile>> SAFE_AP_SHOT =
            ENTITIES.register("safe_ap_shot", () -> bigCannonBuilder(SafeAPShotProjectile::new).build("safe_ap_shot"));
    /**
     * Not fuzed: its item is a plain `ProjectileBlockItem`, and `onAddBlockEntityBlocks` does not
     * add it to a block entity type.
     */
    public static final DeferredBlock<SafeAPShotBlock> SAFE_AP_SHOT_BLOCK =
            BLOCKS.registerBlock("safe_ap_shot", SafeAPShotBlock::new,
                    BlockBehaviour.Properties.of().strength(2.0f, 3.0f).sound(SoundType.NETHERITE_BLOCK));

    // HE shell : shell à fuze
    public static final DeferredHolder<EntityType<?>, EntityType<SafeHEShellProjectile>> SAFE_HE_SHELL =
            ENTITIES.register("safe_he_shell", () -> bigCannonBuilder(SafeHEShellProjectile::new).build("safe_he_shell"));
    /**
     * Fuzed shell: `onAddBlockEntityBlocks` adds this block to CreateBigCannons' fuzed block
     * entity type, and its item is a `FuzedProjectileBlockItem`.
     */
    public static final DeferredBlock<SafeHEShellBlock> SAFE_HE_SHELL_BLOCK =
            BLOCKS.registerBlock("safe_he_shell", SafeHEShellBlock::new,
                    BlockBehaviour.Properties.of().strength(2.0f, 3.0f).sound(SoundType.NETHERITE_BLOCK));

    // AP shell : shell à fuze
    public static final DeferredHolder<EntityType<?>, EntityType<SafeAPShellProjectile>> SAFE_AP_SHELL =
            ENTITIES.register("safe_ap_shell", () -> bigCannonBuilder(SafeAPShellProjectile::new).build("safe_ap_shell"));
    /**
     * Same treatment as the HE shell: fuzed block entity, fuzed item, and the common-shell
     * munition handler in `commonSetup`.
     */
    public static final DeferredBlock<SafeAPShellBlock> SAFE_AP_SHELL_BLOCK =
            BLOCKS.registerBlock("safe_ap_shell", SafeAPShellBlock::new,
                    BlockBehaviour.Properties.of().strength(2.0f, 3.0f).sound(SoundType.NETHERITE_BLOCK));

    // Smoke shell : shell à fuze
    public static final DeferredHolder<EntityType<?>, EntityType<SafeSmokeShellProjectile>> SAFE_SMOKE_SHELL =
            ENTITIES.register("safe_smoke_shell", () -> bigCannonBuilder(SafeSmokeShellProjectile::new).build("safe_smoke_shell"));
    /**
     * Fuzed as well; at setup its entity type gets CreateBigCannons' smoke shell handler rather
     * than the common-shell one.
     */
    public static final DeferredBlock<SafeSmokeShellBlock> SAFE_SMOKE_SHELL_BLOCK =
            BLOCKS.registerBlock("safe_smoke_shell", SafeSmokeShellBlock::new,
                    BlockBehaviour.Properties.of().strength(2.0f, 3.0f).sound(SoundType.NETHERITE_BLOCK));

    // Mortar stone
    public static final DeferredHolder<EntityType<?>, EntityType<SafeMortarStoneProjectile>> SAFE_MORTAR_STONE =
            ENTITIES.register("safe_mortar_stone", () -> bigCannonBuilder(SafeMortarStoneProjectile::new).build("safe_mortar_stone"));
    /**
     * No fuze, so it is not attached to a block entity type; at setup it uses the mortar stone
     * handler.
     */
    public static final DeferredBlock<SafeMortarStoneBlock> SAFE_MORTAR_STONE_BLOCK =
            BLOCKS.registerBlock("safe_mortar_stone", SafeMortarStoneBlock::new,
                    BlockBehaviour.Properties.of().strength(2.0f, 3.0f).sound(SoundType.NETHERITE_BLOCK));

    // Drop mortar shell : shell à fuze
    public static final DeferredHolder<EntityType<?>, EntityType<SafeDropMortarShellProjectile>> SAFE_DROP_MORTAR_SHELL =
            ENTITIES.register("safe_drop_mortar_shell", () -> bigCannonBuilder(SafeDropMortarShellProjectile::new).build("safe_drop_mortar_shell"));
    /**
     * One of the five blocks `onAddBlockEntityBlocks` attaches to the fuzed block entity type.
     */
    public static final DeferredBlock<SafeDropMortarShellBlock> SAFE_DROP_MORTAR_SHELL_BLOCK =
            BLOCKS.registerBlock("safe_drop_mortar_shell", SafeDropMortarShellBlock::new,
                    BlockBehaviour.Properties.of().strength(2.0f, 3.0f).sound(SoundType.NETHERITE_BLOCK));

    // Shrapnel shell : obus à fuze
    public static final DeferredHolder<EntityType<?>, EntityType<SafeShrapnelShellProjectile>> SAFE_SHRAPNEL_SHELL =
            ENTITIES.register("safe_shrapnel_shell", () -> bigCannonBuilder(SafeShrapnelShellProjectile::new).build("safe_shrapnel_shell"));
    /**
     * Last of the five fuzed shell blocks; its entity type uses the shrapnel shell handler at
     * setup.
     */
    public static final DeferredBlock<SafeShrapnelShellBlock> SAFE_SHRAPNEL_SHELL_BLOCK =
            BLOCKS.registerBlock("safe_shrapnel_shell", SafeShrapnelShellBlock::new,
                    BlockBehaviour.Properties.of().strength(2.0f, 3.0f).sound(SoundType.NETHERITE_BLOCK));

    // Bag of grapeshot
    public static final DeferredHolder<EntityType<?>, EntityType<SafeGrapeshotBagProjectile>> SAFE_BAG_OF_GRAPESHOT =
            ENTITIES.register("safe_bag_of_grapeshot", () -> bigCannonBuilder(SafeGrapeshotBagProjectile::new).build("safe_bag_of_grapeshot"));
    /**
     * Not fuzed; plain projectile block item, with the grapeshot bag handler at setup.
     */
    public static final DeferredBlock<SafeGrapeshotBlock> SAFE_BAG_OF_GRAPESHOT_BLOCK =
            BLOCKS.registerBlock("safe_bag_of_grapeshot", SafeGrapeshotBlock::new,
                    BlockBehaviour.Properties.of().strength(2.0f, 3.0f).sound(SoundType.NETHERITE_BLOCK));

    // Burst projectiles
    public static final DeferredHolder<EntityType<?>, EntityType<SafeShrapnelBurst>> SAFE_SHRAPNEL_BURST =
            ENTITIES.register("safe_shrapnel_burst", () -> burstBuilder(SafeShrapnelBurst::new).build("safe_shrapnel_burst"));
    /**
     * Burst entities have no block or item; they are built with `burstBuilder` and all three get
     * the shared projectile-burst handler at setup.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SafeGrapeshotBurst>> SAFE_GRAPESHOT_BURST =
            ENTITIES.register("safe_grapeshot_burst", () -> burstBuilder(SafeGrapeshotBurst::new).build("safe_grapeshot_burst"));

    // Fluid shell et son burst de blob de fluide
    public static final DeferredHolder<EntityType<?>, EntityType<SafeFluidShellProjectile>> SAFE_FLUID_SHELL =
            ENTITIES.register("safe_fluid_shell", () -> bigCannonBuilder(SafeFluidShellProjectile::new).build("safe_fluid_shell"));
    /**
     * Unlike the fuzed shells, this block is attached to CreateBigCannons' fluid-shell block
     * entity type, and its item is a `FluidShellBlockItem`.
     */
    public static final DeferredBlock<SafeFluidShellBlock> SAFE_FLUID_SHELL_BLOCK =
            BLOCKS.registerBlock("safe_fluid_shell", SafeFluidShellBlock::new,
                    BlockBehaviour.Properties.of().strength(2.0f, 3.0f).sound(SoundType.NETHERITE_BLOCK));
    /**
     * Third burst type; it uses the burst builder and the projectile-burst handler like the
     * shrapnel and grapeshot bursts.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SafeFluidBlobBurst>> SAFE_FLUID_BLOB_BURST =
            ENTITIES.register("safe_fluid_blob_burst", () -> burstBuilder(SafeFluidBlobBurst::new).build("safe_fluid_blob_burst"));

    // Balles d'autocanon
    public static final DeferredItem<SafeKineticAutocannonRoundItem> BASE_AUTOCANNON_ROUND =
            ITEMS.registerItem("base_autocannon_round",
                    p -> new SafeKineticAutocannonRoundItem(p, BASE_AUTOCANNON),
                    new Item.Properties());

    /**
     * Each kinetic round item receives the entity type holder itself rather than the resolved
     * type, so the item is bound to exactly one of the three kinetic entity types registered
     * above.
     */
    public static final DeferredItem<SafeKineticAutocannonRoundItem> INERT_AP_AUTOCANNON_ROUND =
            ITEMS.registerItem("inert_ap_autocannon_round",
                    p -> new SafeKineticAutocannonRoundItem(p, INERT_AP_AUTOCANNON),
                    new Item.Properties());

    /**
     * The knockback round is the third item sharing `SafeKineticAutocannonRoundItem`; only the
     * holder passed in tells it apart.
     */
    public static final DeferredItem<SafeKineticAutocannonRoundItem> KNOCKBACK_AUTOCANNON_ROUND =
            ITEMS.registerItem("knockback_autocannon_round",
                    p -> new SafeKineticAutocannonRoundItem(p, KNOCKBACK_AUTOCANNON),
                    new Item.Properties());

    /**
     * The flak round takes only properties, so any link to `INERT_FLAK_AUTOCANNON` is inside its
     * own class.
     */
    public static final DeferredItem<InertFlakAutocannonRoundItem> INERT_FLAK_AUTOCANNON_ROUND =
            ITEMS.registerItem("inert_flak_autocannon_round", InertFlakAutocannonRoundItem::new, new Item.Properties());

    /**
     * `SAFE_SOLID_SHOT_BLOCK.get()` runs only when the item registry invokes this lambda, after
     * blocks are registered. Resolving it at class load would throw.
     */
    public static final DeferredItem<ProjectileBlockItem> SAFE_SOLID_SHOT_ITEM = ITEMS.registerItem(
            "safe_solid_shot",
            p -> new ProjectileBlockItem(SAFE_SOLID_SHOT_BLOCK.get(), p), new Item.Properties());

    public static final DeferredItem<ProjectileBlockItem> SAFE_AP_SHOT_ITEM = ITEMS.registerItem(
            "safe_ap_shot",
            p -> new ProjectileBlockItem(SAFE_AP_SHOT_BLOCK.get(), p), new Item.Properties());

    /**
     * Fuzed shells use `FuzedProjectileBlockItem`; the five items of this type match the five
     * blocks given to the fuzed block entity type.
     */
    public static final DeferredItem<FuzedProjectileBlockItem> SAFE_HE_SHELL_ITEM = ITEMS.registerItem(
            "safe_he_shell",
            p -> new FuzedProjectileBlockItem(SAFE_HE_SHELL_BLOCK.get(), p), new Item.Properties());

    public static final DeferredItem<FuzedProjectileBlockItem> SAFE_AP_SHELL_ITEM = ITEMS.registerItem(
            "safe_ap_shell",
            p -> new FuzedProjectileBlockItem(SAFE_AP_SHELL_BLOCK.get(), p), new Item.Properties());

    public static final DeferredItem<FuzedProjectileBlockItem> SAFE_SMOKE_SHELL_ITEM = ITEMS.registerItem(
            "safe_smoke_shell",
            p -> new FuzedProjectileBlockItem(SAFE_SMOKE_SHELL_BLOCK.get(), p), new Item.Properties());

    /**
     * Non-fuzed ammunition (solid shot, AP shot, mortar stone, grapeshot bag) uses
     * `ProjectileBlockItem`.
     */
    public static final DeferredItem<ProjectileBlockItem> SAFE_MORTAR_STONE_ITEM = ITEMS.registerItem(
            "safe_mortar_stone",
            p -> new ProjectileBlockItem(SAFE_MORTAR_STONE_BLOCK.get(), p), new Item.Properties());

    public static final DeferredItem<FuzedProjectileBlockItem> SAFE_DROP_MORTAR_SHELL_ITEM = ITEMS.registerItem(
            "safe_drop_mortar_shell",
            p -> new FuzedProjectileBlockItem(SAFE_DROP_MORTAR_SHELL_BLOCK.get(), p), new Item.Properties());

    public static final DeferredItem<FuzedProjectileBlockItem> SAFE_SHRAPNEL_SHELL_ITEM = ITEMS.registerItem(
            "safe_shrapnel_shell",
            p -> new FuzedProjectileBlockItem(SAFE_SHRAPNEL_SHELL_BLOCK.get(), p), new Item.Properties());

    public static final DeferredItem<ProjectileBlockItem> SAFE_BAG_OF_GRAPESHOT_ITEM = ITEMS.registerItem(
            "safe_bag_of_grapeshot",
            p -> new ProjectileBlockItem(SAFE_BAG_OF_GRAPESHOT_BLOCK.get(), p), new Item.Properties());

    /**
     * Fluid shell item paired with the block that `onAddBlockEntityBlocks` attaches to the
     * fluid-shell block entity type.
     */
    public static final DeferredItem<FluidShellBlockItem> SAFE_FLUID_SHELL_ITEM = ITEMS.registerItem(
            "safe_fluid_shell",
            p -> new FluidShellBlockItem(SAFE_FLUID_SHELL_BLOCK.get(), p), new Item.Properties());

    /**
     * `withTabsBefore(COMBAT)` places this tab after the vanilla combat tab. The icon is a
     * supplier, so the round item is only resolved when the tab is drawn.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB = CREATIVE_MODE_TABS.register(
            "safeartillery_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.safeartillery"))
                    .withTabsBefore(CreativeModeTabs.COMBAT)
                    .icon(() -> INERT_AP_AUTOCANNON_ROUND.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Display order is autocannon rounds, then the same rounds packed in
                        // cartridges, then big-cannon ammunition; items appear in exactly this
                        // sequence.
                        output.accept(BASE_AUTOCANNON_ROUND.get());
                        output.accept(INERT_AP_AUTOCANNON_ROUND.get());
                        output.accept(KNOCKBACK_AUTOCANNON_ROUND.get());
                        output.accept(INERT_FLAK_AUTOCANNON_ROUND.get());
                        // mêmes balles en version cartouche
                        output.accept(BASE_AUTOCANNON_ROUND.get().getCreativeTabCartridgeItem());
                        // `getCreativeTabCartridgeItem` is defined on the round item class, so
                        // each kinetic round decides its own cartridge stack.
                        output.accept(INERT_AP_AUTOCANNON_ROUND.get().getCreativeTabCartridgeItem());
                        output.accept(KNOCKBACK_AUTOCANNON_ROUND.get().getCreativeTabCartridgeItem());
                        // flak avec fuze de proximité, en cartouche
                        output.accept(flakCartridgeWithProximityFuze());

                        // Big-cannon entries are added with their default stacks, so fuzed shells
                        // appear with no fuze fitted.
                        output.accept(SAFE_SOLID_SHOT_ITEM.get());
                        output.accept(SAFE_AP_SHOT_ITEM.get());
                        output.accept(SAFE_HE_SHELL_ITEM.get());
                        output.accept(SAFE_AP_SHELL_ITEM.get());
                        output.accept(SAFE_SMOKE_SHELL_ITEM.get());
                        output.accept(SAFE_MORTAR_STONE_ITEM.get());
                        output.accept(SAFE_DROP_MORTAR_SHELL_ITEM.get());
                        output.accept(SAFE_SHRAPNEL_SHELL_ITEM.get());
                        output.accept(SAFE_BAG_OF_GRAPESHOT_ITEM.get());
                        // Final tab entry; the potion fuze items are not added to this tab.
                        output.accept(SAFE_FLUID_SHELL_ITEM.get());
                    })
                    .build()
    );

    /** La variante potion d'une fuze vanilla CreateBigCannons, ou null pour une fuze hors-catalogue. */
    public static Item potionFuzeVariantFor(Item baseFuze) {
        // Compares by reference, which works because each registered item is a single instance.
        // Example: the CreateBigCannons timed fuze returns `POTION_TIMED_FUZE`, and the impact
        // fuze maps to the plain `POTION_FUZE`. Both sides call `.get()`, so this must only run
        // after item registration.
        if (baseFuze == CBCItems.IMPACT_FUZE.get()) return POTION_FUZE.get();
        if (baseFuze == CBCItems.TIMED_FUZE.get()) return POTION_TIMED_FUZE.get();
        if (baseFuze == CBCItems.PROXIMITY_FUZE.get()) return POTION_PROXIMITY_FUZE.get();
        if (baseFuze == CBCItems.INERTIA_FUZE.get()) return POTION_INERTIA_FUZE.get();
        if (baseFuze == CBCItems.DELAYED_IMPACT_FUZE.get()) return POTION_DELAYED_IMPACT_FUZE.get();
        if (baseFuze == CBCItems.DELAYED_INERTIA_FUZE.get()) return POTION_DELAYED_INERTIA_FUZE.get();
        if (baseFuze == CBCItems.WIRED_FUZE.get()) return POTION_WIRED_FUZE.get();
        // Any other item, including a potion fuze itself, gives null, so callers must check for
        // it.
        return null;
    }

    /** An inert flak round with a proximity fuze, packed into an autocannon cartridge. */
    private static ItemStack flakCartridgeWithProximityFuze() {
        // Starts from the flak round's default stack and fits a single CreateBigCannons proximity
        // fuze into the `FUZE` data component.
        ItemStack round = INERT_FLAK_AUTOCANNON_ROUND.get().getDefaultInstance();
        // The fuze is stored as container contents holding one stack, the form the fuzed
        // projectile code reads.
        round.set(CBCDataComponents.FUZE,
                ItemContainerContents.fromItems(
                        List.of(CBCItems.PROXIMITY_FUZE.asStack())));
        // A fresh cartridge stack receives the fuzed round through `writeProjectile(round,
        // cartridge)`. The projectile comes first and the cartridge second, and the cartridge is
        // what is returned.
        ItemStack cartridge = CBCItems.AUTOCANNON_CARTRIDGE.asStack();
        AutocannonCartridgeItem.writeProjectile(round, cartridge);
        return cartridge;
    }

    /** id namespaced à Safe Artillery (pour les ids de recettes notamment). */
    public static ResourceLocation resource(String path) {
        // Example: `resource("shell_fuzing_deployer")` gives
        // `safeartillery:shell_fuzing_deployer`.
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

    /**
     * Runs once at mod construction, before any registry event, so every register must be attached
     * here for its entries to be created at all.
     */
    public SafeArtillery(IEventBus modEventBus, ModContainer modContainer) {
        // All six deferred registers are attached to the same bus. The data component register in
        // `SafeArtilleryComponents` follows, and the common config is registered with
        // `SafeArtilleryConfig.SPEC`.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        ENTITIES.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        RECIPE_SERIALIZERS.register(modEventBus);
        RECIPE_TYPES.register(modEventBus);
        SafeArtilleryComponents.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.COMMON, SafeArtilleryConfig.SPEC);

        // Listeners are bound to this instance through method references; each fires later on the
        // mod bus.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::onAddBlockEntityBlocks);
        modEventBus.addListener(this::registerCapabilities);
    }

    /**
     * Every autocannon cartridge stack gets a new `AutocannonPotionFluidHandler` wrapping that
     * stack each time the capability is queried. The context argument is not used.
     */
    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerItem(
                Capabilities.FluidHandler.ITEM,
                (stack, ctx) -> new AutocannonPotionFluidHandler(stack),
                CBCItems.AUTOCANNON_CARTRIDGE.get()
        );
    }

    private void onAddBlockEntityBlocks(BlockEntityTypeAddBlocksEvent event) {
        // Block entity types only accept blocks listed as valid. This adds the five fuzed shell
        // blocks to CreateBigCannons' fuzed block entity so that placing them can create one.
        event.modify(CBCBlockEntities.FUZED_BLOCK.get(),
                SAFE_HE_SHELL_BLOCK.get(),
                SAFE_AP_SHELL_BLOCK.get(),
                SAFE_SMOKE_SHELL_BLOCK.get(),
                SAFE_DROP_MORTAR_SHELL_BLOCK.get(),
                SAFE_SHRAPNEL_SHELL_BLOCK.get()
        );
        // le fluid shell utilise la block entity FLUID_SHELL de CreateBigCannons
        event.modify(CBCBlockEntities.FLUID_SHELL.get(), SAFE_FLUID_SHELL_BLOCK.get());
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Handler registration is queued with `enqueueWork`, so it runs on the main thread after
        // parallel setup. By then every entity type holder can be resolved with `.get()`.
        event.enqueueWork(() -> {
            // ---------- Autocanons ----------
            MunitionPropertiesHandler.registerProjectileHandler(INERT_AP_AUTOCANNON.get(), CBCMunitionPropertiesHandlers.INERT_AUTOCANNON_PROJECTILE);
            // The three kinetic autocannon types share the inert autocannon handler, while the
            // flak round uses CreateBigCannons' flak handler.
            MunitionPropertiesHandler.registerProjectileHandler(BASE_AUTOCANNON.get(), CBCMunitionPropertiesHandlers.INERT_AUTOCANNON_PROJECTILE);
            MunitionPropertiesHandler.registerProjectileHandler(KNOCKBACK_AUTOCANNON.get(), CBCMunitionPropertiesHandlers.INERT_AUTOCANNON_PROJECTILE);
            MunitionPropertiesHandler.registerProjectileHandler(INERT_FLAK_AUTOCANNON.get(), CBCMunitionPropertiesHandlers.FLAK_AUTOCANNON);

            // ---------- Gros canons ----------
            MunitionPropertiesHandler.registerProjectileHandler(SAFE_SOLID_SHOT.get(), CBCMunitionPropertiesHandlers.INERT_BIG_CANNON_PROJECTILE);
            MunitionPropertiesHandler.registerProjectileHandler(SAFE_AP_SHOT.get(), CBCMunitionPropertiesHandlers.INERT_BIG_CANNON_PROJECTILE);
            // HE and AP shells share the common-shell handler; each other big-cannon type has a
            // handler of its own kind.
            MunitionPropertiesHandler.registerProjectileHandler(SAFE_HE_SHELL.get(), CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
            MunitionPropertiesHandler.registerProjectileHandler(SAFE_AP_SHELL.get(), CBCMunitionPropertiesHandlers.COMMON_SHELL_BIG_CANNON_PROJECTILE);
            MunitionPropertiesHandler.registerProjectileHandler(SAFE_SMOKE_SHELL.get(), CBCMunitionPropertiesHandlers.SMOKE_SHELL);
            MunitionPropertiesHandler.registerProjectileHandler(SAFE_MORTAR_STONE.get(), CBCMunitionPropertiesHandlers.MORTAR_STONE);
            MunitionPropertiesHandler.registerProjectileHandler(SAFE_DROP_MORTAR_SHELL.get(), CBCMunitionPropertiesHandlers.DROP_MORTAR_SHELL);
            MunitionPropertiesHandler.registerProjectileHandler(SAFE_SHRAPNEL_SHELL.get(), CBCMunitionPropertiesHandlers.SHRAPNEL_SHELL);
            MunitionPropertiesHandler.registerProjectileHandler(SAFE_BAG_OF_GRAPESHOT.get(), CBCMunitionPropertiesHandlers.BAG_OF_GRAPESHOT);
            // Burst projectiles
            MunitionPropertiesHandler.registerProjectileHandler(SAFE_SHRAPNEL_BURST.get(), CBCMunitionPropertiesHandlers.PROJECTILE_BURST);
            // The shrapnel, grapeshot and fluid blob bursts all use the one projectile-burst
            // handler.
            MunitionPropertiesHandler.registerProjectileHandler(SAFE_GRAPESHOT_BURST.get(), CBCMunitionPropertiesHandlers.PROJECTILE_BURST);
            // The fluid shell has its own fluid-shell handler, separate from the burst it spawns.
            MunitionPropertiesHandler.registerProjectileHandler(SAFE_FLUID_SHELL.get(), CBCMunitionPropertiesHandlers.FLUID_SHELL);
            MunitionPropertiesHandler.registerProjectileHandler(SAFE_FLUID_BLOB_BURST.get(), CBCMunitionPropertiesHandlers.PROJECTILE_BURST);
        });
        // Logged straight after queuing, so this line can appear before the queued handler
        // registrations have actually run.
        LOGGER.info("[Safe Artillery] Munitions enregistrées (autocanon : base, AP, knockback, flak ; gros canon : solid shot, AP shot, HE shell — toutes terrain-safe).");
    }

    /**
     * Registers under `name` and passes the same string to `build`, keeping the registry id and
     * the builder's type name identical.
     */
    private static DeferredHolder<EntityType<?>, EntityType<SafeKineticAutocannonProjectile>> kineticAutocannon(String name) {
        return ENTITIES.register(name, () -> autocannonBuilder(SafeKineticAutocannonProjectile::new).build(name));
    }

    /**
     * Returns an unbuilt builder so the caller supplies the id. Autocannon hitboxes are 0.2 by 0.2
     * blocks and fire immune. The entity updates every tick without server velocity updates, and
     * the tracking range is 16 chunks.
     */
    private static <T extends AbstractAutocannonProjectile> EntityType.Builder<T> autocannonBuilder(EntityType.EntityFactory<T> factory) {
        return EntityType.Builder.of(factory, MobCategory.MISC)
                .sized(0.2f, 0.2f)
                .fireImmune()
                .updateInterval(1)
                .setShouldReceiveVelocityUpdates(false)
                .setTrackingRange(16);
    }

    /**
     * Same settings as the autocannon builder except the larger 0.8 by 0.8 hitbox used for
     * big-cannon shells and shot.
     */
    private static <T extends AbstractBigCannonProjectile> EntityType.Builder<T> bigCannonBuilder(EntityType.EntityFactory<T> factory) {
        return EntityType.Builder.of(factory, MobCategory.MISC)
                .sized(0.8f, 0.8f)
                .fireImmune()
                .updateInterval(1)
                .setShouldReceiveVelocityUpdates(false)
                .setTrackingRange(16);
    }

    /** Unlike the other projectiles, bursts receive velocity updates. */
    private static <T extends CBCProjectileBurst> EntityType.Builder<T> burstBuilder(EntityType.EntityFactory<T> factory) {
        // Matches `bigCannonBuilder` in size, fire immunity, update interval and tracking range;
        // velocity updates are the only setting that differs.
        return EntityType.Builder.of(factory, MobCategory.MISC)
                .sized(0.8f, 0.8f)
                .fireImmune()
                .updateInterval(1)
                .setShouldReceiveVelocityUpdates(true)
                .setTrackingRange(16);
    }
}
