package net.dorvator;

import static org.junit.jupiter.api.Assertions.assertFalse;

import net.fabricmc.loader.Host;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

/** The one game the tests share (the mod registers once per process), with the player reset for each test. */
public final class TestGame {
    /**
     * One host serves every test in the process. Nests and journal records left by one test remain
     * for the next, so each test works at its own x coordinates.
     */
    public static final Host HOST = new Host();
    public static final class_3222 PLAYER = HOST.player;

    private TestGame() {}

    /** Empties the inventory, stands the player at x 64 z, facing +z, operator, not sneaking, no screen; then runs the lines. */
    public static String fresh(int x, int z, String... lines) {
        // Every slot is set to the empty stack and slot 0 is selected. That makes "slot 0" the
        // first item a later kit delivers.
        for (int slot = 0; slot < PLAYER.method_31548().method_5439(); slot++) PLAYER.method_31548().method_5447(slot, class_1799.field_8037);
        PLAYER.method_31548().field_7545 = 0;
        PLAYER.look.set(0, 0, 1);
        PLAYER.sneaking = false;
        // Level 4 is the default. Tests that check a refusal lower it with "op".
        PLAYER.permissionLevel = 4;
        HOST.client.field_1755 = null;
        run("goto " + x + " 64 " + z);
        return run(lines);
    }

    /** Runs console lines as the player types them and returns all they printed. */
    public static String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) out.append(HOST.run(line));
        // Any line starting "error: " fails the test at once, so every run also checks that the
        // host accepted the lines.
        assertFalse(out.toString().lines().anyMatch(l -> l.startsWith("error: ")), out::toString);
        return out.toString();
    }
}
