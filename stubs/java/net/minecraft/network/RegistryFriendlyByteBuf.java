// Stand-in for Minecraft: a network buffer, here a queue of strings.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

public class RegistryFriendlyByteBuf {
    private final Deque<String> data = new ArrayDeque<>();

    public void writeUtf(String value) {
        data.addLast(value);
    }

    public String readUtf() {
        return data.removeFirst();
    }
}
