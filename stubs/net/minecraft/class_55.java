// Stand-in for Minecraft's LootPool: rolls, conditions and item entries of equal weight.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_55 {
    private final class_5658 rolls;
    private final List<class_219> conditions;
    private final List<class_77> entries;

    private class_55(class_5658 rolls, List<class_219> conditions, List<class_77> entries) {
        this.rolls = rolls;
        this.conditions = conditions;
        this.entries = entries;
    }

    public static class_56 method_347() { return new class_56(); }

    void roll(class_5819 random, List<class_1799> out) {
        // Conditions see only the random here, where Minecraft tests them against the full loot
        // context.
        for (class_219 condition : conditions) if (!condition.test(random)) return;
        int count = Math.round(rolls.nextFloat(random));
        for (int i = 0; i < count && !entries.isEmpty(); i++) out.add(new class_1799(entries.get(random.method_43048(entries.size())).item()));
    }

    public static final class class_56 {
        private class_5658 rolls = class_44.method_32448(1);
        private final List<class_219> conditions = new ArrayList<>();
        private final List<class_77> entries = new ArrayList<>();

        public class_56 method_352(class_5658 rolls) { this.rolls = rolls; return this; }
        public class_56 method_356(class_219 condition) { conditions.add(condition); return this; }
        public class_56 method_351(class_77 entry) { entries.add(entry); return this; }
        public class_55 method_355() { return new class_55(rolls, List.copyOf(conditions), List.copyOf(entries)); }
    }
}
