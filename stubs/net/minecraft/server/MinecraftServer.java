// Stand-in for Minecraft's MinecraftServer: one overworld and its players.
package net.minecraft.server;

import java.util.function.BooleanSupplier;

import net.minecraft.class_3218;
import net.minecraft.class_3324;

public final class MinecraftServer {
    private final class_3324 players = new class_3324();
    private final class_3218 overworld = new class_3218(this);

    public class_3324 method_3760() { return players; }
    public class_3218 method_30002() { return overworld; }
    /**
     * Ticks only the overworld here; Minecraft's server tick also runs its other worlds.
     */
    public void method_3748(BooleanSupplier shouldKeepTicking) { overworld.method_18765(shouldKeepTicking); }
}
