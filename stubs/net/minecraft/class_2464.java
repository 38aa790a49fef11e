// Stand-in for Minecraft's BlockRenderType: only the constant the mod names.
package net.minecraft;

public enum class_2464 { field_11458 }
