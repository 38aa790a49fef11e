// Stand-in for Cobblemon's PlayerPartyStore: six slots; a Pokémon that does not fit goes to the player's PC.
package com.cobblemon.mod.common.api.storage.party;

import com.cobblemon.mod.common.api.storage.PokemonStore;
import com.cobblemon.mod.common.api.storage.pc.PCStore;
import com.cobblemon.mod.common.pokemon.Pokemon;

public final class PlayerPartyStore extends PokemonStore {
    private final PCStore pc;

    public PlayerPartyStore(PCStore pc) {
        super(6);
        this.pc = pc;
    }

    @Override public boolean add(Pokemon pokemon) { return super.add(pokemon) || pc.add(pokemon); }
}
