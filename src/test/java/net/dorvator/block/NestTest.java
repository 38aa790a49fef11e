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
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.dorvator.DorvaTor;
import net.dorvator.TestGame;
import net.dorvator.journal.JournalData;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5455;
import org.junit.jupiter.api.Test;

class NestTest {
    private static String fresh(int x, String egg, String... lines) {
        return TestGame.fresh(x, 0, "/losteggs kit", "place " + x + " 64 2", "hold " + egg, "use " + x + " 64 2") + TestGame.run(lines);
    }

    private static List<Pokemon> party() { return Cobblemon.INSTANCE.getStorage().getParty(PLAYER).toList(); }

    private static int count(String item) {
        int total = 0;
        for (int slot = 0; slot < 37; slot++)
            if (PLAYER.method_31548().method_5438(slot).method_31574(net.minecraft.class_7923.field_41178.method_10223(DorvaTor.id(item))))
                total += PLAYER.method_31548().method_5438(slot).method_7947();
        return total;
    }

    @Test
    void incubationGrowsEachSecondAndTheOperatorCanFinishIt() {
        String out = fresh(3000, "forest_egg", "use 3000 64 2");
        assertTrue(out.contains("[action bar] Forest Egg [||||||||||] 0% • 5m 0s left • Likes leaves around the nest."), out);
        assertTrue(TestGame.run("tick 1200", "use 3000 64 2").contains("20% • 4m 0s left"));
        assertTrue(TestGame.run("hold cave_egg", "use 3000 64 2").contains("This nest already holds an egg."));
        assertTrue(TestGame.run("look 3000 64 2", "/losteggs hatch").contains("[action bar] Your Forest Egg is ready to hatch at 3000, 64, 2!"));
        assertTrue(TestGame.run("look 3000 70 0", "/losteggs hatch").contains("[chat] Look at a nest to hatch its egg."));
        assertTrue(JournalData.get(PLAYER).snapshot(PLAYER).method_10562("Seen").method_10577("forest"));
    }

    @Test
    void careSpeedsProgressByTheConfigMultiplier() {
        double before = DorvaTor.CONFIG.careSpeedMultiplier;
        DorvaTor.CONFIG.careSpeedMultiplier = 3;
        try {
            TestGame.fresh(3100, 0, "fill 3100 64 4 3100 64 4 oak_leaves");
            String cared = fresh(3100, "forest_egg"), plain = fresh(3110, "forest_egg", "tick 200");
            assertTrue(cared.contains("Forest Egg placed"), cared);
            String a = TestGame.run("use 3100 64 2"), b = TestGame.run("use 3110 64 2");
            assertTrue(a.contains("10% • 1m 30s left • Well cared for: 3.0× speed"), a);
            assertTrue(b.contains("3% • 4m 50s left"), b);
        } finally {
            DorvaTor.CONFIG.careSpeedMultiplier = before;
        }
    }

    @Test
    void anotherPlayersNestAndAnEmptyPoolAreRefused() {
        fresh(3200, "forest_egg");
        class_3222 other = new class_3222(HOST.server, "Other");
        other.permissionLevel = 0;
        other.sneaking = true;
        other.field_13974.method_14262(other, HOST.world, class_1799.field_8037, class_1268.MAIN_HAND, new class_3965(new class_2338(3200, 64, 2)));
        assertEquals("This nest belongs to another player.", other.actionBar.getFirst().getString());
        var before = DorvaTor.CONFIG.pools.put("forest", new LinkedHashMap<>());
        try {
            String empty = fresh(3210, "forest_egg");
            assertTrue(empty.contains("[action bar] This egg has nothing it can hatch into."), empty);
            assertEquals(1, count("forest_egg"));
        } finally {
            DorvaTor.CONFIG.pools.put("forest", before);
        }
    }

    @Test
    void hatchingDeliversThePokemonAndGivesFragmentsOncePerEgg() {
        int total = JournalData.get(PLAYER).snapshot(PLAYER).method_10550("Total");
        fresh(3300, "forest_egg", "look 3300 64 2", "/losteggs hatch", "sneak on", "use 3300 64 2", "sneak off");
        class_1799 taken = PLAYER.method_31548().method_5438(0).method_7972();
        PLAYER.method_31548().method_7394(taken.method_7972());
        int partySize = party().size();
        String started = TestGame.run("use 3300 64 2", "use 3300 64 2", "use 3300 64 2");
        assertTrue(started.contains("is ready to hatch!") && started.contains("The egg is hatching…")
                && started.contains("This egg is already hatching!"), started);
        String hatched = TestGame.run("tick 60");
        Matcher line = Pattern.compile("\\[action bar] ✦ (\\w+) hatched! • IVs (\\d+)/186 • \\+([123]) fragments\n    \\[hover] Forest Egg • IV total \\2/186\n"
                + " +HP \\d+ / Attack \\d+ / Defence \\d+ / Sp. Atk \\d+ / Sp. Def \\d+ / Speed \\d+").matcher(hatched);
        assertTrue(line.find(), hatched);
        Pokemon pokemon = party().getLast();
        assertEquals(partySize + 1, party().size());
        assertEquals(line.group(1), pokemon.getSpecies().getName());
        assertTrue(DorvaTor.CONFIG.pools.get("forest").containsKey(pokemon.getSpecies().getResourceIdentifier().method_12832()));
        assertEquals(Integer.parseInt(line.group(3)), count("eggshell_fragment") - 32);
        assertEquals(total + 1, JournalData.get(PLAYER).snapshot(PLAYER).method_10550("Total"));

        String copy = TestGame.run("hold forest_egg", "use 3300 64 2", "use 3300 64 2", "tick 60");
        assertTrue(copy.contains("hatched!") && !copy.contains("fragments"), copy);
        assertEquals(partySize + 1, party().size());
    }

