// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and the host use, each with its block item.
package net.minecraft;

/**
 * Blocks register at class load into the block and item registries, each keeping only the flags
 * and optional tag given here.
 */
public final class class_2246 {
    private class_2246() {}

    public static final class_2248 field_10124 = register("air", false, true, null);
    public static final class_2248 STONE = register("stone", true, false, null);
    public static final class_2248 DIRT = register("dirt", true, false, null);
    public static final class_2248 GRASS_BLOCK = register("grass_block", true, false, null);
    public static final class_2248 BEDROCK = register("bedrock", true, false, null);
    public static final class_2248 OAK_LOG = register("oak_log", true, false, null);
    public static final class_2248 OAK_LEAVES = register("oak_leaves", true, false, class_3481.field_15503);
    public static final class_2248 WATER = register("water", false, true, null);
    public static final class_2248 field_10205 = register("gold_block", true, false, null);
    public static final class_2248 field_10201 = register("diamond_block", true, false, null);
    public static final class_2248 field_10234 = register("emerald_block", true, false, null);
    public static final class_2248 field_22108 = register("netherite_block", true, false, null);
    public static final class_2248 field_10085 = register("iron_block", true, false, null);
    public static final class_2248 field_10559 = register("red_mushroom", false, false, null);
    public static final class_2248 field_10251 = register("brown_mushroom", false, false, null);
    public static final class_2248 field_10359 = register("hay_block", true, false, null);
    public static final class_2248 field_10504 = register("bookshelf", true, false, null);
    public static final class_2248 field_40276 = register("chiseled_bookshelf", true, false, null);
    public static final class_2248 field_10485 = register("enchanting_table", false, false, null);
    public static final class_2248 field_10179 = register("note_block", true, false, null);
    public static final class_2248 field_10223 = register("jukebox", true, false, null);

    private static class_2248 register(String name, boolean solid, boolean replaceable, class_6862<class_2248> tag) {
        class_4970.class_2251 settings = class_4970.class_2251.method_9637();
        settings.solid = solid;
        settings.replaceable = replaceable;
        settings.air = name.equals("air");
        settings.liquid = name.equals("water");
        if (tag != null) settings.tags.add(tag);
        class_2960 id = class_2960.method_60655("minecraft", name);
        class_2248 block = class_2378.method_10230(class_7923.field_41175, id, new class_2248(settings));
        // Every block but air gets a block item under its own id, water included, whereas
        // Minecraft registers no water item.
        if (!settings.air) class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        return block;
    }
}
