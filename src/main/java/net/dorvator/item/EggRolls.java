/*
 * Random rolls for a hatched egg: the shiny check and six IVs, with some guaranteed perfect.
 */
package net.dorvator.item;

import java.util.Random;

public final class EggRolls {
    private EggRolls() {}

    public static boolean shiny(Random random, boolean guaranteed, int denominator) {
        // A denominator below 1 is treated as 1, which makes every roll shiny.
        return guaranteed || random.nextInt(Math.max(1, denominator)) == 0;
    }

    public static int[] ivs(Random random, int guaranteed) {
        int[] result = new int[6];
        int[] stats = {0, 1, 2, 3, 4, 5};
        for (int i = 0; i < 6; i++) result[i] = random.nextInt(32);
        // A partial shuffle forces count distinct stats to 31; the others keep random 0 to 31
        // values.
        for (int i = 0, count = Math.clamp(guaranteed, 0, 6); i < count; i++) {
            int other = i + random.nextInt(6 - i), temp = stats[i];
            stats[i] = stats[other];
            stats[other] = temp;
            result[stats[i]] = 31;
        }
        return result;
    }
}
