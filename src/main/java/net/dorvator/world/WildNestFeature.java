/*
 * Generates one nest per successful attempt for a single habitat egg type. method_13151 first
 * checks the config switch and a 1-in-N chunk roll. It then picks a spot: a short downward scan
 * underground for caves, or the surface heightmap for the other types. It places the nest block
 * and configures its block entity. A loot roll decides whether the nest holds an egg, and a
 * further roll turns some of those into discovery nests with a biased rarer variant. Otherwise
 * rollVariant draws the variant from the configured weights.
 */
package net.dorvator.world;

import java.util.LinkedHashMap;

import net.dorvator.DorvaTor;
import net.dorvator.block.NestBlockEntity;
import net.dorvator.config.LostEggsConfig;
import net.dorvator.item.EggType;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2902;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;

/**
 * Places wild egg Nests in habitat environments. A few of the nests holding
 * an egg become discovery nests with a rarer variant.
 */
public final class WildNestFeature extends class_3031<class_3111> {

    /**
     * Selects the chunk chance, the placement rule and the fallback variant. Only FOREST, CAVE and
     * MOUNTAIN are handled, and any other type throws when generating.
     */
    private final EggType type;

    public WildNestFeature(EggType type) {
        super(class_3111.field_24893);
        this.type = type;
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        LostEggsConfig config = DorvaTor.CONFIG;
        if (!config.generateNests) return false;

        int chance = switch (this.type) {
            case FOREST -> config.forestChunkChance;
            case CAVE -> config.caveChunkChance;
            case MOUNTAIN -> config.mountainChunkChance;
            default -> throw new IllegalStateException("Not a habitat");
        };
        class_5819 random = context.method_33654();
        // The config value is a denominator: with 40, the attempt goes on only when the roll is 0,
        // in about one chunk in 40.
        if (random.method_43048(chance) != 0) return false;

        class_5281 world = context.method_33652();
        int x = context.method_33655().method_10263();
        int z = context.method_33655().method_10260();

        class_2338 pos;
        if (this.type == EggType.CAVE) {
            // The cave band runs from 8 above the world bottom up to 56 or 8 below the surface,
            // whichever is lower. For example, surface 70 and bottom -64 give a band of -56 to 56.
            int topInCave = Math.min(56, world.method_8624(class_2902.class_2903.field_13195, x, z) - 8);
            int lowerLimit = world.method_31607() + 8;
            if (topInCave <= lowerLimit) return false;

            pos = null;
            // Tries up to 6 random start heights. Each scans down at most 12 blocks, staying above
            // lowerLimit, and takes the first spot that is safe and fails the method_8311 check.
            for (int attempt = 0; attempt < 6 && pos == null; attempt++) {
                class_2338 column = new class_2338(x, lowerLimit + random.method_43048(topInCave - lowerLimit + 1), z);
                for (int i = 0; i < 12 && column.method_10264() - i > lowerLimit; i++) {
                    class_2338 candidate = column.method_10087(i);
                    if (safe(world, candidate) && !world.method_8311(candidate)) {
                        pos = candidate;
                        break;
                    }
                }
            }
            if (pos == null) return false;
        } else {
            pos = new class_2338(x, world.method_8624(class_2902.class_2903.field_13203, x, z), z);
            // Mountain nests are placed only where the surface height is 90 or more.
            if (this.type == EggType.MOUNTAIN && pos.method_10264() < 90) return false;
            if (!safe(world, pos)) return false;
        }

        if (!world.method_8652(pos, DorvaTor.NEST.method_9564(), 2)) return false;
        // If placement fails or the block entity is not a NestBlockEntity, the attempt reports no
        // feature placed.
        if (!(world.method_8321(pos) instanceof NestBlockEntity nest)) return false;

        boolean loot = random.method_43058() < config.wildEggChance;
        // Discovery requires loot, so discovery nests always hold an egg.
        boolean discovery = loot && random.method_43058() < config.discoveryNestChance;
        // The normal variant is always rolled, drawing from random, even when discovery later
        // replaces it.
        EggType variant = rollVariant(random);
        if (discovery) {
            // Discovery nests get five times the double-yolk chance, capped at 1, so 0.02 becomes
            // 0.10.
            if (random.method_43058() < Math.min(1.0, config.doubleYolkChance * 5.0)) {
                variant = EggType.DOUBLE_YOLK;
            } else {
                // Bands of the 0–99 roll: 0–4 Shiny (5%), 5–29 High IV (25%), 30–49 Giant (20%),
                // 50–69 Pygmy (20%), and 70–99 Random (30%).
                int roll = random.method_43048(100);
                variant = roll < 5 ? EggType.SHINY
                        : roll < 30 ? EggType.HIGH_IV
                        : roll < 50 ? EggType.GIANT
                        : roll < 70 ? EggType.PYGMY
                        : EggType.RANDOM;
            }
        }

        nest.setWildEgg(variant, random.method_43055(), loot);
        nest.setDiscovery(discovery);
        return true;
    }

    /**
     * After the double-yolk check, rolls below the "habitat" weight keep this.type. Higher rolls
     * fall through the non-habitat types in enum order, each taking a band as wide as its weight.
     * With habitat 60 and two other weights of 30 and 10, rolls 0–59 keep the habitat type, 60–89
     * pick the first and 90–99 the second.
     */
    private EggType rollVariant(class_5819 random) {
        if (random.method_43058() < DorvaTor.CONFIG.doubleYolkChance) return EggType.DOUBLE_YOLK;
        LinkedHashMap<String, Integer> weights = DorvaTor.CONFIG.wildVariantWeights;
        int total = weight(weights.get("habitat"));
        for (EggType value : EggType.values()) {
            if (!value.isHabitat()) total += weight(weights.get(value.id));
        }
        // When every weight is zero or missing, the nest keeps its own habitat type.
        if (total <= 0) return this.type;

        int roll = random.method_43048(total) - weight(weights.get("habitat"));
        if (roll < 0) return this.type;
        for (EggType value : EggType.values()) {
            if (value.isHabitat()) continue;
            roll -= weight(weights.get(value.id));
            if (roll < 0) return value;
        }
        return this.type;
    }

    private static int weight(Integer configured) {
        // A missing entry counts as 0, and configured values are clamped to 0 through 1,000,000,
        // so a negative weight cannot reduce the total.
        return configured == null ? 0 : Math.clamp(configured, 0, 1_000_000);
    }

    /**
     * All four checks must pass: on the spot itself, on its fluid, on the block above, and on the
     * block below, which is tested on its upward face.
     */
    private static boolean safe(class_5281 world, class_2338 pos) {
        return world.method_8320(pos).method_45474()
                && world.method_8316(pos).method_15769()
                && world.method_8320(pos.method_10084()).method_26215()
                && world.method_8320(pos.method_10074()).method_26206(world, pos.method_10074(), class_2350.field_11036);
    }
}
