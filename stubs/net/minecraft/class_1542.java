// Stand-in for Minecraft's ItemEntity: a dropped stack.
package net.minecraft;

public record class_1542(class_1799 stack) {}
