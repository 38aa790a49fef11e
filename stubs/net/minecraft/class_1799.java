// Stand-in for Minecraft's ItemStack: an item, a count and data components; encodes to and from NBT.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Component lookups see only components set on this stack and not the item's defaults, unlike
 * Minecraft; NBT encoding keeps only custom data and custom model data and drops every other
 * component.
 */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() { return method_7960() ? null : item; }
    public boolean method_7960() { return item == null || count <= 0; }
    public boolean method_31574(class_1792 other) { return !method_7960() && item == other; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int value) { if (this != field_8037) count = value; }
    public void method_7934(int amount) { method_7939(count - amount); }
    public int method_7914() { return item == null ? 64 : item.method_7882(); }
    public class_2561 method_7964() { return method_7960() ? class_2561.method_43470("Air") : item.method_7864(this); }

    public class_1799 method_46651(int newCount) {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, newCount);
        copy.components.putAll(components);
        return copy;
    }

    public class_1799 method_7972() { return method_46651(count); }

    @SuppressWarnings("unchecked")
    public <T> T method_57825(class_9331<? extends T> type, T fallback) { return components.containsKey(type) ? (T) components.get(type) : fallback; }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) { return (T) components.put(type, value); }

    /** Same item and same components. */
    public boolean canStackWith(class_1799 other) { return item == other.item && components.equals(other.components); }

    public class_2520 method_57358(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", class_7923.field_41178.method_10221(item).toString());
        nbt.method_10569("count", count);
        class_2487 data = new class_2487();
        if (components.get(class_9334.field_49628) instanceof class_9279 custom) data.method_10566(class_9334.field_49628.id(), custom.method_57461());
        if (components.get(class_9334.field_49637) instanceof class_9280 model) data.method_10569(class_9334.field_49637.id(), model.value());
        if (!data.method_10541().isEmpty()) nbt.method_10566("components", data);
        return nbt;
    }

    public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 nbt) {
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        class_1792 item = id == null ? null : class_7923.field_41178.method_10223(id);
        if (item == null) return field_8037;
        // A missing or zero count decodes as 1 here, while Minecraft's item stack codec rejects
        // counts below 1.
        class_1799 stack = new class_1799(item, Math.max(1, nbt.method_10550("count")));
        class_2487 data = nbt.method_10562("components");
        if (data.method_10573(class_9334.field_49628.id(), 10))
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(data.method_10562(class_9334.field_49628.id())));
        if (data.method_10545(class_9334.field_49637.id()))
            stack.method_57379(class_9334.field_49637, new class_9280(data.method_10550(class_9334.field_49637.id())));
        return stack;
    }
}
