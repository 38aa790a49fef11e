// Stand-in for Minecraft's MinecraftClient: the client singleton with its text renderer, world and open screen.
package net.minecraft;

public final class class_310 {
    private static class_310 instance;

    public final class_327 field_1772 = new class_327();
    private final class_4599 buffers = new class_4599();
    public class_638 field_1687;
    public class_437 field_1755;
    /** The window size a screen is initialised with. */
    public int width = 480, height = 320;

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }
    public class_4599 method_22940() { return buffers; }
    /**
     * Runs at once; Minecraft queues the task for the client thread.
     */
    public void execute(Runnable task) { task.run(); }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, width, height);
    }
}
