// Stand-in for Minecraft's ShapelessRecipe.
package net.minecraft;

public record class_1867(class_2371<class_1856> ingredients, class_1799 result) implements class_3955 {
    public class_1799 method_8110(class_7225.class_7874 registries) { return result.method_7972(); }
    public class_2371<class_1856> method_8117() { return ingredients; }
}
