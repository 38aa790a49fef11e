/*
 * Checks the /losteggs chat commands by typing them through TestGame and counting the chat lines
 * they print. The help, variants and sources listings must each print a fixed number of lines in
 * English. The kit subcommand must fill the inventory only for a player whose permission level is
 * high enough.
 */
package net.dorvator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommandsTest {
    /**
     * Counts the output lines that begin with the prefix. The tests count "[chat] " lines for
     * listings and "slot " lines for filled inventory slots.
     */
    private static long lines(String out, String prefix) { return out.lines().filter(l -> l.startsWith(prefix)).count(); }

    @Test
    void infoCommandsPrintHelpCatalogueAndSourcesInEnglish() {
        String help = TestGame.fresh(0, 0, "/losteggs");
        assertTrue(help.startsWith("[chat] ✦ Lost Eggs › Cobblemon Lost Eggs\n"), help);
        assertEquals(5, lines(help, "[chat] "));
        String variants = TestGame.run("/losteggs variants");
        assertEquals(9, lines(variants, "[chat] "));
        assertTrue(variants.contains("[chat] Shiny Egg — Always hatches shiny."), variants);
        String sources = TestGame.run("/losteggs sources");
        assertEquals(11, lines(sources, "[chat] "));
        assertTrue(sources.contains("Cave Egg — Wild nests in dark hollows below y 56"), sources);
        // None of the three listings may contain "dorvator." anywhere in their text.
        for (String out : new String[] {help, variants, sources}) assertFalse(out.contains("dorvator."), out);
    }

    @Test
    void kitGivesEveryItemToOperatorsOnly() {
        String kit = TestGame.fresh(0, 0, "/losteggs kit");
        assertEquals("[chat] ✦ Lost Eggs › Kit delivered: every Lost Eggs item.\n", kit);
        String inventory = TestGame.run("inv");
        // The kit fills 22 slots, the same count LoadTest expects in the mod's item tab.
        assertEquals(22, lines(inventory, "slot "));
        assertTrue(inventory.contains("slot 0: Hatching Nest x9") && inventory.contains("Eggshell Fragment x32")
                && inventory.contains("Eggshell Cluster x16") && inventory.contains("Blossom Nest x1"), inventory);

        // At permission level 1, both kit and hatch are rejected as unknown commands, so exactly
        // two refusal lines appear and no slot is filled.
        String refused = TestGame.fresh(0, 0, "op 1", "/losteggs kit", "/losteggs hatch", "inv");
        assertEquals(2, lines(refused, "[chat] Unknown or incomplete command"), refused);
        assertFalse(refused.contains("slot "), refused);
        // The bare /losteggs help still works at level 1, and level 2 is enough for the kit.
        assertTrue(TestGame.run("/losteggs").contains("Cobblemon Lost Eggs"));
        assertTrue(TestGame.run("op 2", "/losteggs kit").contains("Kit delivered"));
    }
}
