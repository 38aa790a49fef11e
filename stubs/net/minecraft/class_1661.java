// Stand-in for Minecraft's PlayerInventory: 36 slots and the off hand; stacks merge on insert.
package net.minecraft;

import java.util.Arrays;

public final class class_1661 {
    private final class_1799[] main = new class_1799[36];
    class_1799 offHand = class_1799.field_8037;
    public int field_7545;

    class_1661() { Arrays.fill(main, class_1799.field_8037); }

    public int method_5439() { return main.length + 1; }
    public class_1799 method_5438(int slot) { return slot < main.length ? main[slot] : offHand; }

    public void method_5447(int slot, class_1799 stack) {
        if (slot < main.length) main[slot] = stack;
        else offHand = stack;
    }

    /** Merges into matching stacks, then fills empty slots; true when the whole stack went in. */
    public boolean method_7394(class_1799 stack) {
        for (class_1799 slot : main) {
            if (stack.method_7960()) break;
            if (!slot.method_7960() && slot.canStackWith(stack)) {
                int moved = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
                slot.method_7939(slot.method_7947() + moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < main.length && !stack.method_7960(); i++) {
            if (main[i].method_7960()) {
                main[i] = stack.method_7972();
                stack.method_7939(0);
            }
        }
        return stack.method_7960();
    }
}
