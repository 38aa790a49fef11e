// Stand-in for Minecraft's ComponentType: a named data component.
package net.minecraft;

public record class_9331<T>(String id) {}
