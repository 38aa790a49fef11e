// Stand-in for Minecraft's WorldView: light, sky, heights and registries.
package net.minecraft;

public interface class_4538 extends class_1922 {
    int method_22339(class_2338 pos);
    /**
     * Counts six per character, bold included, unlike Minecraft's per-glyph widths.
     */
    boolean method_8311(class_2338 pos);
    int method_8624(class_2902.class_2903 type, int x, int z);
    int method_31607();
    class_5455 method_30349();
}
