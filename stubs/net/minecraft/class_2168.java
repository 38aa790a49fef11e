// Stand-in for Minecraft's ServerCommandSource: a player running commands; feedback and errors go to its chat.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

public final class class_2168 {
    private final class_3222 player;

    public class_2168(class_3222 player) { this.player = player; }

    public class_3222 method_9207() throws CommandSyntaxException { return player; }

    public boolean method_9259(int level) { return player.method_5687(level); }
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { player.method_43496(feedback.get()); }
    public void method_9213(class_2561 message) { player.method_43496(message.method_27661().method_27692(class_124.field_1061)); }
}
