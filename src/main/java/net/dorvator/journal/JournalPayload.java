/*
 * Carries one tagged-data compound, such as the one JournalData.snapshot builds, as a network
 * payload with the id "journal". CODEC encodes it through the data accessor and rebuilds it with
 * the record constructor.
 */
package net.dorvator.journal;

import net.dorvator.DorvaTor;
import net.minecraft.class_2487;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** A snapshot of the player's journal progress plus the egg catalogue. */
public record JournalPayload(class_2487 data) implements class_8710 {

    public static final class_8710.class_9154<JournalPayload> TYPE =
            new class_8710.class_9154<>(DorvaTor.id("journal"));

    public static final class_9139<class_9129, JournalPayload> CODEC =
            class_9139.method_56434(class_9135.field_48556, JournalPayload::data, JournalPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
