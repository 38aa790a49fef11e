/*
 * Tests world generation and loot through console commands. gen runs the mod's features on one
 * chunk at a given x with a biome and seed and prints each nest it places, which NEST parses. loot
 * rolls a chest table with a seed, and the nest finders are used against generated nests. Tests
 * change DorvaTor.CONFIG fields, and defaults replaces the whole config after each test.
 */
package net.dorvator.world;

import static net.dorvator.TestGame.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.dorvator.DorvaTor;
import net.dorvator.TestGame;
import net.dorvator.config.LostEggsConfig;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class WorldTest {
    /**
     * Groups: 1 is the nest kind and 2 to 4 are x, y and z. Group 6 is the egg variant or null
     * when the nest is empty, and group 7 is the discovery marker or null.
     */
    private static final Pattern NEST = Pattern.compile("dorvator:(\\w+)_nest: dorvator:hatching_nest at (-?\\d+), (-?\\d+), (-?\\d+) (holding dorvator:(\\w+)_egg|empty)( \\(discovery\\))?");

    @AfterEach
    void defaults() { DorvaTor.CONFIG = new LostEggsConfig(); }

    /**
     * Steps one chunk, 16 blocks, per run.
     */
    private static List<MatchResult> gen(int x0, int chunks, String biome) { return gen(x0, chunks, biome, 16); }

    /** Runs gen n times, seeds 0 to n-1, stepping x from x0, and returns the nests placed. */
    private static List<MatchResult> gen(int x0, int n, String biome, int step) {
        List<MatchResult> nests = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Matcher m = NEST.matcher(run("gen " + (x0 + step * i) + " 0 " + biome + " " + i));
            while (m.find()) nests.add(m.toMatchResult());
        }
        return nests;
    }

    @Test
    void featuresPlaceWildNestsInTheirHabitat() {
        TestGame.fresh(0, 0);
        List<MatchResult> forest = gen(16000, 60, "forest");
        // Default chances give some forest nests but fewer than 20 in 60 chunks, all at y 64.
        assertTrue(forest.size() > 0 && forest.size() < 20, () -> forest.size() + " forest nests in 60 chunks");
        assertTrue(forest.stream().allMatch(m -> m.group(1).equals("forest") && m.group(3).equals("64")));
        // Plains never gets forest nests.
        assertTrue(gen(16000, 60, "plains").stream().noneMatch(m -> m.group(1).equals("forest")));

        // With every chunk chance forced to 1, the plains chunks at 18000 still get no nest.
        DorvaTor.CONFIG.caveChunkChance = DorvaTor.CONFIG.mountainChunkChance = DorvaTor.CONFIG.forestChunkChance = 1;
        assertTrue(gen(18000, 10, "plains").isEmpty());
        // After air is carved from y 40 to 50, re-running one chunk (step 0) with seeds 0 to 9
        // gives only cave nests at y 40.
        run("fill 18160 40 0 18175 50 15 air");
        List<MatchResult> cave = gen(18160, 10, "plains", 0);
        assertFalse(cave.isEmpty());
        assertTrue(cave.stream().allMatch(m -> m.group(1).equals("cave") && m.group(3).equals("40")));

        // Jagged peaks alone gives no mountain nest. Filling stone up to y 89 gives one at y 90,
        // and the same stone in a forest biome gives none.
        assertTrue(gen(19000, 10, "jagged_peaks").stream().noneMatch(m -> m.group(1).equals("mountain")));
        run("fill 19200 64 0 19215 89 15 stone");
        List<MatchResult> mountain = gen(19200, 5, "jagged_peaks", 0);
        assertTrue(mountain.stream().anyMatch(m -> m.group(1).equals("mountain") && m.group(3).equals("90")), mountain::toString);
        assertTrue(gen(19200, 1, "forest").stream().noneMatch(m -> m.group(1).equals("mountain")));

        // 80 forest chunks at default chances must include a discovery nest, an egg of another
        // variant and an empty nest.
        List<MatchResult> many = gen(20000, 80, "forest");
        assertTrue(many.stream().anyMatch(m -> m.group(7) != null), "a discovery nest");
        assertTrue(many.stream().anyMatch(m -> m.group(6) != null && !m.group(6).equals("forest")), "another variant");
        assertTrue(many.stream().anyMatch(m -> m.group(6) == null), "an empty nest");

        DorvaTor.CONFIG.generateNests = false;
        // With generateNests false, nothing is placed, even at the spots that gave cave and
        // mountain nests above.
        assertTrue(gen(19200, 3, "jagged_peaks").isEmpty() && gen(18160, 3, "plains").isEmpty() && gen(22000, 3, "forest").isEmpty());
    }

    /** Every forest chunk gets a nest with a plain egg, its variant picked from these weights. */
    private static void everyChunkAnEgg(Object... weights) {
        TestGame.fresh(0, 0);
        DorvaTor.CONFIG.forestChunkChance = 1;
        DorvaTor.CONFIG.wildEggChance = 1;
        DorvaTor.CONFIG.discoveryNestChance = 0;
        DorvaTor.CONFIG.doubleYolkChance = 0;
        DorvaTor.CONFIG.wildVariantWeights = new LinkedHashMap<>();
        // The weights come in name, weight pairs, and are kept in order in a LinkedHashMap.
        for (int i = 0; i < weights.length; i += 2) DorvaTor.CONFIG.wildVariantWeights.put((String) weights[i], (Integer) weights[i + 1]);
    }

    @Test
    void variantWeightsPickTheWildEgg() {
        // With habitat at 0 and giant at 1, every egg is giant, even in taiga.
        everyChunkAnEgg("habitat", 0, "giant", 1);
        assertTrue(gen(24000, 10, "taiga").stream().allMatch(m -> "giant".equals(m.group(6))));
        // With habitat as the only entry, at weight 0, every jungle egg is still a forest egg.
        DorvaTor.CONFIG.wildVariantWeights = new LinkedHashMap<>(java.util.Map.of("habitat", 0));
        assertTrue(gen(24200, 10, "jungle").stream().allMatch(m -> "forest".equals(m.group(6))));
        // doubleYolkChance 1 makes every egg a double yolk.
        DorvaTor.CONFIG.doubleYolkChance = 1;
        assertTrue(gen(24400, 5, "forest").stream().allMatch(m -> "double_yolk".equals(m.group(6))));
    }

    /**
     * Rolls the table with seeds 0 to seeds-1 and counts the rolls ending in the egg. Any other
     * ending fails, so "-" allows only nothing.
     */
    private static long eggs(String table, int seeds, String egg) {
        long count = 0;
        for (int seed = 0; seed < seeds; seed++) {
            String out = run("loot " + table + " " + seed);
            assertTrue(out.endsWith(": nothing\n") || out.endsWith(": " + egg + " x1\n"), out);
            if (!out.endsWith(": nothing\n")) count++;
        }
        return count;
    }

    @Test
    void structureChestsGainAnEggPool() {
        TestGame.fresh(0, 0);
        long dungeon = eggs("chests/simple_dungeon", 100, "Random Egg");
        // At default odds, between 4 and 29 of 100 dungeon rolls hold a Random Egg.
        assertTrue(dungeon > 3 && dungeon < 30, dungeon + " of 100");
        assertEquals(0, eggs("chests/village/village_desert_house", 40, "-"));
        DorvaTor.CONFIG.structureEggChanceMultiplier = 10;
        // A multiplier of 10 gives a High-IV Egg in every stronghold library roll. A multiplier of
        // 0, or structureEggLoot set to false, gives none.
        assertEquals(20, eggs("chests/stronghold_library", 20, "High-IV Egg"));
        DorvaTor.CONFIG.structureEggChanceMultiplier = 0;
        assertEquals(0, eggs("chests/ancient_city", 20, "-"));
        DorvaTor.CONFIG.structureEggChanceMultiplier = 10;
        DorvaTor.CONFIG.structureEggLoot = false;
        assertEquals(0, eggs("chests/ancient_city", 20, "-"));
    }

    @Test
    void findersPointToTheNearestWildEgg() {
        everyChunkAnEgg("habitat", 1);
        MatchResult nest = gen(26000, 1, "forest").getFirst();
        // Standing 20 blocks west of the first forest chunk's nest at the same z, the basic finder
        // reports it east, 20 blocks away.
        int x = Integer.parseInt(nest.group(2)), z = Integer.parseInt(nest.group(4));
        TestGame.fresh(x - 20, z, "/losteggs kit", "hold nest_finder");
        assertTrue(run("use").contains("[action bar] Nest: E, 20 blocks, at your level"));
        // A second use right away prints no action bar line, while one after 30 ticks does.
        assertFalse(run("use").contains("[action bar]"));
        // 60 blocks is beyond the basic finder's 48, and 60 more ticks print the same message
        // again without another use.
        assertTrue(run("goto " + (x - 60) + " 64 " + z, "tick 30", "use").contains("No wild nest with an egg within 48 blocks."));
        assertTrue(run("tick 60").contains("No wild nest with an egg within 48 blocks."));
        // The attuned finder, range 96, does not report the forest nest 20 blocks away, but does
        // find the High-IV nest below.
        assertTrue(run("hold attuned_finder", "goto " + (x - 20) + " 64 " + z, "use").contains("No wild nest with an egg within 96 blocks."));

        DorvaTor.CONFIG.wildVariantWeights = new LinkedHashMap<>(java.util.Map.of("high_iv", 1));
        // Five chunks further east, with only high_iv weighted, the nest holds a High-IV egg.
        MatchResult rare = gen(26000 + 16 * 5, 1, "forest").getFirst();
        int rx = Integer.parseInt(rare.group(2)), rz = Integer.parseInt(rare.group(4));
        // From 90 blocks west and 10 blocks higher, the attuned finder points east and below.
        String far = run("goto " + (rx - 90) + " 74 " + rz, "tick 30", "use");
        assertTrue(far.contains("Nest: E, 90 blocks, below you"), far);
        // Using the wild nest's block gives its egg to the player.
        String found = run("goto " + rx + " 64 " + (rz - 1), "use " + rx + " 64 " + rz);
        assertTrue(found.contains("[action bar] You found a wild High-IV Egg!"), found);
        assertTrue(run("inv").contains("High-IV Egg x1"));
    }
}
