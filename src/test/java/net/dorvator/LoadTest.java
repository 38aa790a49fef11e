/*
 * Checks that starting the shared TestGame registers all of the mod's content. Each nest block and
 * its item, each egg type's item and the other items must be found by id. One nest block entity
 * type must cover every nest block. The creative tab must hold 22 stacks with a forest egg icon. A
 * renderer must exist for the nest entity, and dorvator.json must be written to the config
 * directory.
 */
package net.dorvator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.dorvator.item.EggType;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1761;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void hostLoadsEverythingTheModRegisters() {
        TestGame.fresh(0, 0);
        for (String nest : new String[] {"hatching_nest", "mossy_nest", "crystal_nest", "gilded_nest", "blossom_nest"}) {
            // Each nest must be the very instance returned by the id lookup, and its item form
            // must be the item registered under the same id.
            assertSame(DorvaTor.NESTS.get(nest), class_7923.field_41175.method_10223(DorvaTor.id(nest)));
            assertSame(DorvaTor.NESTS.get(nest).method_8389(), class_7923.field_41178.method_10223(DorvaTor.id(nest)));
        }
        // Egg items are registered under the type id plus _egg, so the forest type is found as
        // forest_egg.
        for (EggType type : EggType.values()) assertSame(DorvaTor.EGGS.get(type), class_7923.field_41178.method_10223(DorvaTor.id(type.id + "_egg")));
        for (String item : new String[] {"eggshell_fragment", "eggshell_cluster", "egg_journal", "nest_finder", "attuned_finder",
                "warm_lining", "care_charm", "fragment_charm"}) assertNotNull(class_7923.field_41178.method_10223(DorvaTor.id(item)), item);
        // Every nest shares one block entity type registered as hatching_nest, and that type's
        // block set must be exactly as large as NESTS.
        assertSame(DorvaTor.NEST_ENTITY, class_7923.field_41181.method_10223(DorvaTor.id("hatching_nest")));
        assertEquals(DorvaTor.NESTS.size(), DorvaTor.NEST_ENTITY.blocks.size());

        class_1761 tab = class_7923.field_44687.method_10223(DorvaTor.id("lost_eggs"));
        assertEquals("Lost Eggs", tab.name.getString());
        assertEquals(22, tab.displayStacks().size());
        assertTrue(tab.icon().method_31574(DorvaTor.EGGS.get(EggType.FOREST)));

        assertNotNull(BlockEntityRendererRegistry.get(DorvaTor.NEST_ENTITY));
        assertTrue(Files.exists(FabricLoader.getInstance().getConfigDir().resolve("dorvator.json")));
    }
}
