// Stand-in for Minecraft's ItemGroup: a creative tab with its name, icon and entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Each displayStacks call reruns the collector with an empty context, whereas Minecraft's display
 * context carries the enabled features, the operator flag and registry lookups.
 */
public final class class_1761 {
    public final class_2561 name;
    private final Supplier<class_1799> icon;
    private final class_7914 collector;

    private class_1761(class_2561 name, Supplier<class_1799> icon, class_7914 collector) {
        this.name = name;
        this.icon = icon;
        this.collector = collector;
    }

    public class_1799 icon() { return icon.get(); }

    /** The stacks the tab shows. */
    public List<class_1799> displayStacks() {
        class_7704 entries = new class_7704();
        collector.accept(new class_8128(), entries);
        return entries.stacks;
    }

    public static final class class_7913 {
        private class_2561 name;
        private Supplier<class_1799> icon;
        private class_7914 collector;

        public class_7913 method_47321(class_2561 name) { this.name = name; return this; }
        public class_7913 method_47320(Supplier<class_1799> icon) { this.icon = icon; return this; }
        public class_7913 method_47317(class_7914 collector) { this.collector = collector; return this; }
        public class_1761 method_47324() { return new class_1761(name, icon, collector); }
    }

    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 context, class_7704 entries);
    }

    public static final class class_8128 {}

    public static final class class_7704 {
        private final List<class_1799> stacks = new ArrayList<>();

        public void method_45421(class_1935 item) { stacks.add(new class_1799(item)); }
    }
}
