// Stand-in for Minecraft's BiomeTags: the biome tags the mod's worldgen selects.
package net.minecraft;

public final class class_6908 {
    private class_6908() {}

    public static final class_6862<class_1959> field_36512 = class_6862.of("is_mountain");
    public static final class_6862<class_1959> field_36515 = class_6862.of("is_taiga");
    public static final class_6862<class_1959> field_36516 = class_6862.of("is_jungle");
    public static final class_6862<class_1959> field_36517 = class_6862.of("is_forest");
}
