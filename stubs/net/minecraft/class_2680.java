// Stand-in for Minecraft's BlockState: a block's (only) state and the checks the mod makes on it.
package net.minecraft;

public final class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) { this.block = block; }

    public class_2248 method_26204() { return block; }
    public boolean method_27852(class_2248 other) { return block == other; }
    public boolean method_26164(class_6862<class_2248> tag) { return block.settings.tags.contains(tag); }
    public boolean method_26206(class_1922 world, class_2338 pos, class_2350 side) { return block.settings.solid; }
    public boolean method_26215() { return block.settings.air; }
    public boolean method_45474() { return block.settings.replaceable; }
    @Override public String toString() { return String.valueOf(class_7923.field_41175.method_10221(block)); }
}
