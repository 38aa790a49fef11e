package net.dorvator;

import net.dorvator.item.EggType;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

/**
 * Centralized, translatable, formatted chat: a styled {@code ✦} prefix, color-coded lines and
 * egg names tinted with each type's color.
 */
public final class EggMessages {
  private EggMessages() {}

  public static class_5250 text(String key, Object... args) {
    // Every key is namespaced, so text("kit") resolves "message.dorvator.kit".
    return class_2561.method_43469("message.dorvator." + key, args);
  }

  /** The shared "✦ Lost Eggs ›" prefix. */
  public static class_5250 prefix() {
    // A new component is built on every call, so appending to one result never alters another
    // message.
    return class_2561.method_43470("✦ ").method_27692(class_124.field_1065)
        .method_10852(class_2561.method_43470("Lost Eggs ")
            .method_27695(class_124.field_1075, class_124.field_1067))
        .method_10852(class_2561.method_43470("› ").method_27692(class_124.field_1063));
  }

  /** An egg's translated name, colored with its type's color. */
  public static class_5250 eggName(EggType type) {
    // Must match the item id registered in DorvaTor, or the egg name shows as a raw key.
    return class_2561.method_43471("item.dorvator." + type.id + "_egg")
        .method_27694(style -> style.method_36139(type.color));
  }

  /** Sends the kit message as a prefixed chat line; any other key goes to the action bar. */
  public static void event(class_3222 player, String key, class_124 color, Object... args) {
    // Only "kit" goes to chat. Every other key goes to the action bar, so new keys default to
    // hints.
    if (key.equals("kit")) {
      // operator kit — keep the one-off as a single styled line
      player.method_43496(prefix().method_10852(text(key, args).method_27692(color)));
    } else {
      hint(player, key, color, args);
    }
  }

  /** Compact feedback above the hotbar. */
  public static void hint(class_3222 player, String key, class_124 color, Object... args) {
    // The true flag puts the line above the hotbar instead of in chat.
    player.method_7353(text(key, args).method_27692(color), true);
  }

}
