// Stand-in for Minecraft's NbtCompound: named tags that really store, read back and copy.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Asking the typed key check for type 99, which Minecraft treats as any numeric tag, matches
 * nothing here.
 */
public final class class_2487 implements class_2520 {
    private final Map<String, class_2520> tags = new LinkedHashMap<>();

    public byte method_10711() { return 10; }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.method_10707()));
        return copy;
    }

    public class_2520 method_10707() { return method_10553(); }
    public Set<String> method_10541() { return tags.keySet(); }
    public class_2520 method_10580(String key) { return tags.get(key); }
    public class_2520 method_10566(String key, class_2520 tag) { return tags.put(key, tag); }
    public boolean method_10545(String key) { return tags.containsKey(key); }

    /** True when the key holds a tag of that type. */
    public boolean method_10573(String key, int type) { return tags.get(key) != null && tags.get(key).method_10711() == type; }

    /**
     * Only byte, int, long and float tags read as numbers, so a short or double tag reads as 0,
     * while Minecraft converts any numeric tag.
     */
    private Number number(String key) {
        return switch (tags.get(key)) {
            case NbtTags.Byte b -> b.value();
            case NbtTags.Int i -> i.value();
            case NbtTags.Long l -> l.value();
            case NbtTags.Float f -> f.value();
            case null, default -> null;
        };
    }

    public void method_10569(String key, int value) { tags.put(key, new NbtTags.Int(value)); }
    public void method_10544(String key, long value) { tags.put(key, new NbtTags.Long(value)); }
    public void method_10548(String key, float value) { tags.put(key, new NbtTags.Float(value)); }
    public void method_10556(String key, boolean value) { tags.put(key, new NbtTags.Byte((byte) (value ? 1 : 0))); }
    public void method_10582(String key, String value) { tags.put(key, new NbtTags.Str(value)); }
    public int method_10550(String key) { Number n = number(key); return n == null ? 0 : n.intValue(); }
    public long method_10537(String key) { Number n = number(key); return n == null ? 0 : n.longValue(); }
    public float method_10583(String key) { Number n = number(key); return n == null ? 0 : n.floatValue(); }
    public boolean method_10577(String key) { return method_10550(key) != 0; }
    public String method_10558(String key) { return tags.get(key) instanceof NbtTags.Str s ? s.value() : ""; }
    public class_2487 method_10562(String key) { return tags.get(key) instanceof class_2487 c ? c : new class_2487(); }

    /** The list under the key when it holds elements of that type (or is empty); else a new empty list. */
    public class_2499 method_10554(String key, int type) {
        return tags.get(key) instanceof class_2499 list && (list.isEmpty() || list.getFirst().method_10711() == type)
                ? list : new class_2499();
    }

    public void method_25927(String key, UUID uuid) {
        long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
        tags.put(key, new NbtTags.IntArray(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    public boolean method_25928(String key) { return tags.get(key) instanceof NbtTags.IntArray a && a.value().length == 4; }

    public UUID method_25926(String key) {
        int[] v = ((NbtTags.IntArray) tags.get(key)).value();
        return new UUID((long) v[0] << 32 | v[1] & 0xFFFFFFFFL, (long) v[2] << 32 | v[3] & 0xFFFFFFFFL);
    }

    @Override public boolean equals(Object o) { return o instanceof class_2487 other && tags.equals(other.tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { return tags.toString(); }
}
