// Stand-in for Fabric API's BiomeSelectionContext: a biome's id, its tags and whether it is in the overworld.
package net.fabricmc.fabric.api.biome.v1;

import java.util.Set;

import net.minecraft.class_1959;
import net.minecraft.class_2960;
import net.minecraft.class_6862;

public record BiomeSelectionContext(class_2960 id, Set<class_6862<class_1959>> tags, boolean overworld) {
    public boolean hasTag(class_6862<class_1959> tag) { return tags.contains(tag); }
}
