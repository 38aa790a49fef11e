/*
 * Defines a small nest block that holds one egg and its own block entity. Right-clicking with an
 * item sends upgrades or mystery eggs to the entity. An empty-hand click collects the nest's
 * contents, takes a hatchling, or describes the nest. Ticking runs only on the server, the nest
 * needs a solid top face below it, and when it is removed or loses its support it drops its
 * upgrades and its egg.
 */
package net.dorvator.block;

import com.mojang.serialization.MapCodec;

import net.dorvator.DorvaTor;
import net.dorvator.item.MysteryEggItem;
import net.dorvator.item.UpgradeItem;
import net.minecraft.class_10;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9062;

/** A low nest holding one egg; never pathfindable. */
public final class NestBlock extends class_2237 {
    /**
     * The codec rebuilds the block from its properties; method_53969 returns it.
     */
    public static final MapCodec<NestBlock> CODEC = method_54094(NestBlock::new);
    /**
     * Coordinates are in sixteenths of a block, so the outline covers 1 to 15 horizontally and is
     * 5 high.
     */
    private static final class_265 SHAPE = class_2248.method_9541(1, 0, 1, 15, 5, 15);

    public NestBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    /**
     * Returns false for every path type, so mob pathfinding never treats the nest as passable.
     */
    @Override
    protected boolean method_9516(class_2680 state, class_10 type) {
        return false;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new NestBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(
            class_1937 world, class_2680 state, class_2591<T> type) {
        // Returns no ticker on the client, so NestBlockEntity.tick runs only on the server, and
        // only when the requested type matches DorvaTor.NEST_ENTITY.
        return world.field_9236 ? null : method_31618(type, DorvaTor.NEST_ENTITY,
                (level, pos, blockState, nest) -> NestBlockEntity.tick(level, pos, blockState, nest));
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // The block below must have a solid full top face; the same check runs again each time a
        // neighbour updates.
        return world.method_8320(pos.method_10074()).method_26206(world, pos.method_10074(), class_2350.field_11036);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighbor,
                                     class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Only a change from below can break the nest. Replacing it with air sends it through
        // method_9536, which drops its contents.
        return direction == class_2350.field_11033 && !method_9558(state, world, pos)
                ? class_2246.field_10124.method_9564()
                : super.method_9559(state, direction, neighbor, world, pos, neighborPos);
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        // Without a nest entity at the position the item use passes on to other handling.
        if (!(world.method_8321(pos) instanceof NestBlockEntity nest)) {
            return class_9062.field_47731;
        }
        // Upgrades are checked before eggs. The actual change happens only for a server player,
        // while the client still returns a success result for the same click.
        if (stack.method_7909() instanceof UpgradeItem upgrade) {
            if (player instanceof class_3222 serverPlayer) {
                nest.installUpgrade(stack, serverPlayer, upgrade);
            }
            return class_9062.method_55644(world.field_9236);
        }
        if (stack.method_7909() instanceof MysteryEggItem) {
            if (player instanceof class_3222 serverPlayer) {
                nest.insert(stack, serverPlayer);
            }
            return class_9062.method_55644(world.field_9236);
        }
        return class_9062.field_47731;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_3965 hit) {
        if (world.method_8321(pos) instanceof NestBlockEntity nest && player instanceof class_3222 serverPlayer) {
            // Sneaking, or a wild nest, always collects the contents; otherwise a ready nest hands
            // over its hatchling, and any other nest only describes itself.
            if (nest.isWild() || player.method_5715()) {
                nest.collect(serverPlayer);
            } else if (nest.isReady()) {
                nest.collectHatchling(serverPlayer);
            } else {
                nest.describe(serverPlayer);
            }
        }
        return class_1269.method_29236(world.field_9236);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean movedByPiston) {
        // Runs only on the server and only when the block itself changes, not a state change of
        // the same block, so contents are not dropped on mere state updates.
        if (!state.method_27852(newState.method_26204()) && world.method_8321(pos) instanceof NestBlockEntity nest
                && !world.field_9236) {
            // Upgrades drop before the egg is taken out; removeEgg returns an empty stack when
            // there is nothing to drop.
            nest.dropUpgrades();
            var egg = nest.removeEgg();
            if (!egg.method_7960()) {
                class_2248.method_9577(world, pos, egg);
            }
        }
        // The parent call must still run so the block entity is cleaned up after its contents have
        // been dropped.
        super.method_9536(state, world, pos, newState, movedByPiston);
    }
}
