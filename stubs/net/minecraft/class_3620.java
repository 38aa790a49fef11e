// Stand-in for Minecraft's MapColor: only the constant the mod names.
package net.minecraft;

public final class class_3620 {
    public static final class_3620 field_15996 = new class_3620();
}
