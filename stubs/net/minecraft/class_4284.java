// Stand-in for Minecraft's DataFixTypes: only the type (the mod passes none).
package net.minecraft;

public enum class_4284 {}
