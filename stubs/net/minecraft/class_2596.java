// Stand-in for Minecraft's Packet: only the type.
package net.minecraft;

public interface class_2596 {}
