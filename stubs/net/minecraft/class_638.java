// Stand-in for Minecraft's ClientWorld: the client's view of the overworld (its time) and the recipe manager.
package net.minecraft;

public final class class_638 extends class_1937 {
    private final class_3218 server;
    private final class_1863 recipes = new class_1863();

    public class_638(class_3218 server) {
        super(true);
        this.server = server;
    }

    @Override public long method_8510() { return server.method_8510(); }
    public class_1863 method_8433() { return recipes; }
}
