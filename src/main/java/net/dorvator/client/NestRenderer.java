/*
 * Draws the egg in an occupied nest by rendering a fresh stack of the nest's egg item with a
 * chosen model index. Idle eggs bob and wobble according to nest state and hatch percent. During
 * the hatch animation each egg type gets its own lift, spin, tilt and scale, and late in the
 * animation the shell splits into two halves. draw is the one place that picks the model and
 * submits the stack.
 */
package net.dorvator.client;

import net.dorvator.block.NestBlockEntity;
import net.dorvator.item.MysteryEggItem;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.minecraft.class_918;
import net.minecraft.class_9280;
import net.minecraft.class_9334;

public final class NestRenderer implements class_827<NestBlockEntity> {
    private final class_918 items;

    public NestRenderer(class_5614.class_5615 context) {
        this.items = context.method_43335();
    }

    @Override
    public void method_3569(NestBlockEntity nest, float tickDelta, class_4587 matrices,
            class_4597 vertices, int light, int overlay) {
        // Empty nests and eggs that are not MysteryEggItem draw nothing; the pattern variable
        // supplies the egg type used by the switch below.
        if (!nest.isOccupied() || !(nest.visualEgg().method_7909() instanceof MysteryEggItem item)) return;
        // A new stack is built each frame, so the model index that draw writes never lands on the
        // nest's own stack.
        class_1799 egg = new class_1799(item);
        int percent = nest.percent();
        matrices.method_22903();
        matrices.method_22904(0.5D, 0.56D, 0.5D);
        // Without a world the clock stays at zero, which freezes the idle bob and wobble;
        // tickDelta smooths motion between ticks.
        float time = nest.method_10997() == null ? 0.0F : nest.method_10997().method_8510() + tickDelta;
        if (nest.isAnimating()) {
            float progress = nest.hatchAnimationProgress(tickDelta);
            double shake = Math.sin(progress * Math.PI * 12.0D);
            double lift = Math.sin(progress * Math.PI);
            float scaleX = 1.0F, scaleY = 1.0F;
            float yaw = 25.0F, tilt = 0.0F;
            switch (item.type) {
                case FOREST -> { matrices.method_22904(0, Math.abs(shake) * 0.1D + lift * 0.12D, 0); tilt = (float) shake * 9.0F; yaw += progress * 65.0F; }
                case CAVE   -> { tilt = (float) shake * 18.0F; matrices.method_22904(Math.sin(progress * 55.0F) * 0.025D, lift * 0.06D, 0); yaw += progress * 35.0F; }
                case MOUNTAIN -> { matrices.method_22904(0, progress * 0.48D, 0); yaw += progress * 240.0F; tilt = (float) shake * 3.0F; }
                case SHINY -> { matrices.method_22904(0, lift * 0.38D, 0); scaleX = scaleY = 1.0F + (float) Math.sin(progress * 30.0F) * 0.045F; yaw += progress * 150.0F; }
                // t bounces from 0 to 1 four times: at t = 0 the egg squashes to 1.25 wide by 0.89
                // tall, and at t = 1 it stretches to 1.08 wide by 1.12 tall, raised 0.2.
                case GIANT -> { double t = Math.abs(Math.sin(progress * Math.PI * 4.0D)); scaleY = 1.12F - (float)(1.0D-t)*0.23F; scaleX = 1.08F + (float)(1.0D-t)*0.17F; matrices.method_22904(0, t * 0.2D, 0); tilt = (float) shake * 4.0F; }
                case PYGMY -> { scaleX = scaleY = 1.0F - progress * 0.35F; matrices.method_22904(0, Math.abs(Math.sin(progress * Math.PI * 9.0D)) * 0.2D, 0); yaw += progress * 360.0F; tilt = (float) shake * 12.0F; }
                case RANDOM -> { matrices.method_22904(Math.sin(progress * 20.0F) * 0.09D, lift * 0.28D, Math.cos(progress * 18.0F) * 0.07D); tilt = (float) Math.sin(progress * 35.0F) * 30.0F; yaw += progress * 720.0F; }
                case DOUBLE_YOLK -> { scaleX = scaleY = nest.isSecondHatch() ? 0.8F : 1.1F; matrices.method_22904(Math.sin(progress * 12.0F) * 0.08D, lift * 0.20D, 0); tilt = (float) shake * 14.0F; yaw += progress * (nest.isSecondHatch() ? 480F : 160F); }
                case HIGH_IV -> { scaleX = scaleY = 1.0F + (float) Math.sin(progress * Math.PI * 6.0D) * 0.06F; matrices.method_22904(0, lift * 0.24D, 0); yaw += progress * 180.0F; }
            }
            matrices.method_22907(class_7833.field_40716.rotationDegrees(yaw));
            matrices.method_22907(class_7833.field_40718.rotationDegrees(tilt));
            matrices.method_22905(scaleX, scaleY, scaleX);
            // Near the end of the hatch the shell splits into two halves drifting apart.
            float split = Math.clamp((progress - 0.55F) / 0.45F, 0.0F, 1.0F);
            // split is 0 until progress 0.55 and reaches 1 at the end; at progress 0.775 it is
            // 0.5, so each half shifts 0.275 sideways, rises 0.2, turns 32.5 degrees away and
            // shrinks to 0.7. The halves use models 3 and 4, each inside its own save/restore so
            // their transforms do not stack; before the split the whole egg uses model 1, then
            // model 2 from progress 0.2.
            if (split > 0.0F) for (int side = -1; side <= 1; side += 2) {
                matrices.method_22903(); matrices.method_22904(side * split * 0.55D, Math.sin(split * Math.PI) * 0.2D, 0); matrices.method_22907(class_7833.field_40718.rotationDegrees(-side * split * 65.0F));
                float piece = 1.0F - split * 0.60F; matrices.method_22905(piece, piece, piece); draw(egg, side < 0 ? 3 : 4, nest, matrices, vertices, 0x00F000F0, overlay); matrices.method_22909();
            } else draw(egg, progress < 0.2D ? 1 : 2, nest, matrices, vertices, 0x00F000F0, overlay);
        } else {
            if (nest.isReady() || nest.isDiscovery()) matrices.method_22904(0, 0.07D + Math.sin(time * 0.08D) * 0.035D, 0);
            // Only non-wild eggs at 40 percent or more wobble: by ±1.5 degrees below 80 percent
            // and by ±4 degrees from 80.
            if (!nest.isWild() && percent >= 40) matrices.method_22907(class_7833.field_40718.rotationDegrees((float) Math.sin(time * 0.17D) * (percent >= 80 ? 4.0F : 1.5F)));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(25.0F));
            // Model 0 is used below 40 percent, 1 from 40 and 2 from 80; ready and discovery eggs
            // take the same fixed light as the animation rather than the light passed in.
            draw(egg, percent >= 80 ? 2 : percent >= 40 ? 1 : 0, nest, matrices, vertices, nest.isReady() || nest.isDiscovery() ? 0x00F000F0 : light, overlay);
        }
        matrices.method_22909();
    }

    private void draw(class_1799 egg, int model, NestBlockEntity nest, class_4587 matrices,
            class_4597 vertices, int light, int overlay) {
        // The model index is set on the stack as a component before each render call, so the same
        // stack can be rendered with each index.
        egg.method_57379(class_9334.field_49637, new class_9280(model));
        items.method_23178(egg, class_811.field_4319, light, overlay, matrices, vertices, nest.method_10997(), 0);
    }
}
