// Stand-in for Minecraft's Component: a key's text is in its mod's assets/<mod id>/lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class Component {
    private final String key;
    private String appended = "";

    private Component(String key) {
        this.key = key;
    }

    public static Component translatable(String key) {
        return new Component(key);
    }

    public Component append(String text) {
        appended += text;
        return this;
    }

    public String getString() {
        // Rereads the lang file on each call, while Minecraft uses its loaded language.
        final InputStream lang = ClassLoader.getSystemResourceAsStream("assets/" + key.split("\\.")[0] + "/lang/en_us.json");
        final Map<?, ?> translations = lang == null ? Map.of() : new Gson().fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8), Map.class);
        return (translations.containsKey(key) ? translations.get(key) : key) + appended;
    }
}
