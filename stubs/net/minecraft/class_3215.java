// Stand-in for Minecraft's ServerChunkManager: the loaded chunks of a server world.
package net.minecraft;

public final class class_3215 {
    private final class_1937 world;

    class_3215(class_1937 world) { this.world = world; }

    /** The chunk at chunk coordinates, or null when it is not loaded. */
    public class_2818 method_21730(int x, int z) { return world.chunks.get(class_1937.chunkKey(x, z)); }
}
