// Stand-in for Minecraft's Ingredient: the stacks that fit a recipe slot.
package net.minecraft;

public record class_1856(class_1799... stacks) {
    public class_1799[] method_8105() { return stacks; }
}
