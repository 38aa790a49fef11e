/*
 * Registers the /losteggs command tree through Fabric's command callback. The bare command and the
 * variants, sources and journal subcommands only print or open things for the caller. Kit and
 * hatch require permission level 2 and act on the player's inventory or a nest. Chat lines are
 * built with EggMessages helpers, so listings follow EggType declaration order and the mod's
 * translation keys. Kit reads the static handles DorvaTor fills during onInitialize, so it depends
 * on that having run first.
 */
package net.dorvator;

import net.dorvator.block.NestBlock;
import net.dorvator.block.NestBlockEntity;
import net.dorvator.item.EggType;
import net.dorvator.item.JournalItem;
import net.dorvator.item.UpgradeItem;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

/** Player and operator commands under /losteggs. */
public final class LostEggsCommands {

  public static void register() {
    // register() only subscribes; the tree itself is built when the callback fires.
    CommandRegistrationCallback.EVENT.register((dispatcher, reg, env) -> dispatcher.register(
        class_2170.method_9247("losteggs")
            // /losteggs — list what you can do
            .executes(ctx -> {
              // The false flag sends each line to the caller alone rather than broadcasting it to
              // operators.
              ctx.getSource().method_9226(() -> EggMessages.prefix()
                  .method_10852(EggMessages.text("help_title").method_27692(class_124.field_1068)), false);
              // The "message.dorvator." prefix is added by EggMessages.text, so only the short key
              // is listed here.
              for (String h : new String[] {"help_find", "help_hatch", "help_collect", "help_more"}) {
                ctx.getSource().method_9226(() -> EggMessages.text(h).method_27692(class_124.field_1080), false);
              }
              return 1;
            })
            // /losteggs variants — the egg catalogue
            .then(class_2170.method_9247("variants").executes(ctx -> {
              for (EggType type : EggType.values()) {
                ctx.getSource().method_9226(() -> EggMessages.eggName(type)
                    .method_10852(class_2561.method_43470(" — ").method_27692(class_124.field_1063))
                    .method_10852(class_2561.method_43471(
                            "tooltip.dorvator." + type.id)
                        .method_27692(class_124.field_1080)), false);
              }
              return 1;
            }))
            // /losteggs sources — where each type comes from
            .then(class_2170.method_9247("sources").executes(ctx -> {
              ctx.getSource().method_9226(() -> EggMessages.prefix()
                  .method_10852(EggMessages.text("sources_title").method_27692(class_124.field_1068)), false);
              // Each type needs a matching "source_" + id translation key under message.dorvator.
              for (EggType t : EggType.values()) {
                ctx.getSource().method_9226(() -> EggMessages.eggName(t)
                    .method_10852(class_2561.method_43470(" — ").method_27692(class_124.field_1063))
                    .method_10852(EggMessages.text("source_" + t.id).method_27692(class_124.field_1080)), false);
              }
              ctx.getSource().method_9226(() -> EggMessages.text("sources_footer").method_27692(class_124.field_1063), false);
              return 1;
            }))
            // /losteggs journal — open the Cobbler's Journal
            .then(class_2170.method_9247("journal").executes(ctx -> {
              // Opens the journal for the executing player; returning 1 reports one success.
              JournalItem.open(ctx.getSource().method_9207());
              return 1;
            }))
            // /losteggs kit — ops-only kit of every item
            .then(class_2170.method_9247("kit")
                .requires(src -> src.method_9259(2))
                .executes(ctx -> {
                  class_3222 p = ctx.getSource().method_9207();
                  // One Hatching Nest per egg type, so every egg in the kit can be set in a nest
                  // at the same time.
                  give(p, new class_1799(DorvaTor.NEST_ITEM, EggType.values().length));
                  for (EggType type : EggType.values()) {
                    give(p, new class_1799(DorvaTor.EGGS.get(type)));
                  }
                  give(p, new class_1799(DorvaTor.JOURNAL));
                  give(p, new class_1799(DorvaTor.FINDER));
                  give(p, new class_1799(DorvaTor.ATTUNED_FINDER));
                  give(p, new class_1799(DorvaTor.FRAGMENT, 32));
                  give(p, new class_1799(DorvaTor.CLUSTER, 16));
                  for (UpgradeItem u : DorvaTor.UPGRADES) {
                    give(p, new class_1799(u));
                  }
                  for (NestBlock nb : DorvaTor.NESTS.values()) {
                    // The Hatching Nest is skipped because NEST_ITEM stacks were already given
                    // above; each other variant comes as a single item.
                    if (nb != DorvaTor.NEST) give(p, new class_1799(nb));
                  }
                  // "kit" is the one key EggMessages.event sends as a prefixed chat line instead
                  // of an action-bar hint.
                  EggMessages.event(p, "kit", class_124.field_1060);
                  return 1;
                }))
            // /losteggs hatch — ops-only instant-hatch of the nest you're looking at
            .then(class_2170.method_9247("hatch")
                .requires(src -> src.method_9259(2))
                .executes(ctx -> {
                  class_3222 p = ctx.getSource().method_9207();
                  // Traces the player's view for up to 6.0 blocks, ignoring fluids; only a block
                  // hit whose block entity is a NestBlockEntity counts, so a miss or any other
                  // block falls through to the error.
                  if (p.method_5745(6.0, 0.0F, false) instanceof class_3965 hit
                      && p.method_37908().method_8321(
                          hit.method_17777()) instanceof NestBlockEntity nest) {
                    nest.finishNow(p);
                    return 1;
                  }
                  ctx.getSource().method_9213(class_2561.method_43471("message.dorvator.look_at_nest"));
                  // Returning 0 marks the command as having done nothing.
                  return 0;
                }))));
  }

  /**
   * Tries the inventory first; if insertion reports failure, the stack is dropped at the player so
   * kit items are not simply discarded.
   */
  private static void give(class_3222 player, class_1799 stack) {
    if (!player.method_31548().method_7394(stack)) {
      player.method_7328(stack, false);
    }
  }
}
