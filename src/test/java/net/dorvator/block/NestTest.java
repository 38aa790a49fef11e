/*
 * Drives hatching nests end to end through console lines and direct server calls. It covers
 * placing an egg, incubation speed from care rules and upgrades, ownership, and an empty species
 * pool. It also covers the hatch that puts Pokémon in the party and journal, double yolk eggs,
 * cancelled or blocked hatches, and what upgrades and broken nests give back. Each scenario works
 * in its own x range of the one shared world. Tests that edit DorvaTor.CONFIG undo the edit in a
 * finally block, so later tests see the previous values.
 */
package net.dorvator.block;

import static net.dorvator.TestGame.HOST;
import static net.dorvator.TestGame.PLAYER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.dorvator.DorvaTor;
import net.dorvator.TestGame;
import net.dorvator.item.MysteryEggItem;
import net.dorvator.journal.JournalData;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import org.junit.jupiter.api.Test;

class NestTest {
    /**
     * Same as the overload below, with the nest at height 64.
     */
    private static String fresh(int x, String egg, String... lines) { return fresh(x, 64, egg, lines); }

    /**
     * Resets the player at x, gives the kit, places a nest at (x, y, 2) and uses the held egg on
     * it, then runs the extra lines. Returns both outputs joined.
     */
    private static String fresh(int x, int y, String egg, String... lines) {
        String at = x + " " + y + " 2";
        return TestGame.fresh(x, 0, "/losteggs kit", "place " + at, "hold " + egg, "use " + at) + TestGame.run(lines);
    }

    /** The Pokémon saved in this compound, as the player's party holds it, or null. */
    private static Pokemon stored(class_2487 pokemon) { return Cobblemon.INSTANCE.getStorage().getParty(PLAYER).get(pokemon.method_25926("UUID")); }

    /**
     * Sums the stack sizes of the item across slots 0 to 36. The hatching test subtracts the kit's
     * 32 fragments from this total.
     */
    private static int count(String item) {
        int total = 0;
        for (int slot = 0; slot < 37; slot++)
            if (PLAYER.method_31548().method_5438(slot).method_31574(net.minecraft.class_7923.field_41178.method_10223(DorvaTor.id(item))))
                total += PLAYER.method_31548().method_5438(slot).method_7947();
        return total;
    }

    @Test
    void incubationGrowsEachSecondAndTheOperatorCanFinishIt() {
        // A fresh forest egg shows 0% with 5m 0s left. After 1200 ticks it shows 20% with 4m 0s
        // left, so a hatch at normal speed takes 6000 ticks.
        String out = fresh(3000, "forest_egg", "use 3000 64 2");
        assertTrue(out.contains("[action bar] Forest Egg [||||||||||] 0% • 5m 0s left • Likes leaves around the nest."), out);
        assertTrue(TestGame.run("tick 1200", "use 3000 64 2").contains("20% • 4m 0s left"));
        assertTrue(TestGame.run("hold cave_egg", "use 3000 64 2").contains("This nest already holds an egg."));
        // /losteggs hatch finishes the egg in the nest the player looks at. Looking where there is
        // no nest gives a chat hint instead.
        assertTrue(TestGame.run("look 3000 64 2", "/losteggs hatch").contains("[action bar] Your Forest Egg is ready to hatch at 3000, 64, 2!"));
        assertTrue(TestGame.run("look 3000 70 0", "/losteggs hatch").contains("[chat] Look at a nest to hatch its egg."));
        // After these steps the journal snapshot marks forest as seen.
        assertTrue(JournalData.get(PLAYER).snapshot(PLAYER).method_10562("Seen").method_10577("forest"));
    }

