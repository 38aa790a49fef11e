/*
 * Holds the egg settings read from dorvator.json in the Fabric config folder, with the field
 * initializers as defaults. load writes the defaults when the file is absent. Otherwise it lets
 * Gson fill an instance, clamps or resets bad values, fills in missing rarity tiers and pools,
 * swaps untouched stock pools from the older balance for the current ones, and appends any keys
 * the file lacks. Any failure while reading yields a default instance and leaves the file
 * untouched.
 */
package net.dorvator.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.dorvator.DorvaTor;
import net.fabricmc.loader.api.FabricLoader;

public final class LostEggsConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public boolean hatchMessagesInChat = false;
    /** Stock egg pools were rebalanced in 0.5.2; untouched older stock pools are replaced. */
    public int poolBalanceVersion = 2;

    /**
     * load guarantees every default tier key exists and clamps those tiers to 0–1000; extra keys
     * are kept as written.
     */
    public LinkedHashMap<String, Integer> rarityWeights = defaultRarityWeights();
    public int hatchSeconds = 300;
    public double careSpeedMultiplier = 2.0D;
    public int shinyOdds = 4096;
    public int hatchLevel = 1;
    public boolean generateNests = true;

    public boolean structureEggLoot = true;
    public double structureEggChanceMultiplier = 1.0D;
    public int forestChunkChance = 18;
    public int caveChunkChance = 12;
    public int mountainChunkChance = 12;
    public double discoveryNestChance = 0.08D;
    public double doubleYolkChance = 0.002D;
    public double wildEggChance = 0.85D;
    public float giantScale = 1.75F;
    public float pygmyScale = 0.50F;
    public int highIvPerfectStats = 3;

    public LinkedHashMap<String, Integer> wildVariantWeights = defaultVariants();

    public Map<String, LinkedHashMap<String, Integer>> pools = defaultPools();

    private static LinkedHashMap<String, Integer> defaultVariants() {
        // The weights total 100, so each reads as a share out of 100, for example habitat 72.
        return pool("habitat", 72, "random", 12, "giant", 5, "pygmy", 5, "high_iv", 5, "shiny", 1);
    }

    /** Exact pre-0.5.2 stock basic pools. Used only to replace untouched old defaults. */
    private static Map<String, LinkedHashMap<String, Integer>> legacyPools() {
        // These must match old files exactly in keys and weights; LinkedHashMap equality ignores
        // order, so a reordered but otherwise identical pool still counts as stock.
        Map<String, LinkedHashMap<String, Integer>> previous = new LinkedHashMap<>();
        previous.put("forest", pool("caterpie", 30, "weedle", 25, "oddish", 20, "budew", 15, "eevee", 8, "bulbasaur", 2));
        previous.put("cave", pool("zubat", 35, "geodude", 30, "roggenrola", 20, "noibat", 12, "larvitar", 3));
        previous.put("mountain", pool("machop", 30, "swablu", 25, "rufflet", 20, "snover", 15, "riolu", 8, "bagon", 2));
        return previous;
    }

    public static LinkedHashMap<String, Integer> defaultRarityWeights() {
        return pool("common", 40, "uncommon", 30, "rare", 20, "very_rare", 8, "legendary", 2);
    }

    private static Map<String, LinkedHashMap<String, Integer>> defaultPools() {
        Map<String, LinkedHashMap<String, Integer>> tuned = new LinkedHashMap<>();
        // Each default pool totals 1000 (four species at 100, five at 60, five at 40, four at 20,
        // two at 10), so a weight of 10 is 1 in 100.
        tuned.put("forest", pool(
                "caterpie", 100, "weedle", 100, "oddish", 100, "seedot", 100, "budew", 60,
                "shroomish", 60, "deerling", 60, "bounsweet", 60, "fletchling", 60,
                "eevee", 40, "pikachu", 40, "ralts", 40, "scyther", 40, "pinsir", 40,
                "bulbasaur", 20, "treecko", 20, "rowlet", 20, "snivy", 20,
                // Legendary/mythical forest line-ups.
                "mew", 10, "zarude", 10));
        tuned.put("cave", pool(
                "zubat", 100, "geodude", 100, "roggenrola", 100, "diglett", 100, "woobat", 60,
                "onix", 60, "drilbur", 60, "sandshrew", 60, "dwebble", 60,
                "sableye", 40, "mawile", 40, "aron", 40, "gligar", 40, "noibat", 40,
                "larvitar", 20, "gible", 20, "deino", 20, "beldum", 20,
                "regirock", 10, "registeel", 10));
        tuned.put("mountain", pool(
                "machop", 100, "swablu", 100, "rufflet", 100, "swinub", 100, "starly", 60,
                "meditite", 60, "makuhita", 60, "rockruff", 60, "skiddo", 60,
                "riolu", 40, "absol", 40, "sneasel", 40, "aerodactyl", 40, "skarmory", 40,
                "bagon", 20, "jangmoo", 20, "axew", 20, "dratini", 20,
                "articuno", 10, "regice", 10));
        return tuned;
    }

    /** Upgrades exact untouched pre-0.5.2 pools. User-customized species pools are never overwritten. */
    public boolean upgradeLegacyPools() {
        // A pool is replaced only when it equals the old stock pool; a missing pool gives null,
        // which never matches, and each call builds fresh default maps, so pools never share them.
        boolean changed = false;
        for (var old : legacyPools().entrySet()) {
            if (old.getValue().equals(pools.get(old.getKey()))) {
                pools.put(old.getKey(), defaultPools().get(old.getKey()));
                changed = true;
            }
        }
        return changed;
    }

    private static LinkedHashMap<String, Integer> pool(Object... values) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // Arguments alternate between name and weight; an odd count fails on the missing weight,
        // and a wrong type fails the cast.
        for (int i = 0; i < values.length; i += 2) map.put((String) values[i], (Integer) values[i + 1]);
        return map;
    }

    public static LostEggsConfig load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("dorvator.json");
        try {
            // On first run the defaults are written so the user gets a complete file, and they are
            // returned without validation.
            if (!Files.exists(path)) {
                LostEggsConfig created = new LostEggsConfig();
                Files.createDirectories(path.getParent());
                Files.writeString(path, GSON.toJson(created));
                return created;
            }
            String source = Files.readString(path);
            LostEggsConfig cfg = GSON.fromJson(source, LostEggsConfig.class);
            // Gson returns null for empty input; throwing sends it to the default fallback at the
            // end.
            if (cfg == null) throw new IllegalArgumentException("Empty configuration");
            // Each probability is clamped to 0–1, so 1.5 becomes 1; NaN or infinite values return
            // to the field's default.
            cfg.discoveryNestChance = Double.isFinite(cfg.discoveryNestChance)
                    ? Math.clamp(cfg.discoveryNestChance, 0, 1) : 0.08D;
            cfg.doubleYolkChance = Double.isFinite(cfg.doubleYolkChance)
                    ? Math.clamp(cfg.doubleYolkChance, 0, 1) : 0.002D;
            // Integer settings are clamped with no finiteness check needed; a hatchSeconds of 0
            // becomes 5 and a chunk chance of 0 becomes 1.
            cfg.hatchSeconds = Math.clamp(cfg.hatchSeconds, 5, 86_400);
            cfg.structureEggChanceMultiplier = Double.isFinite(cfg.structureEggChanceMultiplier)
                    ? Math.clamp(cfg.structureEggChanceMultiplier, 0, 10) : 1.0D;
            cfg.hatchLevel = Math.clamp(cfg.hatchLevel, 1, 100);
            cfg.shinyOdds = Math.clamp(cfg.shinyOdds, 1, 1_000_000);
            cfg.careSpeedMultiplier = Double.isFinite(cfg.careSpeedMultiplier)
                    ? Math.clamp(cfg.careSpeedMultiplier, 1, 10) : 2.0D;
            cfg.wildEggChance = Double.isFinite(cfg.wildEggChance)
                    ? Math.clamp(cfg.wildEggChance, 0, 1) : 0.85D;
            cfg.forestChunkChance = Math.clamp(cfg.forestChunkChance, 1, 10_000);
            cfg.caveChunkChance = Math.clamp(cfg.caveChunkChance, 1, 10_000);
            cfg.mountainChunkChance = Math.clamp(cfg.mountainChunkChance, 1, 10_000);
            cfg.giantScale = Float.isFinite(cfg.giantScale) ? Math.clamp(cfg.giantScale, 1.1F, 3.0F) : 1.75F;
            cfg.pygmyScale = Float.isFinite(cfg.pygmyScale) ? Math.clamp(cfg.pygmyScale, 0.1F, 0.9F) : 0.5F;
            cfg.highIvPerfectStats = Math.clamp(cfg.highIvPerfectStats, 1, 6);
            if (cfg.wildVariantWeights == null) cfg.wildVariantWeights = defaultVariants();
            if (cfg.rarityWeights == null) cfg.rarityWeights = defaultRarityWeights();
            // Every default tier is ensured: {"common": 5000} becomes common 1000, with the other
            // four tiers at their defaults.
            for (var entry : defaultRarityWeights().entrySet()) {
                Integer existing = cfg.rarityWeights.get(entry.getKey());
                cfg.rarityWeights.put(entry.getKey(), existing == null
                        ? entry.getValue()
                        : Math.clamp(existing, 0, 1_000));
            }
            // The map is reset only if no value is positive, for example when all five tiers are
            // set to 0.
            if (cfg.rarityWeights.values().stream().allMatch(weight -> weight == null || weight <= 0)) {
                cfg.rarityWeights = defaultRarityWeights();
            }
            if (cfg.pools == null) cfg.pools = defaultPools();
            defaultPools().forEach((key, defaults) -> cfg.pools.putIfAbsent(key, defaults));
            // The raw tree is reparsed so that writing keeps the user's own values; a top level
            // that is not an object throws into the fallback.
            JsonObject raw = JsonParser.parseString(source).getAsJsonObject();
            JsonObject defaults = GSON.toJsonTree(cfg).getAsJsonObject();
            boolean rewrite = false;
            // The raw key is checked because a missing poolBalanceVersion still reads as 2 on cfg;
            // files at version 2 or above skip the upgrade.
            if (!raw.has("poolBalanceVersion")
                    || raw.get("poolBalanceVersion").getAsInt() < 2) {
                boolean upgradedPools = cfg.upgradeLegacyPools();
                cfg.poolBalanceVersion = 2;
                if (upgradedPools) {
                    // The backup is made once and before the rewrite, so it keeps the file as
                    // first read.
                    Path backup = path.resolveSibling("dorvator.pre-0.5.2.json.bak");
                    if (!Files.exists(backup)) Files.copy(path, backup);
                    // Only pools that now equal the new stock pools are written into the file's
                    // own pools object; customized entries stay as the user wrote them.
                    var patchedPools = raw.has("pools") && raw.get("pools").isJsonObject()
                            ? raw.getAsJsonObject("pools") : new JsonObject();
                    for (var old : legacyPools().entrySet()) {
                        if (cfg.pools.get(old.getKey()).equals(defaultPools().get(old.getKey()))) {
                            patchedPools.add(old.getKey(), GSON.toJsonTree(cfg.pools.get(old.getKey())));
                        }
                    }
                    raw.add("pools", patchedPools);
                    DorvaTor.LOGGER.info(
                            "Upgraded stock egg pools; custom pools retained. Previous config backed up to {}", backup);
                }
                // Setting the version even when no pool changed stops this check from repeating on
                // later loads.
                raw.addProperty("poolBalanceVersion", 2);
                rewrite = true;
            }
            // Add any options missing from the file so it lists every setting.
            for (var entry : defaults.entrySet()) {
                // Keys already in the file keep their written values even when clamped in memory;
                // only absent keys are appended, taken from the sanitized cfg.
                if (!raw.has(entry.getKey())) {
                    raw.add(entry.getKey(), entry.getValue());
                    rewrite = true;
                }
            }
            if (rewrite) {
                try {
                    // A failed write only warns; the sanitized config is still returned.
                    Files.writeString(path, GSON.toJson(raw));
                } catch (IOException exception) {
                    DorvaTor.LOGGER.warn("Could not write new configuration options; using them in memory", exception);
                }
            }
            return cfg;
        } catch (Exception exception) {
            DorvaTor.LOGGER.error(
                    "Cannot read {}. Using defaults this session; your file has not been overwritten.", path, exception);
            // Any exception, malformed JSON included, gives a fresh default instance, and nothing
            // is written, so the user's file stays as it was.
            return new LostEggsConfig();
        }
    }
}
