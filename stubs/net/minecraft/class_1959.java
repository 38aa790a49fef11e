// Stand-in for Minecraft's Biome: only the type that biome tags name.
package net.minecraft;

public final class class_1959 {
    private class_1959() {}
}
