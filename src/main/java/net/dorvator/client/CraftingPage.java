/*
 * Shows a scrollable recipe browser page with a list on the left and a 3x3 preview on the right.
 * init fills the list from the client world's crafting recipes whose id namespace is "dorvator"
 * and sets the page geometry. It must run before render or any input method. render draws the
 * list, scrollbar, preview grid and tooltip. The mouse and key handlers change offset, the first
 * visible row, and selected, the highlighted row. Both are clamped so the preview always points at
 * a real row.
 */
package net.dorvator.client;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.dorvator.DorvaTor;
import net.dorvator.EggMessages;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1869;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3955;
import net.minecraft.class_638;
import net.minecraft.class_8786;

import org.lwjgl.glfw.GLFW;

/** Recipe browser page: lists this mod's crafting recipes with a 3x3 preview grid. */
final class CraftingPage {
    private record Row(class_2960 id, class_3955 recipe, class_1799 result) {
    }

    private final List<Row> rows = new ArrayList<>();
    private int x;
    private int y;
    private int w;
    private int h;
    /**
     * Half the width left after a 14-pixel gap, so w = 300 gives a list 143 wide; the rest holds
     * the preview.
     */
    private int listWidth;
    /**
     * Leaves 17 pixels at the bottom for the recipe count line.
     */
    private int listHeight;
    private int offset;
    private int selected;
    private boolean dragging;
    /**
     * Vertical distance between the cursor and the thumb top while dragging, so the thumb does not
     * jump under the cursor.
     */
    private double dragOffset;
    private static final int ROW = 20;

    void init(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.listWidth = (w - 14) / 2;
        this.listHeight = h - 17;
        rows.clear();
        class_638 level = class_310.method_1551().field_1687;
        // With no client world loaded the list stays empty, and render shows the empty message.
        if (level != null) {
            for (class_8786<?> holder : level.method_8433().method_8126()) {
                if (holder.comp_1932().method_12836().equals("dorvator")
                        && holder.comp_1933() instanceof class_3955 recipe) {
                    rows.add(new Row(holder.comp_1932(), recipe,
                            recipe.method_8110(level.method_30349())));
                }
            }
        }
        // Sorted by displayed result name, with the recipe id as tie-breaker, so the order stays
        // stable when names are equal.
        rows.sort(Comparator
                .comparing((Row row) -> row.result().method_7964().getString())
                .thenComparing(row -> row.id().toString()));
        // Keeps the earlier selection across re-inits but clamps it to the new list; with an empty
        // list the upper bound becomes 0.
        selected = Math.clamp(selected, 0, Math.max(0, rows.size() - 1));
        clamp();
        dragging = false;
    }

    private int capacity() {
        // At least one row, even when the list is shorter than ROW, so scroll math never divides
        // by zero.
        return Math.max(1, listHeight / ROW);
    }

    private int maxOffset() {
        return Math.max(0, rows.size() - capacity());
    }

    private void clamp() {
        offset = Math.clamp(offset, 0, maxOffset());
    }

    private int thumbHeight() {
        // The thumb is proportional to the visible part of the list: with a list 160 high, 8
        // visible rows and 32 recipes it is 160·8/32 = 40, never under 12 and never over the full
        // height.
        return Math.min(listHeight, Math.max(12,
                rows.isEmpty() ? listHeight : listHeight * capacity() / rows.size()));
    }

    private int thumbY() {
        // Maps offset onto the free track: with track 120 and maxOffset 24, offset 12 puts the
        // thumb 60 pixels down.
        return y + (maxOffset() == 0 ? 0 : (listHeight - thumbHeight()) * offset / maxOffset());
    }

    void resetDrag() {
        dragging = false;
    }

