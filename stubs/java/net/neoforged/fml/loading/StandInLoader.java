// Stand-in for NeoForge's loader: finds the mods on the class path, constructs them and fires the host's loading events.
package net.neoforged.fml.loading;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.tomlj.Toml;
import org.tomlj.TomlArray;

import rbasamoyai.createbigcannons.index.CBCDataComponents;
import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonCartridgeItem;

public final class StandInLoader {
    public final Dist dist;
    public final IEventBus modBus = BusBuilder.builder().build();
    public final Map<String, ModContainer> mods = new LinkedHashMap<>();
    public final RecipeManager recipes = new RecipeManager();
    public final Map<EntityType<?>, EntityRendererProvider<?>> renderers = new LinkedHashMap<>();
    private final Path gameDir;

    private StandInLoader(Dist dist, Path gameDir) {
        this.dist = dist;
        this.gameDir = gameDir;
    }

    public static void main(String[] args) throws Exception {
        Dist dist = args.length > 0 && args[0].equalsIgnoreCase("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        StandInLoader loader = load(dist, Path.of(""));
        loader.print();
    }

    public static StandInLoader load(Dist dist, Path gameDir) throws Exception {
        StandInLoader loader = new StandInLoader(dist, gameDir);
        List<Class<?>> classes = new ArrayList<>();
        List<Path> roots = new ArrayList<>();
        for (URL url : java.util.Collections.list(StandInLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            URI uri = url.toURI();
            Path root = "jar".equals(uri.getScheme()) ? FileSystems.newFileSystem(uri, Map.of()).getPath("/") : Path.of(uri).getParent().getParent();
            TomlArray mods = Toml.parse(root.resolve("META-INF/neoforge.mods.toml")).getArray("mods");
            for (int i = 0; mods != null && i < mods.size(); i++) {
                String modId = mods.getTable(i).getString("modId");
                loader.mods.put(modId, new ModContainer(modId));
            }
            roots.add(root);
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.');
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, StandInLoader.class.getClassLoader()));
                }
            }
        }
        List<Class<?>> modClasses = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && loader.mods.containsKey(c.getAnnotation(Mod.class).value())
                        && List.of(c.getAnnotation(Mod.class).dist()).contains(dist))
                .sorted(Comparator.comparingInt(c -> -c.getAnnotation(Mod.class).dist().length))
                .toList();
        for (Class<?> modClass : modClasses) loader.construct(modClass);
        for (Class<?> c : classes)
            if (c.isAnnotationPresent(EventBusSubscriber.class) && loader.mods.containsKey(c.getAnnotation(EventBusSubscriber.class).modid()))
                NeoForge.EVENT_BUS.register(c);
        for (Registry<?> registry : BuiltInRegistries.REGISTRY.values()) loader.modBus.post(new RegisterEvent(registry));
        // Every config, server ones included, is read here at start-up from the config folder
        // under the game folder, while NeoForge loads server configs per world when a server
        // starts.
        loader.loadConfigs();
        FMLCommonSetupEvent setup = loader.modBus.post(new FMLCommonSetupEvent());
        // Queued work runs at once on this thread, straight after the event is posted, while
        // NeoForge runs it on the main thread after the parallel setup dispatch.
        setup.getQueuedWork().forEach(Runnable::run);
        loader.modBus.post(new RegisterCapabilitiesEvent());
        loader.modBus.post(new BlockEntityTypeAddBlocksEvent());
        if (dist == Dist.CLIENT)
            loader.renderers.putAll(loader.modBus.post(new EntityRenderersEvent.RegisterRenderers()).getRenderers());
        List<String> namespaces = new ArrayList<>(List.of("minecraft"));
        namespaces.addAll(loader.mods.keySet());
        Language.load(namespaces);
        for (Path root : roots) loader.loadRecipes(root);
        return loader;
    }

    private void construct(Class<?> modClass) throws ReflectiveOperationException {
        ModContainer container = mods.get(modClass.getAnnotation(Mod.class).value());
        // The first public constructor is taken as it comes, while NeoForge requires a mod class
        // to have exactly one public constructor and fails otherwise.
        Constructor<?> constructor = modClass.getConstructors()[0];
        Object[] args = new Object[constructor.getParameterCount()];
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
            if (types[i] == IEventBus.class) args[i] = modBus;
            else if (types[i] == ModContainer.class) args[i] = container;
            else if (types[i] == Dist.class) args[i] = dist;
            else throw new IllegalStateException(modClass + " asks for a " + types[i]);
        }
        constructor.newInstance(args);
    }

    public void loadConfigs() throws IOException {
        for (ModContainer container : mods.values())
            for (ModConfig config : container.getConfigs())
                config.getSpec().load(gameDir.resolve("config").resolve(config.getFileName()));
    }

    private void loadRecipes(Path root) throws IOException {
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) return;
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                Path rel = data.relativize(file);
                if (rel.getNameCount() < 3 || !rel.getName(1).toString().equals("recipe")) continue;
                String path = rel.subpath(2, rel.getNameCount()).toString().replace('\\', '/');
                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(rel.getName(0).toString(), path.substring(0, path.length() - ".json".length()));
                recipes.load(id, JsonParser.parseString(Files.readString(file)).getAsJsonObject());
            }
        }
    }

    private void print() {
        System.out.println("Side: " + dist + "; mods: " + mods.keySet());
        BuiltInRegistries.REGISTRY.forEach((key, registry) -> {
            List<ResourceLocation> ids = registry.entries().keySet().stream().filter(id -> mods.containsKey(id.getNamespace())).toList();
            if (ids.isEmpty()) return;
            System.out.println("Registry " + key + " (" + ids.size() + "):");
            ids.forEach(id -> System.out.println("  " + id));
        });
        BuiltInRegistries.CREATIVE_MODE_TAB.entries().forEach((id, tab) -> {
            if (!mods.containsKey(id.getNamespace())) return;
            System.out.println("Creative tab " + id + " \"" + tab.getDisplayName().getString() + "\":");
            List<ItemStack> items = tab.getDisplayItems();
            for (int i = 0; i < items.size(); i++) {
                ItemStack stack = items.get(i);
                StringBuilder line = new StringBuilder("  " + (i + 1) + ". " + stack.getItem());
                ItemStack round = AutocannonCartridgeItem.getProjectileStack(stack);
                if (!round.isEmpty()) {
                    line.append(" holding ").append(round.getItem());
                    ItemStack fuze = round.get(CBCDataComponents.FUZE) == null ? ItemStack.EMPTY : round.get(CBCDataComponents.FUZE).copyOne();
                    if (!fuze.isEmpty()) line.append(" fuzed with ").append(fuze.getItem());
                }
                System.out.println(line);
            }
        });
        System.out.println("Recipes: " + recipes.getRecipes().keySet());
        renderers.forEach((type, provider) -> System.out.println("Renderer of " + type + ": "
                + provider.create(new EntityRendererProvider.Context()).getClass().getSimpleName()));
    }
}
