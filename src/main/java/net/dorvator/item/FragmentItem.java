/*
 * Item that only adds tooltip text: one line chosen by the cluster flag, then two fixed lines.
 */
package net.dorvator.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public final class FragmentItem extends class_1792 {
    /**
     * Set once in the constructor; it only decides which key the first tooltip line uses.
     */
    private final boolean cluster;

    public FragmentItem(boolean cluster, class_1792.class_1793 settings) { super(settings); this.cluster = cluster; }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // cluster selects the cluster_value key; otherwise the fragment_source key is used.
        tooltip.add(class_2561.method_43471("tooltip.dorvator." + (cluster ? "cluster_value" : "fragment_source")).method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43471("tooltip.dorvator.fragment_use").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tooltip.dorvator.fragment_guide").method_27692(class_124.field_1062));
    }
}