    @Test
    void careRulesAndUpgradesSetTheSpeed() {
        // leaves by a forest nest, a roof over a cave nest, mountain nests at y 100 and 99
        TestGame.fresh(3100, 0, "fill 3100 64 4 3100 64 4 oak_leaves", "fill 3120 66 2 3120 66 2 stone",
                "fill 3130 64 2 3130 99 2 stone", "fill 3132 64 2 3132 98 2 stone");
        // Saves the multiplier and sets it to 3, so a cared-for nest runs at 3.0× speed.
        double before = DorvaTor.CONFIG.careSpeedMultiplier;
        DorvaTor.CONFIG.careSpeedMultiplier = 3;
        try {
            fresh(3100, "forest_egg");
            fresh(3120, "cave_egg");
            fresh(3122, "cave_egg");
            fresh(3130, 100, "mountain_egg");
            fresh(3132, 99, "mountain_egg");
            fresh(3110, "forest_egg", "tick 200");
            // Worked numbers: 200 ticks at 3× is 600 of 6000, or 10%, leaving 5400/3 = 1800 ticks,
            // which is 1m 30s. Uncared nests reach 200/6000, or 3%, leaving 5800 ticks, which is
            // 4m 50s. The y 99 mountain nest counts as uncared because it sits below 100.
            for (String nest : new String[] {"3100 64", "3120 64", "3130 100"})
                assertTrue(TestGame.run("use " + nest + " 2").contains("10% • 1m 30s left • Well cared for: 3.0× speed"), nest);
            for (String nest : new String[] {"3110 64", "3122 64", "3132 99"})
                assertTrue(TestGame.run("use " + nest + " 2").contains("3% • 4m 50s left"), nest);
            // With both upgrades the speed is 5.625×, so the 5400 ticks left at 10% take 960
            // ticks, which is 0m 48s.
            String upgraded = TestGame.run("hold warm_lining", "use 3100 64 2", "hold care_charm", "use 3100 64 2", "use 3100 64 2");
            assertTrue(upgraded.contains("10% • 0m 48s left"), upgraded); // 1.25 × 3 × 1.5
            // A stone block two above the y 100 nest blocks the open sky, and the status then
            // shows the care hint.
            String roofed = TestGame.run("fill 3130 102 2 3130 102 2 stone", "tick 100", "use 3130 100 2");
            assertTrue(roofed.contains("Likes open sky at y 100 or higher."), roofed);
        } finally {
            DorvaTor.CONFIG.careSpeedMultiplier = before;
        }
    }

    @Test
    void anotherPlayersNestAndAnEmptyPoolAreRefused() {
        // A second player with permission 0 sneak-uses the nest with an empty hand, which takes an
        // egg back for its owner, and is refused.
        fresh(3200, "forest_egg");
        class_3222 other = new class_3222(HOST.server);
        other.permissionLevel = 0;
        other.sneaking = true;
        other.field_13974.method_14262(other, HOST.world, class_1799.field_8037, class_1268.MAIN_HAND, new class_3965(new class_2338(3200, 64, 2)));
        assertEquals("This nest belongs to another player.", other.actionBar.getFirst().getString());
        // Empties the forest pool in place. put returns the old map, so the finally block can
        // restore it.
        var before = DorvaTor.CONFIG.pools.put("forest", new LinkedHashMap<>());
        try {
            String empty = fresh(3210, "forest_egg");
            assertTrue(empty.contains("[action bar] This egg has nothing it can hatch into."), empty);
            // The refused egg is not used up, so exactly one forest egg remains.
            assertEquals(1, count("forest_egg"));
        } finally {
            DorvaTor.CONFIG.pools.put("forest", before);
        }
    }

