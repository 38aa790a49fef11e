// Stand-in for Minecraft's Block: one default state, its item, shapes and drops.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2680 state = new class_2680(this);
    class_1792 item;

    public class_2248(class_2251 settings) { super(settings); }

    @Override protected MapCodec<? extends class_2248> method_53969() { return method_54094(class_2248::new); }
    public class_2680 method_9564() { return state; }
    public class_1792 method_8389() { return item; }

    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_265(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /** Drops a stack at the position: the world keeps it. */
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        if (!world.field_9236 && !stack.method_7960()) world.drops.add(stack);
    }

    public String translationKey() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "block." + id.method_12836() + "." + id.method_12832();
    }
}
