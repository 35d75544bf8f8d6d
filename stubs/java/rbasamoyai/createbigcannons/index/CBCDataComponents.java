// Stand-in for Create Big Cannons: its stack components.
package rbasamoyai.createbigcannons.index;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.component.ItemContainerContents;

/**
 * Stack component types holding a fuze or a cartridge round.
 */
public final class CBCDataComponents {
    public static final DataComponentType<ItemContainerContents> FUZE = DataComponentType.<ItemContainerContents>builder().build();
    public static final DataComponentType<ItemContainerContents> CARTRIDGE_ROUND = DataComponentType.<ItemContainerContents>builder().build();

    private CBCDataComponents() {}
}