    @Test
    void doubleYolkHatchesTwiceWithOneFragmentReward() {
        int partySize = party().size();
        String out = fresh(3400, "double_yolk_egg", "hold fragment_charm", "use 3400 64 2", "look 3400 64 2", "/losteggs hatch",
                "use 3400 64 2", "tick 60");
        assertTrue(out.contains(" • 1/2\n") && !out.contains("fragments"), out);
        String second = TestGame.run("tick 60");
        Matcher fragments = Pattern.compile(" • 2/2 • \\+(\\d) fragments").matcher(second);
        assertTrue(fragments.find(), second);
        assertTrue(Integer.parseInt(fragments.group(1)) >= 3, second);
        assertEquals(partySize + 2, party().size());
    }

    @Test
    void fullStorageAndWalkingAwayStopTheHatch() {
        String away = fresh(3500, "cave_egg", "look 3500 64 2", "/losteggs hatch", "use 3500 64 2", "goto 3520 64 2", "tick 1");
        assertTrue(away.contains("[action bar] Hatching cancelled: stay near the nest."), away);

        class_3222 full = new class_3222(HOST.server, "Full");
        HOST.server.method_3760().players.add(full);
        full.x = 3500.5;
        full.y = 64;
        full.z = 0.5;
        PokemonProperties caterpie = new PokemonProperties();
        caterpie.setSpecies("caterpie");
        while (Cobblemon.INSTANCE.getStorage().getParty(full).add(caterpie.create(full))) {}
        assertEquals(36, Cobblemon.INSTANCE.getStorage().getParty(full).toList().size() + Cobblemon.INSTANCE.getStorage().getPC(full).toList().size());
        TestGame.run("hold hatching_nest", "place 3502 64 2");
        full.field_13974.method_14262(full, HOST.world, new class_1799(DorvaTor.EGGS.get(net.dorvator.item.EggType.CAVE)), class_1268.MAIN_HAND,
                new class_3965(new class_2338(3502, 64, 2)));
        NestBlockEntity nest = (NestBlockEntity) HOST.world.method_8321(new class_2338(3502, 64, 2));
        nest.finishNow(full);
        full.field_13974.method_14262(full, HOST.world, class_1799.field_8037, class_1268.MAIN_HAND, new class_3965(new class_2338(3502, 64, 2)));
        TestGame.run("tick 60");
        assertEquals("Your party and PC are full: make room first.", full.actionBar.getLast().getString());
        assertTrue(nest.isReady());
    }

    @Test
    void upgradesTakeBackDropsAndSavedData() {
        String out = fresh(3600, "forest_egg", "/losteggs kit", "hold warm_lining", "use 3600 64 2", "hold warm_lining", "use 3600 64 2",
                "hold care_charm", "use 3600 64 2", "tick 100");
        assertTrue(out.contains("Installed Warm Lining.") && out.contains("That upgrade is already installed.") && out.contains("Installed Care Charm."), out);
        NestBlockEntity nest = (NestBlockEntity) HOST.world.method_8321(new class_2338(3600, 64, 2));
        class_2487 saved = nest.createNbt(class_5455.INSTANCE);
        NestBlockEntity loaded = new NestBlockEntity(nest.method_11016(), nest.method_11010());
        loaded.read(saved, class_5455.INSTANCE);
        assertEquals(saved, loaded.createNbt(class_5455.INSTANCE));
        assertTrue(saved.method_10550("Progress") > 0 && saved.method_10550("Upgrades") == 3, saved::toString);

        PLAYER.method_31548().field_7545 = 35; // an empty slot
        assertTrue(TestGame.run("sneak on", "use 3600 64 2", "sneak off").contains("You took back your Forest Egg."));
        String back = TestGame.fresh(3620, 0, "/losteggs kit", "place 3620 64 2", "hold warm_lining", "use 3620 64 2", "sneak on", "use 3620 64 2");
        assertTrue(back.contains("Upgrades removed.") && back.contains("[dropped] Warm Lining x1"), back);

        String broken = fresh(3610, "forest_egg", "hold fragment_charm", "use 3610 64 2", "fill 3610 64 2 3610 64 2 air");
        assertTrue(broken.contains("[dropped] Fragment Charm x1") && broken.contains("[dropped] Forest Egg x1"), broken);
        assertFalse(HOST.world.method_8321(new class_2338(3610, 64, 2)) instanceof NestBlockEntity);
    }
}
