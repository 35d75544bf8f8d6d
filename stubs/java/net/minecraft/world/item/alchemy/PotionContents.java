// Stand-in for Minecraft: the potion a stack or fluid carries.
package net.minecraft.world.item.alchemy;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;

/**
 * Holds only the potion here, unlike Minecraft, whose record also carries a custom colour and
 * custom effects that getAllEffects includes.
 */
public record PotionContents(Optional<Holder<Potion>> potion) {
    public static final PotionContents EMPTY = new PotionContents(Optional.empty());

    public static final Codec<PotionContents> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, PotionContents input) {
            return DataResult.success(ops.createString(input.potion.map(p -> String.valueOf(BuiltInRegistries.POTION.getKey(p.value()))).orElse("")));
        }

        @Override
        public <T> DataResult<PotionContents> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).result().map(PotionContents::byId)
                    .orElseGet(() -> DataResult.error("Not a potion: " + input));
        }
    };

    public static final StreamCodec<RegistryFriendlyByteBuf, PotionContents> STREAM_CODEC = StreamCodec.of(
            (buf, contents) -> buf.writeUtf(contents.potion.map(p -> String.valueOf(BuiltInRegistries.POTION.getKey(p.value()))).orElse("")),
            buf -> byId(buf.readUtf()).result().orElse(EMPTY));

    public PotionContents(Holder<Potion> potion) {
        this(Optional.of(potion));
    }

    private static DataResult<PotionContents> byId(String id) {
        if (id.isEmpty()) return DataResult.success(EMPTY);
        Potion potion = BuiltInRegistries.POTION.get(ResourceLocation.parse(id));
        return potion == null ? DataResult.error("Unknown potion " + id) : DataResult.success(new PotionContents(Holder.direct(potion)));
    }

    public List<MobEffectInstance> getAllEffects() {
        return potion.map(p -> p.value().getEffects()).orElse(List.of());
    }

    public boolean hasEffects() {
        return !getAllEffects().isEmpty();
    }
}
