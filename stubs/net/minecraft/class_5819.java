// Stand-in for Minecraft's Random: a seeded random source.
package net.minecraft;

import java.util.Random;

public final class class_5819 {
    private final Random random;

    /** Seeds are mixed first (as the game does), so that near seeds give unrelated sequences. */
    public class_5819(long seed) {
        seed = (seed ^ seed >>> 30) * 0xBF58476D1CE4E5B9L;
        seed = (seed ^ seed >>> 27) * 0x94D049BB133111EBL;
        random = new Random(seed ^ seed >>> 31);
    }

    public int method_43048(int bound) { return random.nextInt(bound); }
    public long method_43055() { return random.nextLong(); }
    public double method_43058() { return random.nextDouble(); }
    public float nextFloat() { return random.nextFloat(); }
}
