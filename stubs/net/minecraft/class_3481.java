// Stand-in for Minecraft's BlockTags: the block tags the mod checks.
package net.minecraft;

public final class class_3481 {
    private class_3481() {}

    public static final class_6862<class_2248> field_15503 = class_6862.of("leaves");
    public static final class_6862<class_2248> field_15486 = class_6862.of("anvil");
    public static final class_6862<class_2248> field_15480 = class_6862.of("small_flowers");
}
