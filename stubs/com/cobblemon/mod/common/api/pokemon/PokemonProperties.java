// Stand-in for Cobblemon's PokemonProperties: species, level, shininess, scale and IVs that create a Pokémon.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.IVs;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class PokemonProperties {
    private String species;
    private Integer level;
    private Boolean shiny;
    private Float scaleModifier;
    private IVs ivs;

    public void setSpecies(String species) { this.species = species; }
    public void setLevel(Integer level) { this.level = level; }
    public void setShiny(Boolean shiny) { this.shiny = shiny; }
    public void setScaleModifier(Float scale) { this.scaleModifier = scale; }
    public void setIvs(IVs ivs) { this.ivs = ivs; }

    /** A new Pokémon (new UUID) with what is set. */
    public Pokemon create(class_3222 player) {
        class_2960 id = species == null ? null : class_2960.method_12829(species.contains(":") ? species : "cobblemon:" + species);
        Species found = id == null ? null : PokemonSpecies.getByIdentifier(id);
        if (found == null) throw new IllegalArgumentException("Unknown species " + species);
        Pokemon pokemon = new Pokemon();
        pokemon.setSpecies(found);
        if (level != null) pokemon.setLevel(level);
        if (shiny != null) pokemon.setShiny(shiny);
        if (scaleModifier != null) pokemon.setScaleModifier(scaleModifier);
        if (ivs != null) pokemon.setIvs(ivs);
        return pokemon;
    }
}
