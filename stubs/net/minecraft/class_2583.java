// Stand-in for Minecraft's Style: colour, formatting flags and hover event of a text.
package net.minecraft;

import java.util.EnumSet;
import java.util.Set;

public final class class_2583 {
    public static final class_2583 EMPTY = new class_2583(null, Set.of(), null);

    public final Integer color;
    public final Set<class_124> formats;
    public final class_2568 hover;

    private class_2583(Integer color, Set<class_124> formats, class_2568 hover) {
        this.color = color;
        this.formats = formats;
        this.hover = hover;
    }

    public class_2583 method_36139(int rgb) { return new class_2583(rgb, formats, hover); }
    public class_2583 method_10949(class_2568 event) { return new class_2583(color, formats, event); }

    class_2583 with(class_124 formatting) {
        if (formatting.color != null) return new class_2583(formatting.color, formats, hover);
        Set<class_124> more = formats.isEmpty() ? EnumSet.noneOf(class_124.class) : EnumSet.copyOf(formats);
        more.add(formatting);
        return new class_2583(color, more, hover);
    }
}
