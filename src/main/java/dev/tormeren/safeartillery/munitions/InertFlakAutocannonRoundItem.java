/*
 * Turns a stack of this round into its flying projectile and gives the round flak ballistics.
 * getAutocannonProjectile creates an entity of the registered INERT_FLAK_AUTOCANNON type and
 * passes on the stack's applied potion and one fuze. getEntityType returns that same type, and
 * getAutocannonProperties uses it to look up the flak entry, so the item and its entity read one
 * properties record. The tooltip always marks the round terrain-safe and lists any applied
 * potion's effects.
 */
package dev.tormeren.safeartillery.munitions;

import dev.tormeren.safeartillery.SafeArtillery;
import dev.tormeren.safeartillery.SafeArtilleryComponents;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;

import rbasamoyai.createbigcannons.index.CBCDataComponents;
import rbasamoyai.createbigcannons.index.CBCMunitionPropertiesHandlers;
import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;
import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonRoundItem;
import rbasamoyai.createbigcannons.munitions.autocannon.config.AutocannonProjectilePropertiesComponent;

/**
 * Item for the inert flak autocannon round. It carries a fuze in its FUZE component; its
 * projectile is an {@link InertFlakAutocannonProjectile} handed the stack's applied potion and that
 * fuze. Properties are read from the flak autocannon handler.
 */
public class InertFlakAutocannonRoundItem extends AutocannonRoundItem {

    public InertFlakAutocannonRoundItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public AbstractAutocannonProjectile getAutocannonProjectile(ItemStack stack, Level level) {
        // A fresh entity is made for each call, so every shot gets its own potion and fuze values.
        InertFlakAutocannonProjectile proj = SafeArtillery.INERT_FLAK_AUTOCANNON.get().create(level);
        // A missing component is stored as EMPTY by setAppliedPotion.
        proj.setAppliedPotion(stack.get(SafeArtilleryComponents.APPLIED_POTION.get()));
        // A stack without a FUZE component falls back to EMPTY contents instead of null. copyOne
        // then gives an empty stack, so an unfuzed round still gets a non-null fuze.
        proj.setFuze(stack.getOrDefault(CBCDataComponents.FUZE, ItemContainerContents.EMPTY).copyOne());
        return proj;
    }

    @Override
    public @Nonnull AutocannonProjectilePropertiesComponent getAutocannonProperties(ItemStack itemStack) {
        // The lookup is keyed by getEntityType rather than by the item. A change of entity type
        // therefore changes which flak properties entry is read.
        return CBCMunitionPropertiesHandlers.FLAK_AUTOCANNON
                .getPropertiesOf(this.getEntityType(itemStack))
                .autocannonProperties();
    }

    @Override
    public EntityType<?> getEntityType(ItemStack stack) {
        return SafeArtillery.INERT_FLAK_AUTOCANNON.get();
    }

    /* ---------- Tooltip: mark as terrain-safe (and show any potion) ---------- */

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> toolTip, TooltipFlag flag) {
        // The base lines are added first, so this mod's lines always follow them.
        super.appendHoverText(stack, context, toolTip, flag);
        toolTip.add(Component.translatable("tooltip.safeartillery.terrain_safe").withStyle(ChatFormatting.GREEN));
        PotionContents potion = stack.get(SafeArtilleryComponents.APPLIED_POTION.get());
        // A stack with no applied potion adds only the terrain-safe line. The tooltip test checks
        // this with a default instance.
        if (!AutocannonPotion.isEmpty(potion)) {
            toolTip.add(Component.translatable("tooltip.safeartillery.potion_round").withStyle(ChatFormatting.LIGHT_PURPLE));
            for (MobEffectInstance effect : potion.getAllEffects()) {
                // The leading space indents each effect under the header, giving lines such as "
                // Poison". Each name takes the colour of its effect's category.
                toolTip.add(Component.literal(" ")
                        .append(Component.translatable(effect.getDescriptionId())
                                .withStyle(effect.getEffect().value().getCategory().getTooltipFormatting())));
            }
        }
    }
}
