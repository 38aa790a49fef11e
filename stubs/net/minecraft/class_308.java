// Stand-in for Minecraft's DiffuseLighting: a renderer switch, nothing to do here.
package net.minecraft;

public final class class_308 {
    private class_308() {}

    public static void method_24211() {}
}
