// Stand-in for Minecraft's ShapeContext: only the type.
package net.minecraft;

public interface class_3726 {}
