// Stand-in for Cobblemon's IVs: an individual value for each stat.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.pokemon.stats.Stats;

import java.util.EnumMap;
import java.util.Map;

public final class IVs {
    private final Map<Stats, Integer> values = new EnumMap<>(Stats.class);

    public void set(Stats stat, int value) { values.put(stat, value); }
    public int getOrDefault(Stats stat) { return values.getOrDefault(stat, 0); }
    public int total() { return values.values().stream().mapToInt(Integer::intValue).sum(); }
}
