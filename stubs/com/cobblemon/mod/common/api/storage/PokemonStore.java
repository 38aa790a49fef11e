// Stand-in for Cobblemon's PokemonStore: a fixed number of slots.
package com.cobblemon.mod.common.api.storage;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.UUID;

public abstract class PokemonStore {
    private final Pokemon[] slots;

    protected PokemonStore(int size) { slots = new Pokemon[size]; }

    /** Puts the Pokémon in the first free slot; false when there is none. */
    public boolean add(Pokemon pokemon) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                slots[i] = pokemon;
                return true;
            }
        }
        return false;
    }

    public Pokemon get(UUID uuid) {
        for (Pokemon pokemon : slots) if (pokemon != null && pokemon.getUuid().equals(uuid)) return pokemon;
        return null;
    }
}
