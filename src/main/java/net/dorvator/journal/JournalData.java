/*
 * Keeps a per-player egg journal as nested tagged-data compounds keyed by player UUID, held in one
 * world-wide data object that get looks up. Each public method first resolves the player's
 * compound through entry and creates named sub-sections on demand through section. After a change
 * it updates counters or flags and calls method_80. recordPokemon and completeEgg check a flag
 * stored under a Pokémon UUID or egg id before counting, so repeated calls leave totals unchanged.
 * method_75 writes the whole player map under "Players", the FACTORY loader reads that key back,
 * and snapshot copies a fixed set of keys for sending.
 */
package net.dorvator.journal;

import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.dorvator.item.EggPools;
import net.dorvator.item.EggType;
import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

/** Egg Journal catalogue, saved per player UUID in world data. */
public final class JournalData extends class_18 {

    /**
     * Root compound with one child compound per player UUID string. On load it is replaced by the
     * stored "Players" compound.
     */
    private class_2487 players = new class_2487();

    /**
     * The first function builds empty data for a new world, and the second restores players from
     * the "Players" key that method_75 writes.
     */
    private static final class_18.class_8645<JournalData> FACTORY = new class_18.class_8645<>(
            JournalData::new,
            (nbt, registries) -> {
                JournalData data = new JournalData();
                data.players = nbt.method_10562("Players");
                return data;
            },
            null
    );

    public static JournalData get(class_3222 player) {
        // Every player resolves to the same instance, stored under the name "dorvator_journal", so
        // all per-player state lives inside players.
        return player.field_13995.method_30002().method_17983()
                .method_17924(FACTORY, "dorvator_journal");
    }

    private class_2487 entry(class_3222 player) {
        String key = player.method_5667().toString();
        // A first-time player gets an empty compound, and method_80 runs even though no journal
        // value has been recorded yet.
        if (!this.players.method_10545(key)) {
            this.players.method_10566(key, new class_2487());
            this.method_80();
        }
        return this.players.method_10562(key);
    }

    private static class_2487 section(class_2487 root, String key) {
        // Creates the sub-compound if it is missing and returns the one stored in root, so writes
        // to the result land inside the player's entry.
        if (!root.method_10545(key)) root.method_10566(key, new class_2487());
        return root.method_10562(key);
    }

    /** Marks an egg type as seen (it exists, whether or not it has hatched). */
    public void discover(class_3222 player, EggType type) {
        class_2487 seen = section(entry(player), "Seen");
        // The write and method_80 happen only on the first sighting of a type, and later calls
        // change nothing.
        if (!seen.method_10577(type.id)) {
            seen.method_10556(type.id, true);
            this.method_80();
        }
    }

    /** Records a received Pokémon once per Pokémon UUID. */
    public void recordPokemon(class_3222 player, EggType type, Pokemon pokemon) {
        class_2487 entry = entry(player);

        class_2487 received = section(entry, "Received");
        String id = pokemon.getUuid().toString();
        // Deduplicates by Pokémon UUID, so recording the same Pokémon twice adds to no counter the
        // second time.
        if (received.method_10577(id)) return;
        received.method_10556(id, true);

        this.discover(player, type);

        class_2487 hatches = section(entry, "Hatches");
        hatches.method_10569(type.id, hatches.method_10550(type.id) + 1);
        entry.method_10569("Total", entry.method_10550("Total") + 1);
        if (pokemon.getShiny()) {
            entry.method_10569("Shinies", entry.method_10550("Shinies") + 1);
        }

        class_2487 species = section(entry, "Species");
        species.method_10556(pokemon.getSpecies().getResourceIdentifier().toString(), true);

        int ivTotal = pokemon.getIvs().total();
        // The absence check lets the first Pokémon set a best even with a total of 0. After that
        // only a strictly higher total replaces it, so ties keep the earlier record.
        if (!entry.method_10545("BestIV") || ivTotal > entry.method_10550("BestIV")) {
            entry.method_10569("BestIV", ivTotal);
            entry.method_10582("BestSpecies", pokemon.getSpecies().getName());
            StringBuilder spread = new StringBuilder();
            // Builds the spread in fixed stat order HP, Attack, Defence, Sp. Atk, Sp. Def, Speed,
            // giving for example "31 / 0 / 15 / 31 / 20 / 10".
            for (var stat : new Stats[]{
                    Stats.HP,
                    Stats.ATTACK,
                    Stats.DEFENCE,
                    Stats.SPECIAL_ATTACK,
                    Stats.SPECIAL_DEFENCE,
                    Stats.SPEED}) {
                if (!spread.isEmpty()) spread.append(" / ");
                spread.append(pokemon.getIvs().getOrDefault(stat));
            }
            entry.method_10582("BestSpread", spread.toString());
        }
        this.method_80();
    }

    /** Records an egg's completion once per player. Returns true on first completion. */
    public boolean completeEgg(class_3222 player, String eggId, int fragments) {
        class_2487 entry = entry(player);
        class_2487 completed = section(entry, "Completed");
        // A repeat completion returns false before any counter or fragment total changes.
        if (completed.method_10577(eggId)) return false;
        completed.method_10556(eggId, true);
        entry.method_10569("Eggs", entry.method_10550("Eggs") + 1);
        // Adds the given fragment count as is, whatever its value.
        entry.method_10569("FragmentsEarned", entry.method_10550("FragmentsEarned") + fragments);
        this.method_80();
        return true;
    }

    /** Lightweight snapshot of the player's journal (includes the global catalogue). */
    public class_2487 snapshot(class_3222 player) {
        class_2487 entry = entry(player);
        class_2487 out = new class_2487();
        // Only keys already present are included, so counters never set are left out rather than
        // sent as zero.
        for (String key : new String[]{"Seen", "Hatches", "Total", "Shinies", "Eggs",
                "BestIV", "BestSpecies", "BestSpread", "FragmentsEarned"}) {
            if (entry.method_10545(key)) out.method_10566(key, entry.method_10580(key).method_10707());
        }
        // SpeciesCount is the number of distinct species ids recorded in the Species section.
        out.method_10569("SpeciesCount", entry.method_10562("Species").method_10541().size());
        out.method_10566("Catalog", EggPools.catalog());
        return out;
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries) {
        // The whole players compound is stored under "Players", which is the key the FACTORY
        // loader reads.
        nbt.method_10566("Players", this.players);
        return nbt;
    }
}
