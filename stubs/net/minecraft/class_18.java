// Stand-in for Minecraft's PersistentState: world data saved under a name.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Supplier;

public abstract class class_18 {
    public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries);
    /** Marks the state for saving (nothing is written to disk here). */
    public void method_80() {}

    public record class_8645<T extends class_18>(Supplier<T> constructor,
            BiFunction<class_2487, class_7225.class_7874, T> deserializer, class_4284 dataFixType) {}
}
