// Stand-in for Cobblemon's PCStore: 30 slots.
package com.cobblemon.mod.common.api.storage.pc;

import com.cobblemon.mod.common.api.storage.PokemonStore;

public final class PCStore extends PokemonStore {
    public PCStore() { super(30); }
}
