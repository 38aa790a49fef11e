// Stand-in for Minecraft's Random: a seeded random source.
package net.minecraft;

import java.util.Random;

public final class class_5819 {
    private final Random random;

    public class_5819(long seed) { random = new Random(seed); }

    public int method_43048(int bound) { return random.nextInt(bound); }
    public long method_43055() { return random.nextLong(); }
    public double method_43058() { return random.nextDouble(); }
    public float nextFloat() { return random.nextFloat(); }
}
