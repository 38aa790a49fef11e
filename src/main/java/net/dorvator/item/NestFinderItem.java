/*
 * Item that reports the nearest wild, occupied nest holding a mystery egg. pulse runs when the
 * item is used, or when method_8510() is a multiple of 60 while the stack is selected or is
 * player.method_6079(). Both paths skip it while method_7904 reports this item, and pulse sets
 * that mark itself with 30. The attuned variant doubles the range and ignores habitat eggs.
 */
package net.dorvator.item;

import java.util.List;

import net.dorvator.EggMessages;
import net.dorvator.block.NestBlockEntity;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class NestFinderItem extends class_1792 {
    public final boolean attuned;

    public NestFinderItem(boolean attuned, class_1792.class_1793 settings) { super(settings.method_7889(1)); this.attuned = attuned; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (user instanceof class_3222 player && !user.method_7357().method_7904(this)) pulse(player);
        return class_1271.method_29237(user.method_5998(hand), world.field_9236);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (entity instanceof class_3222 player && (selected || player.method_6079() == stack) && world.method_8510() % 60 == 0 && !player.method_7357().method_7904(this)) pulse(player);
    }

    private void pulse(class_3222 player) {
        class_3218 server = player.method_51469();
        int range = attuned ? 96 : 48;
        class_2338 nearest = null;
        // best holds a squared distance, matching method_5649 below, so only nests strictly closer
        // than range count.
        double best = range * range;
        // chunkRange rounds the range up to whole chunks: 48 gives 3 and 96 gives 6.
        int baseChunkX = player.method_24515().method_10263() >> 4, baseChunkZ = player.method_24515().method_10260() >> 4, chunkRange = (range + 15) / 16;
        for (int x = baseChunkX - chunkRange; x <= baseChunkX + chunkRange; x++) for (int z = baseChunkZ - chunkRange; z <= baseChunkZ + chunkRange; z++) {
            var chunk = server.method_14178().method_21730(x, z);
            // Chunks for which method_21730 returns null are skipped.
            if (chunk == null) continue;
            // Corners of the chunk square can lie beyond range; the squared-distance check filters
            // those nests out.
            for (var entity : chunk.method_12214().values()) if (entity instanceof NestBlockEntity nest && nest.isWild() && nest.isOccupied() && nest.visualEgg().method_7909() instanceof MysteryEggItem egg && (!attuned || !egg.type.isHabitat())) {
                class_2338 pos = nest.method_11016();
                double distance = player.method_5649(pos.method_10263() + .5, pos.method_10264() + .5, pos.method_10260() + .5);
                if (distance < best) { best = distance; nearest = pos; }
            }
        }
        player.method_7357().method_7906(this, 30);
        if (nearest == null) EggMessages.hint(player, "finder_none", class_124.field_1080, range);
        else {
            int dx = nearest.method_10263() - player.method_24515().method_10263(), dz = nearest.method_10260() - player.method_24515().method_10260(), dy = nearest.method_10264() - player.method_24515().method_10264();
            // An axis letter needs more than 3 blocks of offset, with negative z as north. For
            // example, dx 10 and dz -2 give E, and an offset within 3 on both axes shows •.
            String direction = (dz < -3 ? "N" : dz > 3 ? "S" : "") + (dx > 3 ? "E" : dx < -3 ? "W" : "");
            if (direction.isEmpty()) direction = "•";
            // The shown distance is the root of best, rounded down; a height difference of more
            // than 5 blocks reports above or below.
            EggMessages.hint(player, "finder_signal", class_124.field_1075, direction, (int) Math.sqrt(best), EggMessages.text(dy > 5 ? "finder_above" : dy < -5 ? "finder_below" : "finder_level"));
            // Pitch climbs as the nest gets closer: 0.65 at full range, 1.9 at zero, and 1.275 at
            // 24 of 48.
            player.method_17356(class_3417.field_14627, class_3419.field_15248, .35f, .65f + (float) (1 - Math.sqrt(best) / range) * 1.25f);
        }
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43471("tooltip.dorvator." + (attuned ? "attuned_finder" : "nest_finder")).method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43471("tooltip.dorvator.finder_loaded").method_27692(class_124.field_1080));
    }
}
