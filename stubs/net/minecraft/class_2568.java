// Stand-in for Minecraft's HoverEvent: an action and what it shows.
package net.minecraft;

public final class class_2568 {
    public final class_5247<?> action;
    public final Object value;

    public <T> class_2568(class_5247<T> action, T value) {
        this.action = action;
        this.value = value;
    }

    public static final class class_5247<T> {
        public static final class_5247<class_2561> field_24342 = new class_5247<>();
    }
}
