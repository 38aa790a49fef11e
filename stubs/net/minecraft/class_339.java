// Stand-in for Minecraft's ClickableWidget: a visible, active box that takes clicks and focus.
package net.minecraft;

public abstract class class_339 implements class_364 {
    public boolean field_22763 = true, field_22764 = true;
    protected final int x, y, width, height;
    protected final class_2561 message;
    protected boolean focused;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    @Override public boolean method_25405(double mouseX, double mouseY) {
        return field_22764 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /**
     * Plays no click sound, unlike Minecraft.
     */
    @Override public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!field_22763 || button != 0 || !method_25405(mouseX, mouseY)) return false;
        onClick();
        return true;
    }

    protected void onClick() {}
    @Override public void method_25365(boolean focused) { this.focused = focused; }

    /**
     * Draws a plain bordered box, not Minecraft's textures.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!field_22764) return;
        context.method_25294(x, y, x + width, y + height, focused ? 0xFFFFFFFF : 0xFF000000);
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, field_22763 ? 0xFF3C4650 : 0xFF23282D);
        renderContents(context);
    }

    protected abstract void renderContents(class_332 context);
}
