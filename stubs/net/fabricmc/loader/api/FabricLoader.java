// Stand-in for Fabric Loader's FabricLoader: the config folder, <game dir>/config, the game dir from the system
// property fabric.gameDir (default "run").
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getGameDir() { return Path.of(System.getProperty("fabric.gameDir", "run")); }
    public Path getConfigDir() { return getGameDir().resolve("config"); }
}
