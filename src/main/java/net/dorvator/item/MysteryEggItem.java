/*
 * Egg item tied to one EggType, which drives its name, its tooltip and journal discovery.
 * Per-stack state lives in a compound read and written through the two data methods. The tooltip
 * reads that compound's Target and Progress values to show hatching progress.
 */
package net.dorvator.item;

import java.util.List;

import net.dorvator.EggMessages;
import net.dorvator.journal.JournalData;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class MysteryEggItem extends class_1792 {
    public final EggType type;

    public MysteryEggItem(EggType type, class_1792.class_1793 settings) { super(settings.method_7889(1)); this.type = type; }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Discovery is attempted only when method_8510() is a multiple of 40, not on every call.
        if (entity instanceof class_3222 player && world.method_8510() % 40 == 0) JournalData.get(player).discover(player, type);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) { return EggMessages.eggName(type); }

    /**
     * SHINY eggs return true here whatever the superclass returns.
     */
    @Override
    public boolean method_7886(class_1799 stack) { return type == EggType.SHINY || super.method_7886(stack); }

    /**
     * Reads the compound kept under class_9334.field_49628; the setter below stores a compound
     * under the same key.
     */
    public static class_2487 data(class_1799 stack) { return stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461(); }
    public static void data(class_1799 stack, class_2487 nbt) { stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt)); }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43471("tooltip.dorvator." + this.type.id).method_27695(class_124.field_1080, class_124.field_1056));
        // Non-habitat eggs get the full_pool line; the shiny_chance line below is left out for
        // SHINY eggs.
        if (!this.type.isHabitat()) tooltip.add(class_2561.method_43471("tooltip.dorvator.full_pool").method_27692(class_124.field_1062));
        if (this.type == EggType.HIGH_IV) tooltip.add(class_2561.method_43471("tooltip.dorvator.high_iv_detail").method_27692(class_124.field_1076));
        tooltip.add(class_2561.method_43471("tooltip.dorvator.random_ivs").method_27692(class_124.field_1063));
        tooltip.add(EggMessages.text("care_" + this.type.id).method_27692(class_124.field_1060));
        if (this.type != EggType.SHINY) tooltip.add(class_2561.method_43471("tooltip.dorvator.shiny_chance").method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43471("tooltip.dorvator.place").method_27692(class_124.field_1063));
        var data = data(stack);
        int target = data.method_10550("Target"), progress = data.method_10550("Progress");
        // The percentage is computed in long and capped at 100, so progress 150 of target 400
        // shows 37. At or past the target the ready line replaces it, and no line appears when
        // target is not positive.
        if (target > 0) tooltip.add(progress >= target ? EggMessages.text("ready_item").method_27692(class_124.field_1065) : class_2561.method_43469("message.dorvator.progress", Math.min(100, (int) (100L * progress / target))).method_27692(class_124.field_1060));
    }
}
