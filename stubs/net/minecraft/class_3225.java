// Stand-in for Minecraft's ServerPlayerInteractionManager: right-click on a block, then with the item.
package net.minecraft;

public final class class_3225 {
    /** The block's use with the held item first, its plain use when that passes; sneaking with something held skips both. */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        class_2338 pos = hit.method_17777();
        class_2680 state = world.method_8320(pos);
        boolean holding = !player.method_5998(class_1268.MAIN_HAND).method_7960() || !player.method_6079().method_7960();
        if (player.method_5715() && holding) return class_1269.PASS;
        class_9062 result = state.method_26204().method_55765(stack, state, world, pos, player, hand, hit);
        if (result == class_9062.SUCCESS || result == class_9062.CONSUME) return class_1269.CONSUME;
        if (result == class_9062.field_47731 && hand == class_1268.MAIN_HAND)
            return state.method_26204().method_55766(state, world, pos, player, hit);
        return class_1269.PASS;
    }

    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        if (stack.method_7960() || player.method_7357().method_7904(stack.method_7909())) return class_1269.PASS;
        return stack.method_7909().method_7836(world, player, hand).result();
    }
}
