// Stand-in for Minecraft's ServerPlayerEntity: a player on the server with a permission level.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public final class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public final class_3225 field_13974 = new class_3225();
    /**
     * Every player starts at level 4 here, as if fully opped.
     */
    public int permissionLevel = 4;

    public class_3222(MinecraftServer server) {
        super(server.method_30002());
        this.field_13995 = server;
    }

    public class_3218 method_51469() { return (class_3218) world; }
    public void method_43496(class_2561 message) { method_7353(message, false); }
    @Override public boolean method_5687(int level) { return permissionLevel >= level; }
}
