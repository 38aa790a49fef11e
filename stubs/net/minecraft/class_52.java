// Stand-in for Minecraft's LootTable: pools rolled into stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_52 {
    private final List<class_55> pools;

    private class_52(List<class_55> pools) { this.pools = pools; }

    /**
     * Takes only a random here, where Minecraft rolls a table with a loot context.
     */
    public List<class_1799> roll(class_5819 random) {
        List<class_1799> stacks = new ArrayList<>();
        for (class_55 pool : pools) pool.roll(random, stacks);
        return stacks;
    }

    public static final class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) { pools.add(pool.method_355()); return this; }
        public class_52 method_338() { return new class_52(List.copyOf(pools)); }
    }
}
