/*
 * Builds a weighted species pool for every egg type and encodes them all into one compound. A type
 * uses its configured pool when one exists or when it is a habitat; otherwise all implemented
 * species are tiered through EggBalance and weighted with the configured rarity weights.
 * encodeCatalog then normalizes ids, merges duplicates and stores each distinct pool once.
 */
package net.dorvator.item;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.dorvator.DorvaTor;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;

public final class EggPools {
    private EggPools() {}

    public static List<Map.Entry<String, Integer>> resolve(EggType type) {
        var configured = DorvaTor.CONFIG.pools.get(type.id);
        List<Map.Entry<String, Integer>> result = new ArrayList<>();
        // A habitat type with no configured pool gets an empty list instead of the tiered
        // fallback.
        if (configured != null || type.isHabitat()) {
            if (configured != null) for (var entry : configured.entrySet()) {
                class_2960 id = identifier(entry.getKey());
                // An entry is kept only if its key parses, its weight is 1 to 1,000,000 and
                // PokemonSpecies knows the id. The key is stored as written, so short and prefixed
                // forms can both appear until encodeCatalog merges them.
                if (id != null && entry.getValue() != null && entry.getValue() > 0
                        && entry.getValue() <= 1_000_000 && PokemonSpecies.getByIdentifier(id) != null) result.add(Map.entry(entry.getKey(), entry.getValue()));
            }
        } else {
            Map<String, List<String>> buckets = new HashMap<>();
            for (var species : PokemonSpecies.getImplemented()) {
                var root = species;
                // The loop walks pre-evolutions up to the root; seen stops the walk when an id
                // repeats, so a cyclic chain cannot loop forever.
                Set<String> seen = new HashSet<>();
                while (root.getPreEvolution() != null && seen.add(root.getResourceIdentifier().toString())) {
                    var parent = root.getPreEvolution().getSpecies();
                    if (parent == null) break;
                    root = parent;
                }
                buckets.computeIfAbsent(EggBalance.tier(species.getLabels(), root.getLabels(), root.getResourceIdentifier().method_12832(), species.getBaseStats().values().stream().mapToInt(Integer::intValue).sum(), species.getPreEvolution() != null), ignored -> new ArrayList<>()).add(species.getResourceIdentifier().toString());
            }
            result.addAll(EggBalance.weights(buckets, DorvaTor.CONFIG.rarityWeights));
        }
        result.sort(Map.Entry.comparingByKey());
        return result;
    }

    public static class_2960 identifier(String value) {
        // Bare names get the cobblemon namespace, so "eevee" and "cobblemon:eevee" give the same
        // result; resolve discards keys for which this yields null.
        return value == null ? null : class_2960.method_12829(value.contains(":") ? value : "cobblemon:" + value);
    }

    public static class_2487 catalog() {
        Map<EggType, List<Map.Entry<String, Integer>>> resolved = new EnumMap<>(EggType.class);
        for (var type : EggType.values()) resolved.put(type, resolve(type));
        return encodeCatalog(resolved);
    }

    /**
     * resolved must hold a list for every EggType, since each one is read without a null check.
     */
    static class_2487 encodeCatalog(Map<EggType, List<Map.Entry<String, Integer>>> resolved) {
        class_2487 root = new class_2487();
        class_2487 pools = new class_2487(), eggs = new class_2487();
        // Identical pools are written once and shared by name.
        Map<List<Map.Entry<String, Long>>, String> names = new HashMap<>();
        for (var type : EggType.values()) {
            // The TreeMap sums the weights of ids that normalize alike and orders them, so equal
            // pools give equal keys. Summing as long keeps large totals from overflowing.
            Map<String, Long> merged = new TreeMap<>();
            for (var entry : resolved.get(type)) merged.merge(identifier(entry.getKey()).toString(), entry.getValue().longValue(), Long::sum);
            var key = List.copyOf(merged.entrySet());
            String name = names.get(key);
            if (name == null) {
                // Names run pool_0, pool_1 and so on, in order of first appearance across EggType
                // order; later types with the same content reuse the name, so all empty pools
                // share one.
                name = "pool_" + names.size();
                names.put(key, name);
                class_2499 entries = new class_2499();
                for (var entry : key) {
                    class_2487 item = new class_2487();
                    item.method_10582("Id", entry.getKey());
                    item.method_10544("Weight", entry.getValue());
                    entries.add(item);
                }
                pools.method_10566(name, entries);
            }
            eggs.method_10582(type.id, name);
        }
        root.method_10566("Pools", pools);
        root.method_10566("Eggs", eggs);
        return root;
    }
}
