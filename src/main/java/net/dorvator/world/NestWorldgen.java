/*
 * Registers one WildNestFeature for each habitat egg type under the id "<type id>_nest". It then
 * attaches placed-feature keys with the same ids to biomes, all in one generation step. Forest
 * nests go to biomes in any of three tags, cave nests to every overworld biome, and mountain nests
 * to biomes in one tag.
 */
package net.dorvator.world;

import net.dorvator.DorvaTor;
import net.dorvator.item.EggType;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2378;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_6908;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** Registers wild Nest features and adds them to overworld biomes. */
public final class NestWorldgen {

    public static void register() {
        for (EggType type : EggType.values()) {
            if (type.isHabitat()) {
                class_2378.method_10230(class_7923.field_41144,
                        DorvaTor.id(type.id + "_nest"), new WildNestFeature(type));
            }
        }

        BiomeModifications.addFeature(
                BiomeSelectors.tag(class_6908.field_36517)
                        .or(BiomeSelectors.tag(class_6908.field_36515))
                        .or(BiomeSelectors.tag(class_6908.field_36516)),
                class_2893.class_2895.field_13178, key(EggType.FOREST));
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13178, key(EggType.CAVE));
        BiomeModifications.addFeature(BiomeSelectors.tag(class_6908.field_36512),
                class_2893.class_2895.field_13178, key(EggType.MOUNTAIN));
    }

    /**
     * Names a placed feature with the same "<type id>_nest" id as the feature registered above, in
     * the placed-feature registry.
     */
    private static class_5321<class_6796> key(EggType type) {
        return class_5321.method_29179(class_7924.field_41245,
                DorvaTor.id(type.id + "_nest"));
    }
}
