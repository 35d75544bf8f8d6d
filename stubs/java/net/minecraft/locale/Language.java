// Stand-in for Minecraft: English names read from each namespace's lang file.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Map<String, String> NAMES = new HashMap<>();
    private static final Language INSTANCE = new Language();

    public static Language getInstance() {
        return INSTANCE;
    }

    /**
     * Only the en_us file of each given namespace is read, straight from the classpath, unlike the
     * Minecraft client, which loads the chosen language through resource packs.
     */
    public static void load(Iterable<String> namespaces) {
        for (String ns : namespaces) {
            try (InputStream in = Language.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json")) {
                if (in == null) continue;
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                json.entrySet().forEach(e -> NAMES.put(e.getKey(), e.getValue().getAsString()));
            } catch (Exception e) {
                throw new IllegalStateException("Unreadable lang file of " + ns, e);
            }
        }
    }

    public String getOrDefault(String key) {
        return NAMES.getOrDefault(key, key);
    }
}
