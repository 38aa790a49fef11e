// Stand-in for Fabric Loader's ClientModInitializer: the client entrypoint.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
