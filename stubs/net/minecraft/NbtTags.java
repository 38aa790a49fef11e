// Stand-in for Minecraft's primitive NBT tags (NbtByte, NbtInt, NbtLong, NbtFloat, NbtString, NbtIntArray).
package net.minecraft;

import java.util.Arrays;

final class NbtTags {
    private NbtTags() {}

    record Byte(byte value) implements class_2520 {
        public byte method_10711() { return 1; }
        public class_2520 method_10707() { return this; }
    }

    record Int(int value) implements class_2520 {
        public byte method_10711() { return 3; }
        public class_2520 method_10707() { return this; }
    }

    record Long(long value) implements class_2520 {
        public byte method_10711() { return 4; }
        public class_2520 method_10707() { return this; }
    }

    record Float(float value) implements class_2520 {
        public byte method_10711() { return 5; }
        public class_2520 method_10707() { return this; }
    }

    record Str(String value) implements class_2520 {
        public byte method_10711() { return 8; }
        public class_2520 method_10707() { return this; }
        /**
         * Wraps the value in double quotes with no escaping, where Minecraft's string tag escapes
         * quotes and backslashes and may choose single quotes.
         */
        @Override public String toString() { return '"' + value + '"'; }
    }

    record IntArray(int[] value) implements class_2520 {
        public byte method_10711() { return 11; }
        public class_2520 method_10707() { return new IntArray(value.clone()); }
        @Override public boolean equals(Object o) { return o instanceof IntArray other && Arrays.equals(value, other.value); }
        @Override public int hashCode() { return Arrays.hashCode(value); }
    }
}
