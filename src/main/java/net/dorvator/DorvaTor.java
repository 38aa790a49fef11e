/*
 * Registers the mod's content at startup: onInitialize loads the config, then registers five nest
 * blocks with their items, the fragment, journal, finder and upgrade items, a network payload, one
 * egg item per EggType, a block entity type shared by the nests, and a creative tab, then hands
 * off to worldgen, loot and command setup. The static fields it fills are the shared handles other
 * classes read, so they stay null or empty until onInitialize has run. Order matters: the block
 * entity type and the creative tab are built from NESTS, UPGRADES and EGGS, so those must be
 * filled first.
 */
package net.dorvator;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;

import net.dorvator.block.NestBlock;
import net.dorvator.block.NestBlockEntity;
import net.dorvator.config.LostEggsConfig;
import net.dorvator.item.EggType;
import net.dorvator.item.FragmentItem;
import net.dorvator.item.JournalItem;
import net.dorvator.item.MysteryEggItem;
import net.dorvator.item.NestFinderItem;
import net.dorvator.item.NestItem;
import net.dorvator.item.UpgradeItem;
import net.dorvator.journal.JournalPayload;
import net.dorvator.world.EggLoot;
import net.dorvator.world.NestWorldgen;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cobblemon Lost Eggs mod entry point: registers nests, eggs, tools, upgrades, the creative tab,
 * worldgen, loot and commands.
 */
public final class DorvaTor implements ModInitializer {

  /**
   * Namespace for every id built by id(), and the logger's name.
   */
  public static final String MOD_ID = "dorvator";
  public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

  /** The five nest variants, in registration order (Hatching → Mossy → Crystal → Gilded → Blossom). */
  public static final LinkedHashMap<String, NestBlock> NESTS = new LinkedHashMap<>();
  /**
   * Filled in onInitialize in registration order; the creative tab and the kit command iterate it,
   * so that order is the order players see.
   */
  public static final List<UpgradeItem> UPGRADES = new ArrayList<>();
  /** The Hatching Nest block. */
  public static NestBlock NEST;

  /**
   * Registers the item under id(path) and returns the registered value, so callers can keep it in
   * a static field.
   */
  private static class_1792 registerItem(
      String path, class_1792 item) {
    return class_2378.method_10230(class_7923.field_41178, DorvaTor.id(path), item);
  }

  public static class_1792 NEST_ITEM;
  public static class_1792 FRAGMENT;
  public static class_1792 CLUSTER;
  public static class_1792 JOURNAL;
  public static class_1792 FINDER;
  public static class_1792 ATTUNED_FINDER;
  public static class_2591<NestBlockEntity> NEST_ENTITY;
  /**
   * The EnumMap keeps EggType declaration order; it gets one entry per constant in onInitialize,
   * and a lookup before then returns null.
   */
  public static final EnumMap<EggType, class_1792> EGGS = new EnumMap<>(EggType.class);

  public static class_2960 id(String path) {
    return class_2960.method_60655(MOD_ID, path);
  }

