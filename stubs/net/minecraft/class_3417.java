// Stand-in for Minecraft's SoundEvents: the sounds the mod plays, named after their fields.
package net.minecraft;

public final class class_3417 {
    private class_3417() {}

    /**
     * Minecraft's sounds carry namespaced sound ids instead, so the event lines differ from real
     * ones.
     */
    public static final class_3414 field_14627 = new class_3414("field_14627"), field_14653 = new class_3414("field_14653"),
            field_14709 = new class_3414("field_14709"), field_14800 = new class_3414("field_14800"),
            field_14833 = new class_3414("field_14833"), field_14919 = new class_3414("field_14919"),
            field_15037 = new class_3414("field_15037"), field_15109 = new class_3414("field_15109"),
            field_15119 = new class_3414("field_15119"), field_15165 = new class_3414("field_15165"),
            field_15197 = new class_3414("field_15197"), field_26980 = new class_3414("field_26980");
}
