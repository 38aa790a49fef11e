// Stand-in for Minecraft's Language: English translations from every assets/*/lang/en_us.json on the classpath.
package net.minecraft;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public final class class_2477 {
    private static Map<String, String> translations;

    private class_2477() {}

    /** The English line for a key, or null. */
    public static synchronized String translate(String key) {
        if (translations == null) {
            translations = new HashMap<>();
            DataFiles.find("assets", "lang").forEach((id, json) -> {
                if (id.method_12832().equals("en_us"))
                    for (Map.Entry<String, JsonElement> e : json.entrySet()) translations.put(e.getKey(), e.getValue().getAsString());
            });
        }
        return translations.get(key);
    }
}
