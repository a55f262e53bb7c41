package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Stand-in of Minecraft's Component: a literal text, or a translation key resolved from each
 * mod's assets/MODID/lang/en_us.json with %s filled from the arguments.
 */
public class Component {
    private static Map<String, String> language;

    private final String text;
    private final Object[] args;
    private final boolean translatable;

    private Component(String text, Object[] args, boolean translatable) {
        this.text = text;
        this.args = args;
        this.translatable = translatable;
    }

    public static Component literal(String text) { return new Component(text, new Object[0], false); }

    public static Component translatable(String key, Object... args) { return new Component(key, args, true); }

    public String getString() {
        if (!translatable) return text;
        Object[] strings = new Object[args.length];
        for (int i = 0; i < args.length; i++) strings[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        // String.format fills the arguments here; Minecraft's own parser fills only %s, %n$s and
        // %%.
        return String.format(language().getOrDefault(text, text), strings);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> language() {
        // Loaded once and only from en_us files here, unlike Minecraft, which follows the selected
        // language and reloads with resources.
        if (language == null) {
            language = new HashMap<>();
            FabricLoader.getInstance().getMods().forEach(mod -> {
                String file = "assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
                try (InputStream in = ClassLoader.getSystemResourceAsStream(file)) {
                    if (in == null) return;
                    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        language.putAll(new Gson().fromJson(reader, Map.class));
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
        return language;
    }
}
