/*
 * Checks how the nest renderer draws a forest egg at each stage, by parsing the render command's
 * output for the model index, packed light and drawn position.
 */
package net.dorvator.client;

import static net.dorvator.TestGame.run;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.dorvator.TestGame;
import org.junit.jupiter.api.Test;

class NestRendererTest {
    /**
     * Groups: 1 is the model, 2 the light, 3 x and 4 y. z is left unmatched.
     */
    private static final Pattern DRAW = Pattern.compile("dorvator:forest_egg model (\\d) light (0x\\w+) at \\((-?[\\d.]+), (-?[\\d.]+), ");

    private static Matcher render() {
        Matcher m = DRAW.matcher(run("render 9000 64 2"));
        assertTrue(m.find(), m::toString);
        return m;
    }

    @Test
    void theEggIsDrawnInItsStage() {
        TestGame.fresh(9000, 0, "/losteggs kit", "place 9000 64 2", "hold forest_egg", "use 9000 64 2");
        Matcher fresh = render();
        // A new egg draws model 0 with light 0x00F00000 at y 0.560. Each 2400 ticks after that
        // advances it by one model.
        assertTrue(fresh.group(1).equals("0") && fresh.group(2).equals("0x00F00000") && fresh.group(4).equals("0.560"), fresh.group());
        run("tick 2400");
        assertTrue(render().group(1).equals("1"));
        run("tick 2400");
        assertTrue(render().group(1).equals("2"));
        run("look 9000 64 2", "/losteggs hatch");
        Matcher ready = render();
        // A ready egg draws with different light and above 0.59, and its height changes from one
        // tick to the next.
        assertTrue(ready.group(2).equals("0x00F000F0") && Double.parseDouble(ready.group(4)) > 0.59, ready.group());
        run("tick 1");
        assertNotEquals(ready.group(4), render().group(4), "a ready egg bobs");
        run("use 9000 64 2", "tick 50");
        Matcher split = render();
        // After the hatch starts and 50 ticks pass, one render gives two draws, model 3 and then
        // model 4, reached by calling find again.
        assertTrue(split.group(1).equals("3") && split.find() && split.group(1).equals("4"), split.group());
    }
}
