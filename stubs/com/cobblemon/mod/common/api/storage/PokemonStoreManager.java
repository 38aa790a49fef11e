// Stand-in for Cobblemon's PokemonStoreManager: each player's party and PC.
package com.cobblemon.mod.common.api.storage;

import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCStore;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;

public final class PokemonStoreManager {
    /**
     * These stores live only in the two maps for the life of the process and are never written
     * anywhere, unlike Cobblemon's manager, which loads and saves them through its storage.
     */
    private final Map<UUID, PCStore> pcs = new HashMap<>();
    private final Map<UUID, PlayerPartyStore> parties = new HashMap<>();

    public PCStore getPC(class_3222 player) { return pcs.computeIfAbsent(player.method_5667(), id -> new PCStore()); }

    public PlayerPartyStore getParty(class_3222 player) {
        return parties.computeIfAbsent(player.method_5667(), id -> new PlayerPartyStore(getPC(player)));
    }
}
