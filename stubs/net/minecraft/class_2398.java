// Stand-in for Minecraft's ParticleTypes: the particles the mod spawns, named after their fields.
package net.minecraft;

public final class class_2398 {
    private class_2398() {}

    public static final class_2400 field_11201 = new class_2400("field_11201"), field_11203 = new class_2400("field_11203"),
            field_11204 = new class_2400("field_11204"), field_11207 = new class_2400("field_11207"),
            field_11211 = new class_2400("field_11211"), field_11215 = new class_2400("field_11215"),
            field_11224 = new class_2400("field_11224"), field_11249 = new class_2400("field_11249"),
            field_17741 = new class_2400("field_17741");
}
