/*
 * Item that, when used by a class_3222 player, records the mystery egg types in that player's
 * inventory slots as discovered and sends them the journal snapshot.
 */
package net.dorvator.item;

import net.dorvator.journal.JournalData;
import net.dorvator.journal.JournalPayload;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public final class JournalItem extends class_1792 {
    public JournalItem(class_1792.class_1793 settings) { super(settings.method_7889(1)); }

    public static void open(class_3222 player) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            var held = player.method_31548().method_5438(i);
            if (held.method_7909() instanceof MysteryEggItem egg) JournalData.get(player).discover(player, egg.type);
        }
        // Discovery runs before the snapshot is taken, so eggs carried right now already show in
        // the payload.
        ServerPlayNetworking.send(player, new JournalPayload(JournalData.get(player).snapshot(player)));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only class_3222 users trigger open; for other users nothing is recorded or sent.
        if (user instanceof class_3222 player) open(player);
        return class_1271.method_29237(user.method_5998(hand), world.field_9236);
    }
}
