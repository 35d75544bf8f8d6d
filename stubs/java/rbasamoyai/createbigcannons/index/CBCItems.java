// Stand-in for Create Big Cannons: its fuzes and the autocannon cartridge.
package rbasamoyai.createbigcannons.index;

import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonCartridgeItem;
import rbasamoyai.createbigcannons.munitions.fuzes.DelayedImpactFuzeItem;
import rbasamoyai.createbigcannons.munitions.fuzes.DelayedInertiaFuzeItem;
import rbasamoyai.createbigcannons.munitions.fuzes.ImpactFuzeItem;
import rbasamoyai.createbigcannons.munitions.fuzes.InertiaFuzeItem;
import rbasamoyai.createbigcannons.munitions.fuzes.ProximityFuzeItem;
import rbasamoyai.createbigcannons.munitions.fuzes.TimedFuzeItem;
import rbasamoyai.createbigcannons.munitions.fuzes.WiredFuzeItem;

/**
 * Registers each fuze item and the autocannon cartridge under the createbigcannons namespace when
 * the class loads, and wraps every item in an Entry whose asStack gives a new single stack.
 */
public final class CBCItems {
    public static final Entry<ImpactFuzeItem> IMPACT_FUZE = register("impact_fuze", ImpactFuzeItem::new);
    public static final Entry<TimedFuzeItem> TIMED_FUZE = register("timed_fuze", TimedFuzeItem::new);
    public static final Entry<ProximityFuzeItem> PROXIMITY_FUZE = register("proximity_fuze", ProximityFuzeItem::new);
    public static final Entry<InertiaFuzeItem> INERTIA_FUZE = register("inertia_fuze", InertiaFuzeItem::new);
    public static final Entry<DelayedImpactFuzeItem> DELAYED_IMPACT_FUZE = register("delayed_impact_fuze", DelayedImpactFuzeItem::new);
    public static final Entry<DelayedInertiaFuzeItem> DELAYED_INERTIA_FUZE = register("delayed_inertia_fuze", DelayedInertiaFuzeItem::new);
    public static final Entry<WiredFuzeItem> WIRED_FUZE = register("wired_fuze", WiredFuzeItem::new);
    public static final Entry<AutocannonCartridgeItem> AUTOCANNON_CARTRIDGE = register("autocannon_cartridge", AutocannonCartridgeItem::new);

    private CBCItems() {}

    private static <T extends Item> Entry<T> register(String name, Function<Item.Properties, T> factory) {
        return new Entry<>(BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("createbigcannons", name), factory.apply(new Item.Properties())));
    }

    public record Entry<T extends Item>(T get) {
        public ItemStack asStack() {
            return new ItemStack(get);
        }
    }
}
