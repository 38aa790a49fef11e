// Stand-in for Minecraft's DrawContext: paints fills, text (6 px a character), items (a box with the item's initial),
// scissor clips and tooltips onto an image, and keeps the drawn text in order.
package net.minecraft;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class class_332 {
    private final Graphics2D graphics;
    private final Deque<Rectangle> scissors = new ArrayDeque<>();
    private final class_4587 matrices = new class_4587();
    /** What was drawn, in order: each text, and each item as "id at x,y". */
    public final List<String> texts = new ArrayList<>(), items = new ArrayList<>();

    public class_332(BufferedImage image) {
        graphics = image.createGraphics();
        graphics.setComposite(AlphaComposite.SrcOver);
        graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
    }

    /**
     * Transforms pushed on this stack do not move anything drawn here.
     */
    public class_4587 method_51448() { return matrices; }
    /**
     * Does nothing here; Minecraft's flushes buffered draws.
     */
    public void method_51452() {}

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /**
     * Ignores the shadow flag; Minecraft draws a shadow and returns one pixel further when it is
     * set.
     */
    public int method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        texts.add(text);
        graphics.setColor(new Color((color & 0xFC000000) == 0 ? color | 0xFF000000 : color, true));
        for (int i = 0; i < text.length(); i++) graphics.drawString(String.valueOf(text.charAt(i)), x + i * 6, y + 8);
        return x + text.length() * 6;
    }

    public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(font, text.getString(), x, y, color, shadow);
    }

    public void method_51440(class_327 font, class_5348 text, int x, int y, int width, int color) {
        for (String line : font.wrap(text.getString(), width)) {
            method_51433(font, line, x, y, color, false);
            y += 9;
        }
    }

    /**
     * Draws a coloured box with the name's first letter, not the item's model.
     */
    public void method_51427(class_1799 stack, int x, int y) {
        if (stack.method_7960()) return;
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        items.add(id + " at " + x + "," + y);
        method_25294(x + 1, y + 1, x + 15, y + 15, 0xFF000000 | id.hashCode() & 0x7F7F7F | 0x404040);
        String name = stack.method_7964().getString();
        graphics.setColor(Color.WHITE);
        graphics.drawString(name.isEmpty() ? "?" : name.substring(0, 1), x + 5, y + 12);
    }

    /**
     * Draws only the count; Minecraft also draws the durability bar and cooldown overlay.
     */
    public void method_51431(class_327 font, class_1799 stack, int x, int y) {
        if (stack.method_7947() > 1) method_51433(font, Integer.toString(stack.method_7947()), x + 17 - 6 * Integer.toString(stack.method_7947()).length(), y + 9, 0xFFFFFFFF, true);
    }

    public void method_51446(class_327 font, class_1799 stack, int x, int y) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(stack.method_7964());
        stack.method_7909().method_7851(stack, class_1792.class_9635.DEFAULT, lines, class_1836.BASIC);
        int width = lines.stream().mapToInt(font::method_27525).max().orElse(0);
        method_25294(x + 10, y - 14, x + 16 + width, y - 10 + lines.size() * 10, 0xF0100010);
        for (int i = 0; i < lines.size(); i++) method_51439(font, lines.get(i), x + 13, y - 12 + i * 10, 0xFFFFFFFF, true);
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        Rectangle clip = new Rectangle(x1, y1, Math.max(0, x2 - x1), Math.max(0, y2 - y1));
        if (!scissors.isEmpty()) clip = clip.intersection(scissors.peek());
        scissors.push(clip);
        graphics.setClip(clip);
    }

    public void method_44380() {
        scissors.pop();
        graphics.setClip(scissors.peek());
    }
}
