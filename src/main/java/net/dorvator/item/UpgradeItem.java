/*
 * Item carrying an upgrade id and a bit number; it uses only the id, to build three tooltip lines.
 */
package net.dorvator.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public final class UpgradeItem extends class_1792 {
    /**
     * Public bit value fixed at construction; nothing in this class reads it.
     */
    public final int bit;
    public final String id;

    public UpgradeItem(String id, int bit, class_1792.class_1793 settings) { super(settings); this.id = id; this.bit = bit; }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // The keys are the id itself, detail_ plus the id, and a shared upgrade line.
        tooltip.add(class_2561.method_43471("tooltip.dorvator." + id).method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43471("tooltip.dorvator.detail_" + id).method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tooltip.dorvator.upgrade").method_27692(class_124.field_1080));
    }
}
