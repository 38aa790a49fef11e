// Stand-in for Fabric API's PayloadTypeRegistry: the codec registered for each server-to-client payload id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>();
    private final Map<class_8710.class_9154<?>, class_9139<? super B, ?>> codecs = new HashMap<>();

    /**
     * Only the play server-to-client registry exists here, whereas Fabric also offers
     * client-to-server and configuration registries.
     */
    public static PayloadTypeRegistry<class_9129> playS2C() { return PLAY_S2C; }

    /**
     * Returns nothing here, whereas Fabric's register returns the registered type and codec.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (codecs.putIfAbsent(id, codec) != null) throw new IllegalArgumentException("Payload already registered: " + id);
    }

    @SuppressWarnings("unchecked")
    <T extends class_8710> class_9139<? super B, T> codec(class_8710.class_9154<T> id) { return (class_9139<? super B, T>) codecs.get(id); }
}
