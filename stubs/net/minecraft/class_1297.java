// Stand-in for Minecraft's Entity: position, look direction, sneaking, UUID, random and a block raycast.
package net.minecraft;

import java.util.UUID;

import org.joml.Vector3d;

public abstract class class_1297 {
    protected final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private final class_5819 random = new class_5819(uuid.getLeastSignificantBits());
    public double x, y, z;
    /** The unit vector the entity looks along. */
    public final Vector3d look = new Vector3d(0, 0, 1);
    public boolean sneaking, alive = true;

    protected class_1297(class_1937 world) { this.world = world; }

    public class_1937 method_37908() { return world; }
    public UUID method_5667() { return uuid; }
    public class_5819 method_59922() { return random; }
    public boolean method_5715() { return sneaking; }
    public boolean method_5805() { return alive; }
    public boolean method_5687(int level) { return false; }
    public class_5455 method_56673() { return world.method_30349(); }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public double method_5649(double px, double py, double pz) {
        return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz);
    }

    /** Steps along the look direction from the eyes to the first block that is not air. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        for (double d = 0; d <= maxDistance; d += 0.05) {
            class_2338 pos = new class_2338((int) Math.floor(x + look.x * d), (int) Math.floor(y + 1.62 + look.y * d),
                    (int) Math.floor(z + look.z * d));
            class_2680 state = world.method_8320(pos);
            if (!state.method_26215() && (includeFluids || !state.method_26204().settings.liquid)) return new class_3965(pos);
        }
        return new class_239();
    }
}
