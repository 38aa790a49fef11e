// Stand-in for Minecraft's CustomPayload: a payload with its id.
package net.minecraft;

public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    record class_9154<T extends class_8710>(class_2960 id) {}
}
