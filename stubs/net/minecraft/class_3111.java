// Stand-in for Minecraft's DefaultFeatureConfig: the empty config.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_3111 {
    public static final class_3111 field_13603 = new class_3111();
    public static final Codec<class_3111> field_24893 = new Codec<>();
}