  @Override
  public void onInitialize() {
    // Loaded before anything is registered, so CONFIG is already set when worldgen, loot and
    // commands register at the end.
    CONFIG = LostEggsConfig.load();

    // Five nest variants, each with its own block and item.
    for (String nest : new String[] {"hatching_nest", "mossy_nest", "crystal_nest", "gilded_nest", "blossom_nest"}) {
      // Every variant gets identical block settings; only the id differs.
      NestBlock b = class_2378.method_10230(class_7923.field_41175, id(nest), new NestBlock(class_4970.class_2251.method_9637()
          .method_31710(class_3620.field_15996).method_9632(0.7f).method_9626(class_2498.field_11535).method_22488()
          .method_50012(class_3619.field_15972)));
      NESTS.put(nest, b);
      // Each NestItem gets its variant name and its block; the returned item is not kept, so
      // NEST_ITEM below is read back from the block instead.
      registerItem(
          nest, new NestItem(nest, b, new class_1792.class_1793()));
    }
    // Must follow the loop, since "hatching_nest" only exists in NESTS once the loop has put it
    // there.
    NEST = NESTS.get("hatching_nest");
    NEST_ITEM = NEST.method_8389();

    // Eggshell fragments and clusters.
    FRAGMENT = registerItem("eggshell_fragment", new FragmentItem(false, new class_1792.class_1793()));
    CLUSTER = registerItem("eggshell_cluster", new FragmentItem(true, new class_1792.class_1793()));
    // The Cobbler's Journal.
    JOURNAL = registerItem("egg_journal", new JournalItem(new class_1792.class_1793()));
    // Nest Finders (see NestFinderItem).
    FINDER = registerItem("nest_finder", new NestFinderItem(false, new class_1792.class_1793()));
    ATTUNED_FINDER = registerItem("attuned_finder", new NestFinderItem(true, new class_1792.class_1793()));

    // Nest Upgrades — each gets its own bit flag.
    int bit = 0b0001;
    // Each upgrade takes the current bit and then shifts it left, so warm_lining gets 1,
    // care_charm 2 and fragment_charm 4, distinct flags that can be combined in one int.
    for (String up : new String[] {"warm_lining", "care_charm", "fragment_charm"}) {
      UpgradeItem u = new UpgradeItem(up, bit, new class_1792.class_1793());
      bit <<= 1;
      registerItem(up, u);
      UPGRADES.add(u);
    }

    // Registers the journal payload for server-to-client sending.
    PayloadTypeRegistry.playS2C().register(JournalPayload.TYPE, JournalPayload.CODEC);

    // Egg ids are the type's id plus "_egg"; EggMessages.eggName builds its translation key from
    // the same pattern, so the two must stay in step.
    for (EggType type : EggType.values()) {
      EGGS.put(type, class_2378.method_10230(class_7923.field_41178, id(type.id + "_egg"), new MysteryEggItem(type, new class_1792.class_1793())));
    }

    // One block entity type covers all five nest blocks, though it is registered under the
    // "hatching_nest" id; it must come after the nest loop because the block array is read from
    // NESTS here.
    NEST_ENTITY = class_2378.method_10230(
        class_7923.field_41181, id("hatching_nest"),
        FabricBlockEntityTypeBuilder.create(NestBlockEntity::new, NESTS.values().toArray(NestBlock[]::new)).build());

    // The icon and entries lambdas run when the tab is built, not now, and read EGGS, NESTS and
    // UPGRADES at that point; the icon is the FOREST egg.
    class_2378.method_10230(class_7923.field_44687, id("lost_eggs"), FabricItemGroup.builder()
        .method_47321(class_2561.method_43471("itemGroup.dorvator"))
        .method_47320(() -> new class_1799(EGGS.get(EggType.FOREST)))
        .method_47317((context, entries) -> {
          // Entries follow each collection's insertion order: nests, then loose items, then
          // upgrades, then eggs in EggType order.
          for (NestBlock nest : NESTS.values()) {
            entries.method_45421(nest); // all nest variants
          }
          entries.method_45421(FRAGMENT);
          entries.method_45421(CLUSTER);
          entries.method_45421(JOURNAL);
          entries.method_45421(FINDER);
          entries.method_45421(ATTUNED_FINDER);
          for (UpgradeItem u : UPGRADES) {
            entries.method_45421(u);
          }
          for (EggType type : EggType.values()) {
            entries.method_45421(EGGS.get(type));
          }
        })
        .method_47324());

    // These run last, after every item, block and block entity is registered.
    NestWorldgen.register();
    EggLoot.register();
    LostEggsCommands.register();

    LOGGER.info("Cobblemon Lost Eggs loaded — a complete hatchery adventure.");
  }

  /** Config loaded at initialization. */
  public static LostEggsConfig CONFIG;
}
