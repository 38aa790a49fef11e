// Stand-in for Minecraft's FluidState: water or none.
package net.minecraft;

public record class_3610(boolean fluid) {
    public boolean method_15769() { return !fluid; }
}
