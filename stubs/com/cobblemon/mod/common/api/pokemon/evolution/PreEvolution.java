// Stand-in for Cobblemon's PreEvolution: the species a species evolves from.
package com.cobblemon.mod.common.api.pokemon.evolution;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.Species;

import net.minecraft.class_2960;

public record PreEvolution(class_2960 species) {
    public Species getSpecies() { return PokemonSpecies.getByIdentifier(species); }
}
