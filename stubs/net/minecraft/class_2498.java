// Stand-in for Minecraft's BlockSoundGroup: only the constant the mod names.
package net.minecraft;

public final class class_2498 {
    public static final class_2498 field_11535 = new class_2498();
}
