// Stand-in for Minecraft's WorldAccess (with ModifiableWorld): changing blocks, sounds, the server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags);
    void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);
    MinecraftServer method_8503();
}
