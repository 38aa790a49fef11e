/*
 * Spawns the vanilla sounds and particles for a nest's incubation and hatching, keyed by egg type.
 * start plays a single opening sound, animate is meant to be called each tick with the elapsed
 * tick count and draws a rotating ring of colored dust, and finish plays a final burst. Every
 * method works on the server level, and colored points go through dust.
 */
package net.dorvator.block;

import net.dorvator.item.EggType;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.joml.Vector3f;

/** The incubation and hatching show, built only from vanilla sounds and particles. */
public final class HatchEffects {
    /**
     * Six packed 0xRRGGBB colors that only RANDOM eggs use; the ring and the final burst pick
     * entries by index modulo the array length.
     */
    private static final int[] RAINBOW = {0xFF7272, 0xFFC766, 0xFFE978, 0x8DE18B, 0x73CFFF, 0xD696FF};

    private HatchEffects() {
    }

    /**
     * A switch expression with no default, so adding a constant to EggType stops compilation until
     * it gets a case here and in the two switches in animate.
     */
    private static class_3414 sound(EggType type) {
        return switch (type) {
            case FOREST -> class_3417.field_15037;
            case CAVE -> class_3417.field_26980;
            case MOUNTAIN -> class_3417.field_15165;
            case RANDOM -> class_3417.field_14627;
            case SHINY -> class_3417.field_14800;
            case GIANT -> class_3417.field_14833;
            case PYGMY -> class_3417.field_14919;
            case DOUBLE_YOLK -> class_3417.field_15109;
            case HIGH_IV -> class_3417.field_15119;
        };
    }

    /**
     * Giant eggs sound quieter (0.30 against 0.55) and pygmy eggs higher pitched (1.7 against
     * 1.1); the null player makes the sound play for every nearby listener.
     */
    public static void start(class_3218 level, class_2338 pos, EggType type) {
        level.method_8396(null, pos, sound(type), class_3419.field_15245,
                type == EggType.GIANT ? 0.30F : 0.55F,
                type == EggType.PYGMY ? 1.7F : 1.1F);
    }

    public static void animate(class_3218 level, class_2338 pos, EggType type, int time) {
        // Checked before the early return below, so ticks 18 and 34 play the chime even though 18
        // and 34 are not multiples of 4; the second chime is higher pitched (1.4 against 1.0).
        if (time == 18 || time == 34) {
            level.method_8396(null, pos, class_3417.field_15109, class_3419.field_15245, 0.60F,
                    time == 18 ? 1.0F : 1.4F);
        }
        // Dust is drawn only every fourth tick and stops once the animation length is reached,
        // which keeps phase below 1.
        if (time % 4 != 0 || time >= NestBlockEntity.HATCH_ANIMATION_TICKS) {
            return;
        }
        // The fraction of the animation that has passed, from 0 up to under 1; the ring widens
        // with it, from radius 0.24 at phase 0 to 0.40 at phase 0.5.
        double phase = (double) time / NestBlockEntity.HATCH_ANIMATION_TICKS;
        double radius = 0.24 + phase * 0.32;
        double baseY = pos.method_10264() + 0.65;
        for (int i = 0; i < 6; i++) {
            // Six points spaced π/3 apart, turning 0.13 radians per tick; at time 8, point 1 sits
            // at 1.04 + 1.047 ≈ 2.09 radians.
            double angle = time * 0.13 + i * Math.PI / 3.0;
            double height = switch (type) {
                case FOREST -> phase * 0.55 + i * 0.06;
                case CAVE -> Math.sin(angle * 2.0) * 0.13;
                case MOUNTAIN -> phase * 0.80;
                case RANDOM -> 0.25 + Math.sin(angle * 3.0 + time) * 0.30;
                case SHINY -> phase * 0.30 + (i % 2) * 0.40;
                case GIANT -> -0.35;
                case PYGMY -> 0.08 + Math.abs(Math.sin(time * 0.30)) * 0.20;
                case DOUBLE_YOLK -> 0.20 + Math.sin(angle * 2.0) * 0.15;
                case HIGH_IV -> 0.20 + Math.sin(time * 0.10) * 0.06;
            };
            // Giant eggs get a ring 1.65 times as wide and pygmy eggs one 0.65 times as wide; all
            // other types keep the base radius.
            double ringRadius = type == EggType.GIANT
                    ? radius * 1.65
                    : type == EggType.PYGMY ? radius * 0.65 : radius;
            // For RANDOM the color moves one palette step every 4 ticks; at time 8, point 5 takes
            // entry (5 + 2) % 6 = 1.
            int color = type == EggType.RANDOM ? RAINBOW[(i + time / 4) % RAINBOW.length] : type.color;
            dust(level, pos.method_10263() + 0.5 + Math.cos(angle) * ringRadius, baseY + height,
                    pos.method_10260() + 0.5 + Math.sin(angle) * ringRadius, color,
                    type == EggType.GIANT ? 1.30F : 0.80F);
        }
        // Every multiple of 12 is also a multiple of 4, so this burst of three type-specific
        // particles comes on ticks that already passed the filter above.
        if (time % 12 == 0) {
            class_2400 particle = switch (type) {
                case FOREST -> class_2398.field_11211;
                case CAVE -> class_2398.field_11249;
                case MOUNTAIN -> class_2398.field_11204;
                case RANDOM -> class_2398.field_11224;
                case SHINY -> class_2398.field_11207;
                case GIANT -> class_2398.field_11203;
                case PYGMY -> class_2398.field_17741;
                case DOUBLE_YOLK -> class_2398.field_11201;
                case HIGH_IV -> class_2398.field_11215;
            };
            level.method_14199(particle, pos.method_10263() + 0.5, baseY + 0.3, pos.method_10260() + 0.5,
                    3, 0.2, 0.15, 0.2, 0.015);
        }
    }

