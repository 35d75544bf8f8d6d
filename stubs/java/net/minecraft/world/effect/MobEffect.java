// Stand-in for Minecraft: a status effect.
package net.minecraft.world.effect;

public class MobEffect {
    private final MobEffectCategory category;
    private final String descriptionId;

    /**
     * Minecraft derives this id from the registry name instead.
     */
    public MobEffect(MobEffectCategory category, String descriptionId) {
        this.category = category;
        this.descriptionId = descriptionId;
    }

    public MobEffectCategory getCategory() {
        return category;
    }

    public String getDescriptionId() {
        return descriptionId;
    }
}
