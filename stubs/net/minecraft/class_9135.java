// Stand-in for Minecraft's PacketCodecs: the NBT compound codec (the compound is copied through the buffer).
package net.minecraft;

public final class class_9135 {
    private class_9135() {}

    public static final class_9139<class_9129, class_2487> field_48556 = new class_9139<>() {
        public class_2487 decode(class_9129 buf) { return ((class_2487) buf.read()).method_10553(); }
        public void encode(class_9129 buf, class_2487 value) { buf.write(value.method_10553()); }
    };
}