    @Test
    void hatchingDeliversThePokemonAndGivesFragmentsOncePerEgg() {
        // Journal total before the hatch, to check that the hatch adds exactly one.
        int total = JournalData.get(PLAYER).snapshot(PLAYER).method_10550("Total");
        // Readies the egg and takes it back into slot 0 by sneak-using the nest.
        fresh(3300, "forest_egg", "look 3300 64 2", "/losteggs hatch", "sneak on", "use 3300 64 2", "sneak off");
        class_1799 taken = PLAYER.method_31548().method_5438(0).method_7972();
        // taken keeps a copy of that egg for reading its data. Another copy is given to the
        // player, and it is used at the end to show that fragments are paid once per egg.
        PLAYER.method_31548().method_7394(taken.method_7972());
        // Three uses: put the ready egg in, start the hatch, then be refused while it hatches.
        String started = TestGame.run("use 3300 64 2", "use 3300 64 2", "use 3300 64 2");
        assertTrue(started.contains("is ready to hatch!") && started.contains("The egg is hatching…")
                && started.contains("This egg is already hatching!"), started);
        String hatched = TestGame.run("tick 60");
        // The line must name the species, an IV total out of 186 and 1 to 3 fragments. The hover
        // line must repeat the same total through backreference \2 and list all six stats.
        Matcher line = Pattern.compile("\\[action bar] ✦ (\\w+) hatched!(?: ✦ Shiny!)? • IVs (\\d+)/186 • \\+([123]) fragments\n    \\[hover] Forest Egg • IV total \\2/186\n"
                + " +HP \\d+ / Attack \\d+ / Defence \\d+ / Sp. Atk \\d+ / Sp. Def \\d+ / Speed \\d+").matcher(hatched);
        assertTrue(line.find(), hatched);
        // The UUID in the egg's Pokemon compound must find the hatched Pokémon in the party, and
        // its species must match the message.
        Pokemon pokemon = stored(MysteryEggItem.data(taken).method_10562("Pokemon"));
        assertEquals(line.group(1), pokemon.getSpecies().getName());
        // The species must be a key of the forest pool, compared by the path of its identifier.
        assertTrue(DorvaTor.CONFIG.pools.get("forest").containsKey(pokemon.getSpecies().getResourceIdentifier().method_12832()));
        // Subtracts the kit's 32 fragments to leave just the reward.
        assertEquals(Integer.parseInt(line.group(3)), count("eggshell_fragment") - 32);
        class_2487 records = JournalData.get(PLAYER).snapshot(PLAYER);
        assertEquals(total + 1, records.method_10550("Total"));
        // The journal records must survive a reload unchanged.
        TestGame.run("reload");
        assertEquals(records, JournalData.get(PLAYER).snapshot(PLAYER));

        // The copied egg also hatches, but it carries the data of an already rewarded egg, so no
        // fragments line appears.
        String copy = TestGame.run("hold forest_egg", "use 3300 64 2", "use 3300 64 2", "tick 60");
        assertTrue(copy.contains("hatched!") && !copy.contains("fragments"), copy);
    }

    @Test
    void doubleYolkHatchesTwiceWithOneFragmentReward() {
        TestGame.fresh(3400, 0, "/losteggs kit", "place 3400 64 2", "hold double_yolk_egg");
        // Writes Seed 7 into the held double yolk egg's data before it is placed, which fixes the
        // fragment reward.
        class_2487 seed = new class_2487();
        seed.method_10544("Seed", 7);
        MysteryEggItem.data(PLAYER.method_5998(class_1268.MAIN_HAND), seed);
        TestGame.run("use 3400 64 2");
        // Reads the egg data the nest entity shows, which holds both the Pokemon and SecondPokemon
        // compounds.
        class_2487 egg = MysteryEggItem.data(((NestBlockEntity) HOST.world.method_8321(new class_2338(3400, 64, 2))).visualEgg());
        // Installs the fragment charm before the hatch. The first of the two hatches reports 1/2
        // and gives no fragments.
        String out = TestGame.run("hold fragment_charm", "use 3400 64 2", "look 3400 64 2", "/losteggs hatch", "use 3400 64 2", "tick 60");
        assertTrue(out.contains(" • 1/2\n") && !out.contains("fragments"), out);
        // The reward comes only with the second hatch.
        String second = TestGame.run("tick 60");
        assertTrue(second.contains(" • 2/2 • +4 fragments"), second); // 1 + floorMod(7, 3), +1 for the charm, +1 for a double yolk
        assertTrue(stored(egg.method_10562("Pokemon")) != null && stored(egg.method_10562("SecondPokemon")) != null);
    }

