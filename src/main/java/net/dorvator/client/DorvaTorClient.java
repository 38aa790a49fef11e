/*
 * Client setup: opens a JournalScreen when a journal payload arrives and registers the nest's
 * block entity renderer.
 */
package net.dorvator.client;

import net.dorvator.DorvaTor;
import net.dorvator.journal.JournalPayload;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;

public final class DorvaTorClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(JournalPayload.TYPE,
                (payload, context) -> context.client().execute(() ->
                        context.client().method_1507(new JournalScreen(payload.data()))));
        BlockEntityRendererRegistry.register(DorvaTor.NEST_ENTITY, NestRenderer::new);
    }
}
