// Stand-in for Minecraft's PlayerEntity (with LivingEntity): inventory, hands, cooldowns, messages and drops.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Dropping only records the stack in dropped, and the returned item entity never enters the world,
 * where Minecraft spawns it; sounds to the player ignore volume and pitch.
 */
public abstract class class_1657 extends class_1297 {
    private final class_1661 inventory = new class_1661();
    private final class_1796 cooldowns = new class_1796(this);
    /** What the player was sent, chat and action bar apart, and what the player dropped. */
    public final List<class_2561> chat = new ArrayList<>(), actionBar = new ArrayList<>();
    public final List<class_1799> dropped = new ArrayList<>();

    protected class_1657(class_1937 world) { super(world); }

    public class_1661 method_31548() { return inventory; }
    public class_1796 method_7357() { return cooldowns; }
    public class_1799 method_6079() { return inventory.offHand; }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.MAIN_HAND ? inventory.method_5438(inventory.field_7545) : inventory.offHand;
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        dropped.add(stack);
        return new class_1542(stack);
    }

    public void method_7353(class_2561 message, boolean overlay) { (overlay ? actionBar : chat).add(message); }

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        world.events.add("sound " + sound.id() + " (to player)");
    }
}
