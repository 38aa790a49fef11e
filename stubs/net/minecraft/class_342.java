// Stand-in for Minecraft's TextFieldWidget: typed text up to a length, a placeholder and a change listener.
package net.minecraft;

import java.util.function.Consumer;

public final class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private class_2561 placeholder;
    private Consumer<String> listener;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) { super(x, y, width, height, message); }

    public void method_1880(int length) { maxLength = length; }
    public void method_47404(class_2561 text) { placeholder = text; }
    public void method_1863(Consumer<String> listener) { this.listener = listener; }

    public void method_1852(String value) {
        text = value.length() > maxLength ? value.substring(0, maxLength) : value;
        if (listener != null) listener.accept(text);
    }

    private boolean editable() { return field_22764 && field_22763 && focused; }

    /**
     * Appends at the end; Minecraft types at a cursor.
     */
    @Override public boolean method_25400(char chr, int modifiers) {
        if (!editable() || chr < ' ') return false;
        if (text.length() < maxLength) method_1852(text + chr);
        return true;
    }

    /**
     * Only backspace, at the end, is handled; Minecraft also handles arrows, delete, selection and
     * shortcuts.
     */
    @Override public boolean method_25404(int key, int scanCode, int modifiers) {
        if (!editable() || key != 259) return false; // backspace
        if (!text.isEmpty()) method_1852(text.substring(0, text.length() - 1));
        return true;
    }

    @Override protected void renderContents(class_332 context) {
        boolean empty = text.isEmpty() && placeholder != null;
        class_327 font = class_310.method_1551().field_1772;
        context.method_51433(font, font.method_27523(empty ? placeholder.getString() : text, width - 8), x + 4, y + (height - 8) / 2,
                empty ? 0xFF707070 : 0xFFE0E0E0, true);
    }
}
