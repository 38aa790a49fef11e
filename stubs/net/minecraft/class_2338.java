// Stand-in for Minecraft's BlockPos (with Vec3i): an immutable block position.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Box iteration builds a list of new positions, whereas Minecraft's iterate yields one mutable
 * position reused on each step.
 */
public record class_2338(int x, int y, int z) {
    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }
    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
    public class_2338 method_10074() { return method_10087(1); }
    public class_2338 method_10084() { return new class_2338(x, y + 1, z); }
    public class_2338 method_10087(int n) { return new class_2338(x, y - n, z); }
    public String method_23854() { return x + ", " + y + ", " + z; }

    /** Every position in the box between the two corners. */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        List<class_2338> all = new ArrayList<>();
        for (int px = Math.min(a.x, b.x); px <= Math.max(a.x, b.x); px++)
            for (int py = Math.min(a.y, b.y); py <= Math.max(a.y, b.y); py++)
                for (int pz = Math.min(a.z, b.z); pz <= Math.max(a.z, b.z); pz++) all.add(new class_2338(px, py, pz));
        return all;
    }
}
