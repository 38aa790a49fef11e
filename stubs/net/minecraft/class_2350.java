// Stand-in for Minecraft's Direction: the two faces the mod names.
package net.minecraft;

public enum class_2350 { field_11033, field_11036 }
