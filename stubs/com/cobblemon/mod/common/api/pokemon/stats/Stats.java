// Stand-in for Cobblemon's Stats: the six stats and their display names.
package com.cobblemon.mod.common.api.pokemon.stats;

import net.minecraft.class_2561;
import net.minecraft.class_5250;

public enum Stats {
    HP("HP"), ATTACK("Attack"), DEFENCE("Defence"), SPECIAL_ATTACK("Sp. Atk"), SPECIAL_DEFENCE("Sp. Def"), SPEED("Speed");

    private final String displayName;

    Stats(String displayName) { this.displayName = displayName; }

    public class_5250 getDisplayName() { return class_2561.method_43470(displayName); }
}
