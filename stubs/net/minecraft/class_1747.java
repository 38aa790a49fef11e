// Stand-in for Minecraft's BlockItem: an item that places its block.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 settings) {
        super(settings);
        this.block = block;
    }

    public class_2248 method_7711() { return block; }
    @Override public String translationKey() { return block.translationKey(); }

    /** Places the block where the context points, when the spot is replaceable and the block can stand there. */
    public class_1269 method_7712(class_1750 context) {
        class_1937 world = context.player().method_37908();
        class_2680 state = block.method_9564();
        if (!world.method_8320(context.pos()).method_45474() || !block.method_9558(state, world, context.pos())) return class_1269.FAIL;
        world.method_8652(context.pos(), state, 11);
        world.method_8396(context.player(), context.pos(), class_3417.field_14653, class_3419.field_15245, 1, 1);
        context.player().method_5998(context.hand()).method_7934(1);
        return class_1269.SUCCESS;
    }
}
