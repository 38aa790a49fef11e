// Stand-in for Minecraft's VoxelShape: one box, in block units.
package net.minecraft;

public record class_265(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public static final class_265 FULL = new class_265(0, 0, 0, 1, 1, 1);
}
