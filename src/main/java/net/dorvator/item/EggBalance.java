/*
 * Sorts species into five rarity tiers and turns per-tier weights into per-species weights. tier
 * judges one species from its own labels, its root's labels and id, its base-stat total and
 * whether it has a pre-evolution. weights then takes species grouped by tier, plus one configured
 * weight per tier, and spreads each tier's weight across its members.
 */
package net.dorvator.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class EggBalance {
    private EggBalance() {}

    /**
     * Tier names in the order weights visits them; a bucket under any other name is ignored.
     */
    public static final List<String> TIERS = List.of("common", "uncommon", "rare", "very_rare", "legendary");
    private static final Set<String> RARE_ROOTS = Set.of("eevee", "ditto", "riolu", "ralts", "togepi", "absol", "rotom", "zorua", "charcadet", "larvesta", "feebas");
    private static final Set<String> POWERHOUSE_ROOTS = Set.of("dratini", "larvitar", "bagon", "beldum", "gible", "deino", "goomy", "jangmoo", "dreepy", "frigibax", "axew");

    /**
     * Checks run from the highest tier down and the first match wins. A species with no legendary
     * label and a base-stat total of 600 lands in very_rare, one with 500 lands in rare, and one
     * with 300 is uncommon only if it has a pre-evolution.
     */
    public static String tier(Set<String> labels, Set<String> rootLabels, String rootId, int bst, boolean evolved) {
        if (labels.contains("legendary") || labels.contains("mythical") || rootLabels.contains("legendary") || rootLabels.contains("mythical")) return "legendary";
        if (labels.contains("ultra_beast") || labels.contains("paradox") || labels.contains("powerhouse") || rootLabels.contains("ultra_beast") || rootLabels.contains("paradox") || POWERHOUSE_ROOTS.contains(rootId) || bst >= 570) return "very_rare";
        if (rootLabels.contains("starter") || rootLabels.contains("fossil") || labels.contains("fossil") || RARE_ROOTS.contains(rootId) || bst >= 480) return "rare";
        return evolved || bst >= 350 ? "uncommon" : "common";
    }

    public static List<Map.Entry<String, Integer>> weights(Map<String, List<String>> byTier, Map<String, Integer> configured) {
        List<Map.Entry<String, Integer>> result = new ArrayList<>();
        for (String tier : TIERS) {
            // The TreeSet drops duplicate ids and orders them, which decides which species receive
            // the remainder.
            List<String> ids = new ArrayList<>(new TreeSet<>(byTier.getOrDefault(tier, List.of())));
            // The configured weight is clamped to 0..1000, so scaled stays at most 10,000,000 and
            // fits in an int.
            int total = Math.clamp(configured.getOrDefault(tier, 0), 0, 1000);
            if (ids.isEmpty() || total == 0) continue;
            // Spread the tier's weight evenly over its species; the remainder goes to the first ones.
            int scaled = total * 10_000, each = scaled / ids.size(), remainder = scaled % ids.size();
            for (int i = 0; i < ids.size(); i++) {
                // With weight 1 over 3 species, scaled is 10,000, each is 3,333 and remainder is
                // 1, giving 3,334, 3,333 and 3,333.
                int weight = each + (i < remainder ? 1 : 0);
                // If a tier has more species than scaled, each is 0 and only the first scaled
                // species get 1; the rest are dropped.
                if (weight > 0) result.add(Map.entry(ids.get(i), weight));
            }
        }
        // An id placed in two tiers yields two entries; sorting by key puts them next to each
        // other.
        result.sort(Map.Entry.comparingByKey());
        return result;
    }
}
