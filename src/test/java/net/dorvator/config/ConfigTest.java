/*
 * Loads LostEggsConfig from a temporary game directory by pointing the fabric.gameDir system
 * property there. It checks what load returns and what it writes for a missing file, out-of-range
 * and missing values, legacy stock pools and a file that is not JSON. The property is set back
 * after each test.
 */
package net.dorvator.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
    @TempDir Path game;
    /**
     * Captured when the test instance is built, before file changes the property.
     */
    private final String before = System.getProperty("fabric.gameDir");

    @AfterEach
    void restore() { System.setProperty("fabric.gameDir", before); }

    /**
     * Points the game directory at the temp folder and returns config/dorvator.json under it. A
     * null json leaves the file absent, so load has to create it.
     */
    private Path file(String json) throws IOException {
        System.setProperty("fabric.gameDir", game.toString());
        Path file = game.resolve("config/dorvator.json");
        if (json != null) {
            Files.createDirectories(file.getParent());
            Files.writeString(file, json);
        }
        return file;
    }

    @Test
    void loadWritesClampsCompletesAndUpgrades() throws IOException {
        Path file = file(null);
        LostEggsConfig.load();
        JsonObject written = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        // The written file must equal a Gson serialisation of a default config.
        assertEquals(JsonParser.parseString(new com.google.gson.Gson().toJson(new LostEggsConfig())), written);

        Files.writeString(file, """
                {"poolBalanceVersion": 2, "hatchSeconds": 1, "shinyOdds": 0, "careSpeedMultiplier": 99,
                 "highIvPerfectStats": 9, "pygmyScale": 2.0, "rarityWeights": {"common": 5000}}""");
        // load returns out-of-range values clamped: hatchSeconds 1 becomes 5, shinyOdds 0 becomes
        // 1, careSpeedMultiplier 99 becomes 10, highIvPerfectStats 9 becomes 6, pygmyScale 2.0
        // becomes 0.9 and common 5000 becomes 1000. A weight missing from the file, such as
        // uncommon, gets its default of 30.
        LostEggsConfig clamped = LostEggsConfig.load();
        assertEquals(5, clamped.hatchSeconds);
        assertEquals(1, clamped.shinyOdds);
        assertEquals(10.0, clamped.careSpeedMultiplier);
        assertEquals(6, clamped.highIvPerfectStats);
        assertEquals(0.9F, clamped.pygmyScale);
        assertEquals(1000, clamped.rarityWeights.get("common"));
        assertEquals(30, clamped.rarityWeights.get("uncommon"));
        // The rewritten file keeps the user's hatchSeconds of 1 as written and gains the keys it
        // lacked.
        JsonObject completed = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        assertEquals(1, completed.get("hatchSeconds").getAsInt());
        assertTrue(completed.has("generateNests") && completed.has("pools") && completed.has("wildVariantWeights"));
    }

    @Test
    void legacyStockPoolsAreUpgradedWithABackupAndCustomPoolsKept() throws IOException {
        String old = """
                {"pools": {
                  "forest": {"caterpie": 30, "weedle": 25, "oddish": 20, "budew": 15, "eevee": 8, "bulbasaur": 2},
                  "cave": {"zubat": 99}}}""";
        // The legacy forest weights are replaced with 100 each and seedot is added, the custom
        // cave pool keeps zubat at 99, and the missing mountain pool is filled in. The original
        // text is saved to a backup beside the file, and poolBalanceVersion 2 is written.
        Path file = file(old);
        LostEggsConfig config = LostEggsConfig.load();
        assertEquals(100, config.pools.get("forest").get("caterpie"));
        assertEquals(Map.of("zubat", 99), config.pools.get("cave"));
        assertEquals(100, config.pools.get("mountain").get("machop"));
        assertEquals(old, Files.readString(file.resolveSibling("dorvator.pre-0.5.2.json.bak")));
        JsonObject saved = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        assertEquals(2, saved.get("poolBalanceVersion").getAsInt());
        assertEquals(100, saved.getAsJsonObject("pools").getAsJsonObject("forest").get("seedot").getAsInt());
        assertEquals(99, saved.getAsJsonObject("pools").getAsJsonObject("cave").get("zubat").getAsInt());
    }

    @Test
    void unreadableFileLeavesDefaultsAndTheFileAlone() throws IOException {
        // Text that is not JSON gives a default config (hatchSeconds 300) and leaves the file
        // exactly as it was.
        Path file = file("hatchSeconds = 60 # not JSON");
        LostEggsConfig config = LostEggsConfig.load();
        assertEquals(300, config.hatchSeconds);
        assertEquals("hatchSeconds = 60 # not JSON", Files.readString(file));
    }
}
