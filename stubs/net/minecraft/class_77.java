// Stand-in for Minecraft's ItemEntry (its builder is the entry itself here).
package net.minecraft;

public record class_77(class_1935 item) {
    public static class_77 method_411(class_1935 item) { return new class_77(item); }
}
