// Stand-in for Minecraft's ItemActionResult.
package net.minecraft;

public enum class_9062 {
    SUCCESS, CONSUME, field_47731;

    public static class_9062 method_55644(boolean swingHand) { return swingHand ? SUCCESS : CONSUME; }
}
