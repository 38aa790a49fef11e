// Stand-in for Minecraft's ItemRenderer: records each item it is asked to draw, with its model data, light and transform.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joml.Vector3f;

public final class class_918 {
    public final List<String> drawn = new ArrayList<>();

    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices,
                             class_4597 vertices, class_1937 world, int seed) {
        class_9280 model = stack.method_57825(class_9334.field_49637, new class_9280(0));
        Vector3f at = matrices.matrix().getTranslation(new Vector3f()), scale = matrices.matrix().getScale(new Vector3f());
        drawn.add(String.format(Locale.ROOT, "%s model %d light 0x%08X at (%.3f, %.3f, %.3f) scale (%.3f, %.3f, %.3f)",
                class_7923.field_41178.method_10221(stack.method_7909()), model.value(), light, at.x, at.y, at.z, scale.x, scale.y, scale.z));
    }
}
