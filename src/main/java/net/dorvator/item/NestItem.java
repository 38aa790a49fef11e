/*
 * Item form of a nest block, whose tooltip describes its design and lists three nest upgrades.
 */
package net.dorvator.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2248;
import net.minecraft.class_2561;

public final class NestItem extends class_1747 {
    /**
     * Suffix for the first tooltip key, which becomes tooltip.dorvator.nest_ followed by the
     * design.
     */
    private final String design;

    public NestItem(String design, class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
        this.design = design;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43471("tooltip.dorvator.nest_" + design).method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tooltip.dorvator.nest_base").method_27692(class_124.field_1063));
        tooltip.add(class_2561.method_43471("tooltip.dorvator.nest_upgrades").method_27692(class_124.field_1065));
        // Each upgrade name becomes its own line under the nest_ prefix, so a name added here gets
        // a line keyed tooltip.dorvator.nest_ plus that name.
        for (String line : new String[]{"warm_lining", "care_charm", "fragment_charm"})
            tooltip.add(class_2561.method_43471("tooltip.dorvator.nest_" + line).method_27692(class_124.field_1060));
    }
}
