// Stand-in for Fabric API's ServerPlayNetworking: encodes a payload with its registered codec and hands the decoded
// copy to the client's receiver (server and client share this process).
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {}

    @SuppressWarnings("unchecked")
    public static void send(class_3222 player, class_8710 payload) {
        class_9139<? super class_9129, class_8710> codec = PayloadTypeRegistry.playS2C().codec((class_8710.class_9154<class_8710>) payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Payload not registered: " + payload.method_56479());
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        ClientPlayNetworking.receive(codec.decode(buf));
    }
}
