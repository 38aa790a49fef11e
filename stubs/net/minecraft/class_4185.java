// Stand-in for Minecraft's ButtonWidget: a labelled button pressed by a click.
package net.minecraft;

public final class class_4185 extends class_339 {
    private final class_4241 action;

    private class_4185(int x, int y, int width, int height, class_2561 message, class_4241 action) {
        super(x, y, width, height, message);
        this.action = action;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 action) { return new class_7840(message, action); }

    @Override protected void onClick() { action.onPress(this); }

    /**
     * Trims the label to fit; Minecraft's scrolls an over-long label instead.
     */
    @Override protected void renderContents(class_332 context) {
        class_327 font = class_310.method_1551().field_1772;
        String text = font.method_27523(message.getString(), width - 4);
        context.method_51433(font, text, x + (width - text.length() * 6) / 2, y + (height - 8) / 2, 0xFFFFFFFF, true);
    }

    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static final class class_7840 {
        private final class_2561 message;
        private final class_4241 action;
        private int x, y, width = 150, height = 20;

        private class_7840(class_2561 message, class_4241 action) {
            this.message = message;
            this.action = action;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() { return new class_4185(x, y, width, height, message, action); }
    }
}
