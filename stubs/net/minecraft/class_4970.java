// Stand-in for Minecraft's AbstractBlock: a block's settings and the behaviour a block may override.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) { this.settings = settings; }

    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) { return new MapCodec<>(); }

    protected abstract MapCodec<? extends class_2248> method_53969();
    protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_265.FULL; }
    /**
     * Ignores the path type here; Minecraft's answer depends on it.
     */
    protected boolean method_9516(class_2680 state, class_10 type) { return !settings.solid; }
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; }

    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighbor, class_1936 world,
                                     class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.field_47731;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.PASS;
    }

    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {}

    public static class class_2251 {
        boolean solid = true, air, replaceable, liquid;
        final Set<class_6862<class_2248>> tags = new HashSet<>();

        public static class_2251 method_9637() { return new class_2251(); }
        /**
         * These setters ignore their arguments; Minecraft stores the colour, strength, sounds and
         * piston behaviour.
         */
        public class_2251 method_31710(class_3620 color) { return this; }
        public class_2251 method_9632(float strength) { return this; }
        public class_2251 method_9626(class_2498 sounds) { return this; }
        public class_2251 method_22488() { solid = false; return this; }
        public class_2251 method_50012(class_3619 behavior) { return this; }
    }
}
