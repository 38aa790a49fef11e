/*
 * Checks item names and tooltips in English. Every registered item in the dorvator namespace is
 * held in turn, and its tooltip must contain no "dorvator." and no unfilled %s, and must have
 * enough lines. Variant eggs must show only their own effect lines and their type's name colour.
 * An egg taken back out of a nest must report how far it has incubated.
 */
package net.dorvator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.dorvator.item.EggType;
import net.minecraft.class_1799;
import net.minecraft.class_5250;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class ItemTextTest {
    @Test
    void everyItemHasAnEnglishNameAndTooltip() {
        TestGame.fresh(0, 0, "/losteggs kit");
        // Walks every entry of class_7923.field_41178 and skips any whose id namespace is not
        // dorvator.
        for (var item : class_7923.field_41178.values()) {
            if (!class_7923.field_41178.method_10221(item).method_12836().equals("dorvator")) continue;
            // Resets the player and redelivers the kit before each item, so each check starts from
            // the same inventory.
            TestGame.fresh(0, 0, "/losteggs kit");
            String out = TestGame.run("hold " + class_7923.field_41178.method_10221(item), "tooltip");
            assertFalse(out.contains("dorvator.") || out.contains("%s"), out);
            // The journal needs at least 2 tooltip lines, and every other item needs at least 4.
            assertTrue(out.lines().count() >= (item == DorvaTor.JOURNAL ? 2 : 4), out);
        }
        String shiny = TestGame.run("hold shiny_egg", "tooltip");
        assertTrue(shiny.contains("Shiny Egg (enchantment glint)"), shiny);
        assertFalse(shiny.contains("A small chance to be shiny."), shiny);
        assertTrue(TestGame.run("hold high_iv_egg", "tooltip").contains("Some IVs are set to 31."));
        assertFalse(TestGame.run("hold forest_egg", "tooltip").contains("Draws from every species"));
        String nest = TestGame.run("hold crystal_nest", "tooltip");
        assertTrue(nest.startsWith("holding Crystal Nest x1\nCrystal Nest\n  A nest set with glittering crystal."), nest);
        assertTrue(nest.contains("Warm Lining: 1.25× speed"), nest);
        for (EggType type : EggType.values()) {
            // The cast exposes the name's style, whose colour must equal the colour declared on
            // that EggType.
            class_5250 name = (class_5250) new class_1799(DorvaTor.EGGS.get(type)).method_7964();
            assertEquals(type.color, name.style.color, type.id);
        }
    }

    @Test
    void incubatedEggsShowTheirProgress() {
        // Puts a cave egg in a nest, waits 3000 ticks, then sneak-uses the nest to take the egg
        // back. NestTest shows 1200 ticks giving 20%, so 3000 ticks is 50%.
        TestGame.fresh(2000, 0, "/losteggs kit", "place 2000 64 2", "hold cave_egg", "use 2000 64 2", "tick 3000", "sneak on",
                "use 2000 64 2", "sneak off");
        String half = TestGame.run("hold cave_egg", "tooltip");
        assertTrue(half.contains("  Incubated: 50%"), half);
        // Puts the half-done egg back, finishes it with /losteggs hatch and takes it out again, so
        // the tooltip must read Ready to hatch.
        String ready = TestGame.run("use 2000 64 2", "look 2000 64 2", "/losteggs hatch", "sneak on", "use 2000 64 2", "hold cave_egg", "tooltip");
        assertTrue(ready.contains("  Ready to hatch\n"), ready);
    }
}