    void render(class_332 graphics, int mouseX, int mouseY) {
        class_327 font = class_310.method_1551().field_1772;
        graphics.method_25294(x, y, x + listWidth, y + listHeight, 0xFF101925);
        if (rows.isEmpty()) {
            graphics.method_51440(font, EggMessages.text("recipe_empty"), x + 5, y + 5, w - 10, 0xFFB9C8D5);
            return;
        }

        class_1799 hovered = class_1799.field_8037;
        // Clips row drawing to the list minus the 7-pixel scrollbar strip; the finally block turns
        // clipping off even if drawing throws.
        graphics.method_44379(x, y, x + listWidth - 7, y + listHeight);
        try {
            for (int i = offset; i < Math.min(rows.size(), offset + capacity()); i++) {
                int rowTop = y + (i - offset) * ROW;
                Row row = rows.get(i);
                boolean over = mouseX >= x && mouseX < x + listWidth - 7
                        && mouseY >= rowTop && mouseY < rowTop + ROW;
                if (i == selected || over) {
                    graphics.method_25294(x + 1, rowTop + 1, x + listWidth - 8, rowTop + ROW - 1,
                            i == selected ? 0xFF35516A : 0xFF26374A);
                }
                graphics.method_51427(row.result(), x + 3, rowTop + 2);
                graphics.method_51433(font, font.method_27523(
                                row.result().method_7964().getString(), listWidth - 32),
                        x + 23, rowTop + 6, i == selected ? 0xFFFFDB91 : 0xFFCCD8E3, false);
                if (over) {
                    hovered = row.result();
                }
            }
        } finally {
            graphics.method_44380();
        }

        graphics.method_25294(x + listWidth - 5, y, x + listWidth - 1, y + listHeight, 0xFF26374A);
        graphics.method_25294(x + listWidth - 5, thumbY(), x + listWidth - 1, thumbY() + thumbHeight(), 0xFFAC9770);
        graphics.method_51439(font, EggMessages.text("recipe_count", rows.size()), x, y + h - 10,
                0xFF8CA9BA, false);

        // Safe to index here because the empty case returned above and every path that changes
        // selected clamps it into range.
        Row row = rows.get(selected);
        int previewX = x + listWidth + 12;
        int previewWidth = w - listWidth - 12;
        graphics.method_51440(font, row.result().method_7964(), previewX, y + 2, previewWidth, 0xFFE9C477);

        int gridX = previewX;
        int gridY = y + 33;
        class_2371<class_1856> ingredients = row.recipe().method_8117();
        int fragments = 0;
        for (int slot = 0; slot < 9; slot++) {
            int slotX = gridX + (slot % 3) * 18;
            int slotY = gridY + (slot / 3) * 18;
            int ingredient = slot;
            // A shaped recipe stores only width × height ingredients, row by row. A 2x2 recipe
            // maps grid slot 4 to 1·2 + 1 = 3, and slot 2 falls outside the width and gets -1, an
            // empty cell. Shapeless recipes use the slot number directly.
            if (row.recipe() instanceof class_1869 shaped) {
                ingredient = slot % 3 < shaped.method_8150() && slot / 3 < shaped.method_8158()
                        ? slot / 3 * shaped.method_8150() + slot % 3 : -1;
            }
            graphics.method_25294(slotX, slotY, slotX + 17, slotY + 17, 0xFF344352);
            if (ingredient < 0 || ingredient >= ingredients.size()) {
                continue;
            }
            class_1799[] variants = ingredients.get(ingredient).method_8105();
            if (variants.length == 0) {
                continue;
            }
            // Cycle through the ingredient's alternatives every 30 ticks
            class_1799 stack = variants[(int) ((class_310.method_1551().field_1687 == null ? 0
                    : class_310.method_1551().field_1687.method_8510()) / 30 % variants.length)];
            graphics.method_51427(stack, slotX + 1, slotY + 1);
            // The total counts the variant on screen right now, a fragment as 1 and a cluster as
            // 9, so it can change as variants cycle.
            if (stack.method_31574(DorvaTor.FRAGMENT)) {
                fragments++;
            }
            if (stack.method_31574(DorvaTor.CLUSTER)) {
                fragments += 9;
            }
            if (mouseX >= slotX && mouseX < slotX + 18 && mouseY >= slotY && mouseY < slotY + 18) {
                hovered = stack;
            }
        }

        graphics.method_51433(font, "→", gridX + 60, gridY + 23, 0xFFE9C477, false);
        graphics.method_25294(gridX + 77, gridY + 17, gridX + 97, gridY + 37, 0xFF344352);
        graphics.method_51427(row.result(), gridX + 79, gridY + 19);
        graphics.method_51431(font, row.result(), gridX + 79, gridY + 19);
        if (mouseX >= gridX + 77 && mouseX < gridX + 97 && mouseY >= gridY + 17 && mouseY < gridY + 37) {
            hovered = row.result();
        }

        graphics.method_51439(font, EggMessages.text(row.recipe() instanceof class_1869
                        ? "recipe_shaped" : "recipe_shapeless"), previewX, gridY + 61, 0xFFB9C8D5, false);
        if (fragments > 0) {
            graphics.method_51439(font, EggMessages.text("recipe_fragments", fragments), previewX,
                    gridY + 76, 0xFF9DD5BB, false);
        }
        graphics.method_51440(font, EggMessages.text("recipe_hint"), previewX,
                y + h - 30, previewWidth, 0xFF829BAB);
        // The tooltip is drawn last so it lies over everything else; it shows the stack under the
        // cursor from the list, grid or result.
        if (!hovered.method_7960()) {
            graphics.method_51446(font, hovered, mouseX, mouseY);
        }
    }

    boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only left clicks inside the list area are handled; anything else returns false so other
        // widgets can take it.
        if (button != 0 || mouseX < x || mouseX >= x + listWidth || mouseY < y || mouseY >= y + listHeight) {
            return false;
        }
        // A click in the scrollbar strip starts a drag when there is something to scroll. Grabbing
        // the thumb keeps its offset under the cursor, and a click elsewhere on the track centers
        // the thumb there.
        if (mouseX >= x + listWidth - 7 && maxOffset() > 0) {
            dragging = true;
            dragOffset = mouseY >= thumbY() && mouseY < thumbY() + thumbHeight()
                    ? mouseY - thumbY() : thumbHeight() / 2.0;
            drag(mouseY);
            return true;
        }
        // The clicked row is chosen from the vertical position; a click below the last recipe
        // leaves the selection unchanged.
        int index = offset + (int) ((mouseY - y) / ROW);
        if (index < rows.size() && index < offset + capacity()) {
            selected = index;
        }
        return true;
    }

    private void drag(double mouseY) {
        int track = listHeight - thumbHeight();
        if (track > 0) {
            // Turns the thumb top's position along the track into a row offset: with track 120,
            // maxOffset 24 and the thumb top 60 pixels down, the offset is 12.
            offset = (int) Math.round((mouseY - y - dragOffset) * maxOffset() / track);
        }
        clamp();
    }

    boolean mouseDragged(double mouseY, int button) {
        if (dragging && button == 0) {
            drag(mouseY);
            return true;
        }
        return false;
    }

    boolean mouseReleased(int button) {
        if (dragging && button == 0) {
            dragging = false;
            return true;
        }
        return false;
    }

    boolean mouseScrolled(double mouseX, double mouseY, double amount) {
        if (mouseX < x || mouseX >= x + listWidth || mouseY < y || mouseY >= y + listHeight) {
            return false;
        }
        // Each wheel notch moves three rows, and a positive amount scrolls toward the top.
        offset -= Math.round((float) amount * 3);
        clamp();
        return true;
    }

    boolean keyPressed(int key) {
        if (rows.isEmpty()) {
            return false;
        }
        switch (key) {
            case GLFW.GLFW_KEY_UP -> selected--;
            case GLFW.GLFW_KEY_DOWN -> selected++;
            case GLFW.GLFW_KEY_PAGE_UP -> selected -= capacity();
            case GLFW.GLFW_KEY_PAGE_DOWN -> selected += capacity();
            case GLFW.GLFW_KEY_HOME -> selected = 0;
            case GLFW.GLFW_KEY_END -> selected = rows.size() - 1;
            default -> {
                return false;
            }
        }
        // After the move the selection is clamped, and offset is shifted just enough to keep it
        // visible: with 8 visible rows, offset 0 and selection 10, the offset becomes 3.
        selected = Math.clamp(selected, 0, rows.size() - 1);
        if (selected < offset) {
            offset = selected;
        } else if (selected >= offset + capacity()) {
            offset = selected - capacity() + 1;
        }
        return true;
    }
}
