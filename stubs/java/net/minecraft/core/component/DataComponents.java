// Stand-in for Minecraft: the game's own stack components.
package net.minecraft.core.component;

import net.minecraft.world.item.alchemy.PotionContents;

public final class DataComponents {
    /**
     * This component type is not registered in any registry in this stub, unlike Minecraft.
     */
    public static final DataComponentType<PotionContents> POTION_CONTENTS = DataComponentType.<PotionContents>builder()
            .persistent(PotionContents.CODEC).networkSynchronized(PotionContents.STREAM_CODEC).build();

    private DataComponents() {}
}