    @Test
    void fullStorageAndWalkingAwayStopTheHatch() {
        // Moving 20 blocks away from a started hatch and letting one tick pass cancels it.
        String away = fresh(3500, "cave_egg", "look 3500 64 2", "/losteggs hatch", "use 3500 64 2", "goto 3520 64 2", "tick 1");
        assertTrue(away.contains("[action bar] Hatching cancelled: stay near the nest."), away);

        // A second player is added to the server's player list and stands about two blocks from
        // the nest at 3502.
        class_3222 full = new class_3222(HOST.server);
        HOST.server.method_3760().players.add(full);
        full.x = 3500.5;
        full.y = 64;
        full.z = 0.5;
        PokemonProperties caterpie = new PokemonProperties();
        caterpie.setSpecies("caterpie");
        // Adds caterpies until add returns false, leaving no room for a hatched Pokémon.
        while (Cobblemon.INSTANCE.getStorage().getParty(full).add(caterpie.create(full))) {}
        TestGame.run("hold hatching_nest", "place 3502 64 2");
        full.field_13974.method_14262(full, HOST.world, new class_1799(DorvaTor.EGGS.get(net.dorvator.item.EggType.CAVE)), class_1268.MAIN_HAND,
                new class_3965(new class_2338(3502, 64, 2)));
        NestBlockEntity nest = (NestBlockEntity) HOST.world.method_8321(new class_2338(3502, 64, 2));
        // finishNow readies the egg for this player, an empty-hand use starts the hatch, and after
        // 60 ticks delivery is refused.
        nest.finishNow(full);
        full.field_13974.method_14262(full, HOST.world, class_1799.field_8037, class_1268.MAIN_HAND, new class_3965(new class_2338(3502, 64, 2)));
        TestGame.run("tick 60");
        assertEquals("Your party and PC are full: make room first.", full.actionBar.getLast().getString());
        // The egg stays ready in the nest after the refusal.
        assertTrue(nest.isReady());
    }

    @Test
    void upgradesTakeBackDropsAndSavedData() {
        // Leaves beside the nest, then an egg with a warm lining, a refused second lining and a
        // care charm.
        TestGame.fresh(3600, 0, "fill 3600 64 4 3600 64 4 oak_leaves");
        String out = fresh(3600, "forest_egg", "/losteggs kit", "hold warm_lining", "use 3600 64 2", "hold warm_lining", "use 3600 64 2",
                "hold care_charm", "use 3600 64 2", "tick 100");
        assertTrue(out.contains("Installed Warm Lining.") && out.contains("That upgrade is already installed.") && out.contains("Installed Care Charm."), out);
        TestGame.run("hold"); // an empty hand
        String saved = TestGame.run("use 3600 64 2");
        assertTrue(saved.contains("• upgrades: 3.75× speed"), saved);
        // The status line read with an empty hand must be identical after a reload, so upgrades
        // and progress are saved.
        TestGame.run("reload");
        assertEquals(saved, TestGame.run("use 3600 64 2"));
        // 1600 more ticks finish the egg at the upgraded speed.
        assertTrue(TestGame.run("tick 1600").contains("Your Forest Egg is ready to hatch at 3600, 64, 2!"));

        // A sneak-use by the owner takes the ready egg back.
        assertTrue(TestGame.run("sneak on", "use 3600 64 2", "sneak off").contains("You took back your Forest Egg."));
        // On an empty nest with an upgrade, a sneak-use removes the upgrades and drops them.
        String back = TestGame.fresh(3620, 0, "/losteggs kit", "place 3620 64 2", "hold warm_lining", "use 3620 64 2", "sneak on", "use 3620 64 2");
        assertTrue(back.contains("Upgrades removed.") && back.contains("[dropped] Warm Lining x1"), back);

        // Replacing the nest with air drops its installed charm and its egg, and leaves no nest
        // block entity behind.
        String broken = fresh(3610, "forest_egg", "hold fragment_charm", "use 3610 64 2", "fill 3610 64 2 3610 64 2 air");
        assertTrue(broken.contains("[dropped] Fragment Charm x1") && broken.contains("[dropped] Forest Egg x1"), broken);
        assertFalse(HOST.world.method_8321(new class_2338(3610, 64, 2)) instanceof NestBlockEntity);
    }
}
