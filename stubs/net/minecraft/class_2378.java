// Stand-in for Minecraft's Registry: ids mapped to entries and back, in registration order.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.entries.containsKey(id)) throw new IllegalStateException("Duplicate registration of " + id);
        registry.entries.put(id, entry);
        registry.ids.put(entry, id);
        if (entry instanceof class_1747 blockItem) blockItem.method_7711().item = blockItem;
        return entry;
    }

    /** The entry under an id, or null. */
    public T method_10223(class_2960 id) { return entries.get(id); }
    /** The id of an entry, or null. */
    public class_2960 method_10221(T entry) { return ids.get(entry); }
    public Collection<T> values() { return entries.values(); }
}
