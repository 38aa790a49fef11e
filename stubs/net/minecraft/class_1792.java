// Stand-in for Minecraft's Item: settings, name, tooltip, use and inventory tick that items override.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    private final int maxCount;

    public class_1792(class_1793 settings) { maxCount = settings.maxCount; }

    public class_1792 method_8389() { return this; }
    public int method_7882() { return maxCount; }

    public String translationKey() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return "item." + id.method_12836() + "." + id.method_12832();
    }

    public class_2561 method_7848() { return class_2561.method_43471(translationKey()); }
    public class_2561 method_7864(class_1799 stack) { return method_7848(); }
    /**
     * Always false here, whereas Minecraft's item glints when the stack is enchanted.
     */
    public boolean method_7886(class_1799 stack) { return false; }
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {}
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {}

    /**
     * Always passes here, whereas Minecraft's Item starts eating when the stack is food.
     */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return new class_1271<>(class_1269.PASS, user.method_5998(hand));
    }

    public static class class_1793 {
        int maxCount = 64;

        public class_1793 method_7889(int count) { maxCount = count; return this; }
    }

    public interface class_9635 {
        class_9635 DEFAULT = new class_9635() {};
    }
}
