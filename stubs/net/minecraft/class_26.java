// Stand-in for Minecraft's PersistentStateManager: saved states by name, kept in memory with their types.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_26 {
    private final Map<String, class_18> states = new HashMap<>();
    private final Map<String, class_18.class_8645<?>> types = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        types.putIfAbsent(id, type);
        return (T) states.computeIfAbsent(id, key -> type.constructor().get());
    }

    /** Saves each state and loads it back through its type's deserializer. */
    void reload(class_7225.class_7874 registries) {
        states.replaceAll((id, state) -> types.get(id).deserializer().apply(state.method_75(new class_2487(), registries), registries));
    }
}
