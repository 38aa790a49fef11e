// Stand-in for Minecraft's RecipeManager: the shaped and shapeless crafting recipes in data/*/recipe/.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Recipes load once, when the manager is built; types other than shaped and shapeless crafting are
 * skipped, and an ingredient names one item, with no tag form.
 */
public final class class_1863 {
    private final List<class_8786<?>> recipes = new ArrayList<>();

    class_1863() {
        DataFiles.find("data", "recipe").forEach((id, json) -> {
            String type = json.get("type").getAsString();
            JsonObject out = json.getAsJsonObject("result");
            class_1799 result = new class_1799(item(out.get("id").getAsString()), out.has("count") ? out.get("count").getAsInt() : 1);
            class_2371<class_1856> ingredients = new class_2371<>();
            if (type.equals("minecraft:crafting_shaped")) {
                List<String> rows = new ArrayList<>();
                for (JsonElement row : json.getAsJsonArray("pattern")) rows.add(row.getAsString());
                int width = rows.stream().mapToInt(String::length).max().orElse(0);
                for (String row : rows)
                    for (int i = 0; i < width; i++) {
                        char key = i < row.length() ? row.charAt(i) : ' ';
                        ingredients.add(key == ' ' ? new class_1856() : ingredient(json.getAsJsonObject("key").getAsJsonObject(String.valueOf(key))));
                    }
                recipes.add(new class_8786<>(id, new class_1869(width, rows.size(), ingredients, result)));
            } else if (type.equals("minecraft:crafting_shapeless")) {
                for (JsonElement entry : json.getAsJsonArray("ingredients")) ingredients.add(ingredient(entry.getAsJsonObject()));
                recipes.add(new class_8786<>(id, new class_1867(ingredients, result)));
            }
        });
    }

    private static class_1792 item(String id) {
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_12829(id));
        if (item == null) throw new IllegalStateException("Unknown item in a recipe: " + id);
        return item;
    }

    private static class_1856 ingredient(JsonObject json) { return new class_1856(new class_1799(item(json.get("item").getAsString()))); }

    public Collection<class_8786<?>> method_8126() { return recipes; }
}
