package dev.tormeren.safeartillery.munitions;

import dev.tormeren.safeartillery.SafeArtilleryComponents;

import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;
import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonRoundItem;
import rbasamoyai.createbigcannons.munitions.autocannon.config.AutocannonProjectilePropertiesComponent;

/**
 * Item for the "safe" AP autocannon rounds. The projectile is created from the
 * supplied entity type; if that entity is a {@link SafeKineticAutocannonProjectile},
 * the stack's applied potion is passed on to it. Properties are read from the
 * inert autocannon projectile handler.
 */
public class SafeKineticAutocannonRoundItem extends AutocannonRoundItem {

    private final Supplier<? extends EntityType<?>> entityType;

    public SafeKineticAutocannonRoundItem(Item.Properties properties, Supplier<? extends EntityType<?>> entityType) {
        super(properties);
        this.entityType = entityType;
    }

    @Override
    public AbstractAutocannonProjectile getAutocannonProjectile(ItemStack stack, Level level) {
        // The supplied type must create an AbstractAutocannonProjectile or this cast throws. If
        // create returns null, null is returned, because instanceof fails on null.
        AbstractAutocannonProjectile proj = (AbstractAutocannonProjectile) this.entityType.get().create(level);
        // Only a SafeKineticAutocannonProjectile carries an applied potion; other
        // entities pass through untouched.
        if (proj instanceof SafeKineticAutocannonProjectile safe) {
            // stack.get returns null when the component is absent; setAppliedPotion stores that as
            // EMPTY.
            safe.setAppliedPotion(stack.get(SafeArtilleryComponents.APPLIED_POTION.get()));
        }
        return proj;
    }

    @Override
    public @Nonnull AutocannonProjectilePropertiesComponent getAutocannonProperties(ItemStack itemStack) {
        // Properties come from the entity type, not the stack, so every stack of this item shares
        // them. The type needs an entry in the inert autocannon handler.
        return CBCMunitionPropertiesHandlers.INERT_AUTOCANNON_PROJECTILE
                .getPropertiesOf(this.getEntityType(itemStack))
                .autocannonProperties();
    }

    @Override
    public EntityType<?> getEntityType(ItemStack stack) {
        return this.entityType.get();
    }

    /* ---------- Tooltip: mark as terrain-safe (and show any potion) ---------- */

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> toolTip, TooltipFlag flag) {
        super.appendHoverText(stack, context, toolTip, flag);
        // Added on every stack, after the lines from the base tooltip.
        toolTip.add(Component.translatable("tooltip.safeartillery.terrain_safe")
                .withStyle(ChatFormatting.GREEN));
        // Show applied potion effects on hover, if the stack carries a non-empty potion.
        PotionContents potion = stack.get(SafeArtilleryComponents.APPLIED_POTION.get());
        // A missing component and an EMPTY potion both skip the potion lines.
        if (potion != null && !potion.equals(PotionContents.EMPTY)) {
            toolTip.add(Component.translatable("tooltip.safeartillery.potion_round")
                    .withStyle(ChatFormatting.LIGHT_PURPLE));
            // Only each effect's name is listed, coloured by its category. Amplifier and duration
            // are not shown.
            for (MobEffectInstance effect : potion.getAllEffects()) {
                toolTip.add(Component.literal(" ")
                        .append(Component.translatable(effect.getDescriptionId())
                                .withStyle(effect.getEffect().value().getCategory().getTooltipFormatting())));
            }
        }
    }
}
