// Stand-in for Minecraft's VertexConsumerProvider: a renderer's buffers (nothing is drawn here).
package net.minecraft;

public interface class_4597 {
    class class_4598 implements class_4597 {
        public void method_22993() {}
    }
}
