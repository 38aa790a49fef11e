// Stand-in for Minecraft's BlockEntity: data attached to a block position in a world, saved as NBT.
package net.minecraft;

public class class_2586 {
    private final class_2591<?> type;
    private final class_2680 state;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.state = state;
    }

    public class_2591<?> method_11017() { return type; }
    public class_1937 method_10997() { return field_11863; }
    public class_2338 method_11016() { return field_11867; }
    public class_2680 method_11010() { return state; }
    /**
     * Empty here; Minecraft's marks the chunk for saving and updates comparators.
     */
    public void method_5431() {}
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {}
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {}
    public class_2487 method_16887(class_7225.class_7874 registries) { return new class_2487(); }
    public class_2596 method_38235() { return null; }
}
