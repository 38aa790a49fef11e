// Stand-in for Minecraft's Heightmap: the two height map types the mod asks for.
package net.minecraft;

public final class class_2902 {
    private class_2902() {}

    public enum class_2903 {
        /** OCEAN_FLOOR_WG: above the highest solid block. */
        field_13195,
        /** MOTION_BLOCKING_NO_LEAVES: above the highest solid block or fluid, leaves ignored. */
        field_13203
    }
}
