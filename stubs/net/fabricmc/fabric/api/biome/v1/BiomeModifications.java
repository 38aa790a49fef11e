// Stand-in for Fabric API's BiomeModifications: keeps the placed features added to biomes, for the host's worldgen.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

public final class BiomeModifications {
    private record Addition(Predicate<BiomeSelectionContext> selector, class_5321<class_6796> feature) {}

    private static final List<Addition> ADDITIONS = new ArrayList<>();

    private BiomeModifications() {}

    /**
     * The step is ignored; Fabric API generates the feature there.
     */
    public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> feature) {
        ADDITIONS.add(new Addition(selector, feature));
    }

    /** The placed features added to a biome, in the order they were added. */
    public static List<class_5321<class_6796>> featuresFor(BiomeSelectionContext biome) {
        return ADDITIONS.stream().filter(a -> a.selector().test(biome)).map(Addition::feature).toList();
    }
}
