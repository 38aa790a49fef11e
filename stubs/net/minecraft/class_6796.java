// Stand-in for Minecraft's PlacedFeature: read from data/*/worldgen/placed_feature with its configured feature;
// runs the feature after its placement steps (in_square moves the origin within the chunk; biome is checked by the caller).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class class_6796 {
    private static Map<class_2960, JsonObject> configured;
    private static Map<class_2960, JsonObject> placed;

    public final class_3031<class_3111> feature;
    private final List<String> placement = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private class_6796(JsonObject json) {
        JsonObject config = configured.get(class_2960.method_12829(json.get("feature").getAsString()));
        feature = (class_3031<class_3111>) class_7923.field_41144.method_10223(class_2960.method_12829(config.get("type").getAsString()));
        if (feature == null) throw new IllegalStateException("Unknown feature " + config.get("type"));
        for (JsonElement step : json.getAsJsonArray("placement")) placement.add(step.getAsJsonObject().get("type").getAsString());
    }

    /** The placed feature a key names, or null. */
    public static synchronized class_6796 get(class_5321<class_6796> key) {
        if (placed == null) {
            configured = DataFiles.find("data", "worldgen/configured_feature");
            placed = DataFiles.find("data", "worldgen/placed_feature");
        }
        JsonObject json = placed.get(key.method_29177());
        return json == null ? null : new class_6796(json);
    }

    public boolean generate(class_5281 world, class_5819 random, class_2338 chunkOrigin) {
        class_2338 origin = chunkOrigin;
        for (String step : placement)
            if (step.equals("minecraft:in_square")) origin = origin.method_10069(random.method_43048(16), 0, random.method_43048(16));
        return feature.method_13151(new class_5821<>(world, random, origin, class_3111.field_13603));
    }
}
