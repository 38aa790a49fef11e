/*
 * Adds a chance of finding an egg to selected vanilla chest loot tables. register hooks the Fabric
 * loot-table modify event. For each table it requires a built-in source, the config switch turned
 * on and the "minecraft" namespace, and then looks up the table path in FINDS. The base chance
 * found there is scaled by the config multiplier and clamped. A one-roll pool with that random
 * chance and the egg item for the type is then appended.
 */
package net.dorvator.world;

import java.util.Map;

import net.dorvator.DorvaTor;
import net.dorvator.config.LostEggsConfig;
import net.dorvator.item.EggType;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_219;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;

/** Optional chance for wild Egg items inside natural Minecraft loot tables. */
public final class EggLoot {

    private EggLoot() {}

    /**
     * Pairs an egg type with its base chance per chest, where 0.10f means 10 percent.
     */
    public record Find(EggType type, float chance) {}

    /**
     * Keys are paths without a namespace, because the lookup uses only the path after the
     * namespace check.
     */
    public static final Map<String, Find> FINDS = Map.ofEntries(
            Map.entry("chests/village/village_taiga_house", new Find(EggType.FOREST, 0.10f)),
            Map.entry("chests/abandoned_mineshaft", new Find(EggType.CAVE, 0.15f)),
            Map.entry("chests/igloo_chest", new Find(EggType.MOUNTAIN, 0.15f)),
            Map.entry("chests/simple_dungeon", new Find(EggType.RANDOM, 0.12f)),
            Map.entry("chests/desert_pyramid", new Find(EggType.RANDOM, 0.06f)),
            Map.entry("chests/jungle_temple", new Find(EggType.RANDOM, 0.12f)),
            Map.entry("chests/buried_treasure", new Find(EggType.SHINY, 0.08f)),
            Map.entry("chests/end_city_treasure", new Find(EggType.SHINY, 0.05f)),
            Map.entry("chests/bastion_treasure", new Find(EggType.SHINY, 0.04f)),
            Map.entry("chests/pillager_outpost", new Find(EggType.GIANT, 0.12f)),
            Map.entry("chests/woodland_mansion", new Find(EggType.GIANT, 0.08f)),
            Map.entry("chests/village/village_plains_house", new Find(EggType.PYGMY, 0.08f)),
            Map.entry("chests/village/village_savanna_house", new Find(EggType.PYGMY, 0.08f)),
            Map.entry("chests/stronghold_library", new Find(EggType.HIGH_IV, 0.15f)),
            Map.entry("chests/ancient_city", new Find(EggType.HIGH_IV, 0.08f))
    );

    public static void register() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            LostEggsConfig config = DorvaTor.CONFIG;
            if (!source.isBuiltin() || !config.structureEggLoot
                    || !key.method_29177().method_12836().equals("minecraft")) return;

            Find find = FINDS.get(key.method_29177().method_12832());
            if (find == null) return;

            // Worked through: 0.15 with multiplier 2.0 gives 0.30, and multiplier 10 gives 1.5,
            // which is clamped to 1.0. A multiplier of 0 or below yields 0, and the next line then
            // skips the table.
            float chance = (float) Math.clamp(find.chance() * config.structureEggChanceMultiplier, 0.0, 1.0);
            if (chance <= 0) return;

            tableBuilder.method_336(class_55.method_347()
                    .method_352(class_44.method_32448(1.0f))
                    .method_356(class_219.method_932(chance))
                    .method_351(class_77.method_411(DorvaTor.EGGS.get(find.type()))));
        });
    }
}
