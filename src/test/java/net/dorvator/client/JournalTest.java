/*
 * Opens the egg journal screen and reads back what it draws. draw renders the client's current
 * screen into a 480×320 image-backed context that records texts and item positions. The tests
 * change pages and interact by sending click, key, type, scroll and drag lines at fixed screen
 * coordinates, so those coordinates match the screen's layout at that size. Tab clicks along y 52
 * select pages: 130 shows stats, 210 guides, 290 the hatchable catalogue and 380 recipes.
 */
package net.dorvator.client;

import static net.dorvator.TestGame.HOST;
import static net.dorvator.TestGame.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.List;

import net.dorvator.TestGame;
import net.dorvator.journal.JournalData;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import org.junit.jupiter.api.Test;

class JournalTest {
    /** Draws the open screen as the game would and returns the context with what was drawn. */
    private static class_332 draw() {
        class_332 context = new class_332(new BufferedImage(480, 320, BufferedImage.TYPE_INT_ARGB));
        HOST.client.field_1755.method_25394(context, 0, 0, 0);
        return context;
    }

    /**
     * Draws again on each call, so the list reflects the screen after the latest input.
     */
    private static List<String> texts() { return draw().texts; }

    @Test
    void journalOpensThroughThePayloadAndShowsItsPages() {
        TestGame.fresh(0, 0, "/losteggs kit", "/losteggs journal");
        assertInstanceOf(JournalScreen.class, HOST.client.field_1755);
        List<String> collection = texts();
        // The collection page shows one card for each of the nine variants.
        for (String card : new String[] {"Forest", "Cave", "Mountain", "Random", "Shiny", "Giant", "Pygmy", "High IV", "Double Yolk"})
            assertTrue(collection.contains(card), card);
        assertTrue(collection.contains("Likes leaves around the nest."));
        // Clicking at 200,80 selects the Cave card and shows its details.
        run("click 200 80");
        assertTrue(texts().contains("Cave Egg") && texts().contains("Likes the dark under a roof (light 7 or less)."));

        // A journal built from a new player's snapshot shows all nine cards as ???.
        class_3222 stranger = new class_3222(HOST.server);
        HOST.client.method_1507(new JournalScreen(JournalData.get(stranger).snapshot(stranger)));
        assertEquals(9, Collections.frequency(texts(), "???"));
        assertTrue(texts().contains("Undiscovered egg"));

        TestGame.run("/losteggs journal", "click 130 52");
        assertTrue(texts().stream().anyMatch(t -> t.matches("Eggs hatched: \\d+")) && texts().contains("Shinies: 0")
                && texts().stream().anyMatch(t -> t.startsWith("Fragments earned: ")), texts()::toString);
        run("click 210 52");
        assertTrue(texts().stream().anyMatch(t -> t.startsWith("Finding eggs:")) && texts().stream().anyMatch(t -> t.startsWith("Wild events:")));
    }

    @Test
    void hatchableCatalogueSearchesAndShowsChances() {
        TestGame.fresh(0, 0, "/losteggs journal");
        String search = "Search name, id or #";
        assertFalse(texts().contains(search), "the search field is hidden on the collection page");
        // The catalogue opens on the forest pool with all 20 species listed and dex numbers padded
        // to three digits.
        run("click 290 52");
        List<String> forest = texts();
        assertTrue(forest.contains(search) && forest.contains("Forest Egg") && forest.contains("20 of 20 species") && forest.contains("001") && forest.contains("Bulbasaur"), forest::toString);
        // Clicking at 420,75 switches to the cave pool.
        run("click 420 75");
        assertTrue(texts().contains("Cave Egg"));
        // Clicking at 100,100 focuses the search field. Typing zub leaves one species, Zubat,
        // shown with its chance.
        run("click 100 100", "type zub");
        assertTrue(texts().contains("1 of 20 species") && texts().contains("Zubat"), texts()::toString);
        assertTrue(texts().contains("Chance: 10.00%"), texts()::toString);
        // Each query first clears the field with 20 presses of key 259 (GLFW backspace). The
        // namespaced id and the dex number, with or without # and with or without zero padding,
        // must all find Geodude.
        for (String query : new String[] {"cobblemon:geodude", "#74", "74", "074", "#074"}) {
            run("click 100 100");
            for (int i = 0; i < 20; i++) run("key 259");
            run("type " + query);
            assertTrue(texts().contains("1 of 20 species") && texts().contains("Geodude"), query + " " + texts());
        }
        for (int i = 0; i < 20; i++) run("key 259");
        run("type qqq");
        assertTrue(texts().contains("No matches."));
    }

    @Test
    void recipesPageListsTheModsRecipesInAGrid() {
        TestGame.fresh(0, 0, "/losteggs journal", "click 380 52");
        // The recipes page lists 13 recipes.
        assertTrue(texts().contains("13 recipes"));
        // Clicking at 100,258 selects a shaped recipe made from 2 fragments and hay.
        run("click 100 258");
        class_332 shaped = draw();
        assertTrue(shaped.texts.contains("Uses 2 eggshell fragments") && shaped.texts.contains("Shaped recipe"));
        // Grid cells are 18 px apart, starting at 246,102. The top middle cell and the whole
        // bottom row must stay empty, so the ingredients keep their shaped positions.
        assertTrue(shaped.items.containsAll(List.of("dorvator:eggshell_fragment at 246,102", "dorvator:eggshell_fragment at 282,102",
                "minecraft:hay_block at 246,120", "minecraft:hay_block at 264,120", "minecraft:hay_block at 282,120")), shaped.items::toString);
        assertFalse(shaped.items.stream().anyMatch(i -> i.endsWith("264,102") || i.endsWith(",138")), shaped.items::toString);
        // Key 264 (GLFW down arrow) moves to the next recipe, whose grid starts with oak leaves.
        run("key 264");
        List<String> mossy = draw().items;
        assertTrue(mossy.contains("minecraft:oak_leaves at 246,102"), mossy::toString);
        assertFalse(texts().contains("Attuned Finder"), "the list follows the selection");
        assertTrue(texts().contains("Blossom Nest"));
        // Scrolling down by one hides Blossom Nest. Dragging from 230,270 to 230,60 then brings
        // Attuned Finder into view.
        run("scroll 100 100 -1");
        assertFalse(texts().contains("Blossom Nest"));
        run("click 230 270", "drag 230 60", "release 230 60");
        assertTrue(texts().contains("Attuned Finder"));
    }
}
