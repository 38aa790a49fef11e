// Stand-in for Minecraft's MatrixStack: a stack of JOML matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public final class class_4587 {
    /**
     * Only position matrices are kept here; Minecraft's stack also tracks a normal matrix for each
     * entry.
     */
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new Matrix4f()); }

    public Matrix4f matrix() { return stack.peek(); }
    public void method_22903() { stack.push(new Matrix4f(stack.peek())); }
    public void method_22909() { stack.pop(); }
    public void method_22904(double x, double y, double z) { stack.peek().translate((float) x, (float) y, (float) z); }
    public void method_22905(float x, float y, float z) { stack.peek().scale(x, y, z); }
    public void method_22907(Quaternionf rotation) { stack.peek().rotate(rotation); }
}
