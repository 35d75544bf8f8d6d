// Stand-in for Minecraft: text that can be styled and extended.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting style;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public MutableComponent withStyle(ChatFormatting style) {
        // Only the last formatting is kept; Minecraft merges each into the style, so colour and
        // bold both stay.
        this.style = style;
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(translatable ? Language.getInstance().getOrDefault(text) : text);
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }
}
