// Stand-in for Minecraft's ItemPlacementContext: who places, with which hand, where.
package net.minecraft;

public record class_1750(class_1657 player, class_1268 hand, class_2338 pos) {}
