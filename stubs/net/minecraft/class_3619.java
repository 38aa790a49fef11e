// Stand-in for Minecraft's PistonBehavior: only the constant the mod names.
package net.minecraft;

public enum class_3619 { field_15972 }
