// Stand-in for Minecraft's RegistryKeys: the registry keys the mod and the host name.
package net.minecraft;

public final class class_7924 {
    private class_7924() {}

    public static final class_5321<class_2378<class_6796>> field_41245 =
            class_5321.method_29180(class_2960.method_60655("minecraft", "worldgen/placed_feature"));
    public static final class_5321<class_2378<class_52>> field_50079 =
            class_5321.method_29180(class_2960.method_60655("minecraft", "loot_table"));
}
