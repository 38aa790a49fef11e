// Stand-in for Minecraft's Screen: a titled screen with child widgets, focus and the default input handling.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364 {
    protected final class_2561 field_22785;
    public int field_22789, field_22790;
    protected class_327 field_22793;
    protected class_310 field_22787;
    private final List<class_364> children = new ArrayList<>();
    private class_364 focused;
    private boolean dragging;

    protected class_437(class_2561 title) { field_22785 = title; }

    /** Sets the size and builds the widgets anew. */
    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {}
    public boolean method_25421() { return true; }
    protected <T extends class_364> T method_37063(T child) { children.add(child); return child; }

    /**
     * Fills one flat colour, where Minecraft draws its own backdrop.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_364 child : children) if (child instanceof class_339 widget) widget.method_25394(context, mouseX, mouseY, delta);
    }

    public class_364 method_25399() { return focused; }

    public void method_25395(class_364 element) {
        if (focused != null) focused.method_25365(false);
        focused = element;
        if (element != null) element.method_25365(true);
    }

    @Override public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : children) {
            if (child.method_25402(mouseX, mouseY, button)) {
                method_25395(child);
                if (button == 0) dragging = true;
                return true;
            }
        }
        return false;
    }

    @Override public boolean method_25406(double mouseX, double mouseY, int button) {
        dragging = false;
        return focused != null && focused.method_25406(mouseX, mouseY, button);
    }

    @Override public boolean method_25403(double mouseX, double mouseY, int button, double dx, double dy) {
        return focused != null && dragging && button == 0 && focused.method_25403(mouseX, mouseY, button, dx, dy);
    }

    @Override public boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) {
        for (class_364 child : children)
            if (child.method_25405(mouseX, mouseY) && child.method_25401(mouseX, mouseY, horizontal, vertical)) return true;
        return false;
    }

    @Override public boolean method_25404(int key, int scanCode, int modifiers) {
        // Closes without asking method_25421 or calling the screen's close hook, unlike Minecraft,
        // which checks shouldCloseOnEsc first and handles Tab and arrow navigation.
        if (key == 256) { // escape
            field_22787.method_1507(null);
            return true;
        }
        return focused != null && focused.method_25404(key, scanCode, modifiers);
    }

    @Override public boolean method_25400(char chr, int modifiers) { return focused != null && focused.method_25400(chr, modifiers); }
}
