// Stand-in for Minecraft's BlockEntityRendererFactory and its context.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 context);

    record class_5615(class_918 itemRenderer) {
        public class_918 method_43335() { return itemRenderer; }
    }
}
