// Stand-in for Minecraft's ServerWorld: ticks time, block entities and player inventories; particles; saved states; reload.
package net.minecraft;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

public final class class_3218 extends class_1937 implements class_5281 {
    private final MinecraftServer server;
    private final class_26 states = new class_26();

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override public MinecraftServer method_8503() { return server; }
    public class_3215 method_14178() { return new class_3215(this); }
    public class_26 method_17983() { return states; }

    /** Saves the world and loads it back: block entities into new ones that their blocks create, and saved states. */
    public void reload() {
        for (class_2818 chunk : chunks.values()) {
            for (var entry : chunk.method_12214().entrySet()) {
                class_2487 saved = new class_2487();
                entry.getValue().method_11007(saved, method_30349());
                class_2680 state = method_8320(entry.getKey());
                class_2586 loaded = ((class_2237) state.method_26204()).method_10123(entry.getKey(), state);
                loaded.field_11863 = this;
                loaded.method_11014(saved, method_30349());
                entry.setValue(loaded);
            }
        }
        states.reload(method_30349());
    }

    /**
     * Only records an event and returns count; Minecraft sends particle packets to nearby players
     * and returns how many received them.
     */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        events.add("particle " + particle + " x" + count);
        return count;
    }

    @SuppressWarnings("unchecked")
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        for (class_2818 chunk : new ArrayList<>(chunks.values())) {
            for (class_2586 entity : new ArrayList<>(chunk.method_12214().values())) {
                if (method_8321(entity.method_11016()) != entity) continue;
                class_2680 state = entity.method_11010();
                class_5558<class_2586> ticker = state.method_26204() instanceof class_2237 provider
                        ? (class_5558<class_2586>) provider.method_31645(this, state, entity.method_11017()) : null;
                if (ticker != null) ticker.tick(this, entity.method_11016(), state, entity);
            }
        }
        for (class_3222 player : server.method_3760().players) {
            class_1661 inventory = player.method_31548();
            for (int slot = 0; slot < inventory.method_5439(); slot++) {
                class_1799 stack = inventory.method_5438(slot);
                if (!stack.method_7960()) stack.method_7909().method_7888(stack, this, player, slot, slot == inventory.field_7545);
            }
        }
    }
}