    public static void finish(class_3218 level, class_2338 pos, EggType type, boolean shiny) {
        double radius = type == EggType.GIANT ? 1.10 : type == EggType.PYGMY ? 0.35 : 0.70;
        // 24 points, 15 degrees apart, form a full ring; sin(3·angle) lifts and lowers them by up
        // to 0.20 in three waves around the circle.
        for (int i = 0; i < 24; i++) {
            double angle = i * Math.PI / 12.0;
            dust(level, pos.method_10263() + 0.5 + Math.cos(angle) * radius,
                    pos.method_10264() + 0.70 + Math.sin(angle * 3.0) * 0.20,
                    pos.method_10260() + 0.5 + Math.sin(angle) * radius,
                    type == EggType.RANDOM ? RAINBOW[i % RAINBOW.length] : type.color, 1.15F);
        }
        // Shiny hatches get a different particle and twice as many of them (32 against 16).
        level.method_14199(shiny ? class_2398.field_11207 : class_2398.field_11211,
                pos.method_10263() + 0.5, pos.method_10264() + 0.80, pos.method_10260() + 0.5,
                shiny ? 32 : 16, 0.30, 0.30, 0.30, 0.03);
        // The pitch checks shiny first, so a shiny giant or pygmy still uses 1.4; a second sound
        // follows only for shiny hatches.
        level.method_8396(null, pos, class_3417.field_14709, class_3419.field_15245, 0.55F,
                shiny ? 1.4F : type == EggType.GIANT ? 0.65F : type == EggType.PYGMY ? 1.75F : 1.1F);
        if (shiny) {
            level.method_8396(null, pos, class_3417.field_14800, class_3419.field_15245, 0.50F, 1.2F);
        }
    }

    /**
     * Unpacks 0xRRGGBB into channels from 0 to 1, so 0xFF7272 gives 1.0, 0.447 and 0.447. One
     * particle with zero spread and zero speed puts it exactly at the given point.
     */
    private static void dust(class_3218 level, double x, double y, double z, int color, float scale) {
        level.method_14199(new class_2390(new Vector3f(
                ((color >> 16) & 255) / 255.0F,
                ((color >> 8) & 255) / 255.0F,
                (color & 255) / 255.0F), scale), x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
    }
}
