// Stand-in for Minecraft's HitResult: a miss.
package net.minecraft;

public class class_239 {}
