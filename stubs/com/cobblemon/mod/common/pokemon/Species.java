// Stand-in for Cobblemon's Species: Pokédex number, name, labels, base stats and pre-evolution.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.pokemon.evolution.PreEvolution;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;

import java.util.Map;
import java.util.Set;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5250;

public record Species(class_2960 getResourceIdentifier, String getName, int getNationalPokedexNumber, Set<String> getLabels,
                      Map<Stats, Integer> getBaseStats, PreEvolution getPreEvolution) {
    /**
     * Gives the stored name as literal text, where Cobblemon gives translatable text keyed from
     * the species name.
     */
    public class_5250 getTranslatedName() { return class_2561.method_43470(getName); }
}
