// Stand-in for Cobblemon's PokemonGuiUtilsKt: drawProfilePokemon is a model renderer, which is not rebuilt here, so it
// draws nothing.
package com.cobblemon.mod.common.client.gui;

import com.cobblemon.mod.common.client.render.models.blockbench.FloatingState;
import com.cobblemon.mod.common.entity.PoseType;

import net.minecraft.class_2960;
import net.minecraft.class_4587;

import org.joml.Quaternionf;

public final class PokemonGuiUtilsKt {
    private PokemonGuiUtilsKt() {}

    public static void drawProfilePokemon(class_2960 species, class_4587 matrices, Quaternionf rotation, PoseType pose,
            FloatingState state, float partialTicks, float scale, ProfileTransformType transform, boolean applyProfileTransform,
            boolean applyBaseScale, float r, float g, float b, float a, float headYaw, float headPitch, int light) {}
}
