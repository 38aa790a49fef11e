// Stand-in for Minecraft's World: block states and block entities by chunk over flat ground (bedrock at -64, stone
// to 59, dirt to 62, grass at 63), time, sky and light, height maps, and the sounds, particles and drops it produced.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936 {
    public final boolean field_9236;
    final Map<Long, class_2818> chunks = new HashMap<>();
    long time;
    /** Sounds and particles, one line each, and dropped stacks: what the host reports and then clears. */
    public final List<String> events = new ArrayList<>();
    public final List<class_1799> drops = new ArrayList<>();

    protected class_1937(boolean client) { field_9236 = client; }

    static long chunkKey(int x, int z) { return (long) x << 32 | z & 0xFFFFFFFFL; }

    private class_2818 chunk(class_2338 pos) {
        return chunks.computeIfAbsent(chunkKey(pos.x() >> 4, pos.z() >> 4), k -> new class_2818());
    }

    private static class_2680 ground(int y) {
        class_2248 block = y == -64 ? class_2246.BEDROCK : y < -64 ? class_2246.field_10124 : y <= 59 ? class_2246.STONE
                : y <= 62 ? class_2246.DIRT : y == 63 ? class_2246.GRASS_BLOCK : class_2246.field_10124;
        return block.method_9564();
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2818 chunk = chunks.get(chunkKey(pos.x() >> 4, pos.z() >> 4));
        class_2680 state = chunk == null ? null : chunk.states.get(pos);
        return state != null ? state : ground(pos.y());
    }

    public class_2586 method_8321(class_2338 pos) {
        class_2818 chunk = chunks.get(chunkKey(pos.x() >> 4, pos.z() >> 4));
        return chunk == null ? null : chunk.method_12214().get(pos);
    }

    public class_3610 method_8316(class_2338 pos) { return new class_3610(method_8320(pos).method_26204().settings.liquid); }

    /** Sets a block; the old block is told it was replaced, and a block with an entity gets a new one. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        class_2818 chunk = chunk(pos);
        chunk.states.put(pos, state);
        old.method_26204().method_9536(old, this, pos, state, false);
        chunk.method_12214().remove(pos);
        if (state.method_26204() instanceof class_2237 provider) {
            class_2586 entity = provider.method_10123(pos, state);
            entity.field_11863 = this;
            chunk.method_12214().put(pos, entity);
        }
        return true;
    }

    /** Open sky: nothing but air from this position up. */
    public boolean method_8311(class_2338 pos) {
        for (int y = Math.max(pos.y(), -64); y < 320; y++)
            if (!method_8320(new class_2338(pos.x(), y, pos.z())).method_26215()) return false;
        return true;
    }

    public int method_22339(class_2338 pos) { return method_8311(pos) ? 15 : 0; }
    public int method_31607() { return -64; }

    public int method_8624(class_2902.class_2903 type, int x, int z) {
        for (int y = 319; y >= -64; y--) {
            class_2680 state = method_8320(new class_2338(x, y, z));
            boolean counts = type == class_2902.class_2903.field_13195 ? state.method_26204().settings.solid
                    : (state.method_26204().settings.solid || state.method_26204().settings.liquid)
                      && !state.method_26164(class_3481.field_15503);
            if (counts) return y + 1;
        }
        return -64;
    }

    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        events.add("sound " + sound.id());
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {}
    public long method_8510() { return time; }
    public class_5455 method_30349() { return class_5455.INSTANCE; }
    public MinecraftServer method_8503() { return null; }
}
