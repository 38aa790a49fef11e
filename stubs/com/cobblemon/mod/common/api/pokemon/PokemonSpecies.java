// Stand-in for Cobblemon's PokemonSpecies registry, loaded from species.json beside this file.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.api.pokemon.evolution.PreEvolution;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.pokemon.Species;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.class_2960;

public final class PokemonSpecies {
    public static final PokemonSpecies INSTANCE = new PokemonSpecies();
    private static final Map<class_2960, Species> SPECIES = new LinkedHashMap<>();

    static {
        var reader = new InputStreamReader(PokemonSpecies.class.getResourceAsStream("species.json"), StandardCharsets.UTF_8);
        for (var entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
            JsonObject json = entry.getValue().getAsJsonObject();
            class_2960 id = class_2960.method_60655("cobblemon", entry.getKey());
            Set<String> labels = new TreeSet<>();
            json.getAsJsonArray("labels").forEach(label -> labels.add(label.getAsString()));
            Map<Stats, Integer> stats = new EnumMap<>(Stats.class);
            var values = json.getAsJsonArray("stats");
            for (Stats stat : Stats.values()) stats.put(stat, values.get(stat.ordinal()).getAsInt());
            JsonElement pre = json.get("pre");
            SPECIES.put(id, new Species(id, json.get("name").getAsString(), json.get("dex").getAsInt(), labels, stats,
                    pre == null ? null : new PreEvolution(class_2960.method_60655("cobblemon", pre.getAsString()))));
        }
    }

    private PokemonSpecies() {}

    public static Species getByIdentifier(class_2960 id) { return SPECIES.get(id); }
    /**
     * Returns every loaded species, whereas Cobblemon's getImplemented keeps only the species
     * whose data marks them as implemented.
     */
    public static Collection<Species> getImplemented() { return SPECIES.values(); }
}
