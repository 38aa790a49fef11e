// Stand-in for Minecraft's ShapedRecipe: ingredients row by row in a width x height pattern.
package net.minecraft;

public record class_1869(int width, int height, class_2371<class_1856> ingredients, class_1799 result) implements class_3955 {
    public class_1799 method_8110(class_7225.class_7874 registries) { return result.method_7972(); }
    public class_2371<class_1856> method_8117() { return ingredients; }
    public int method_8150() { return width; }
    public int method_8158() { return height; }
}
