// Stand-in for Minecraft's NbtList: an ordered list of tags.
package net.minecraft;

import java.util.ArrayList;

public final class class_2499 extends ArrayList<class_2520> implements class_2520 {
    public byte method_10711() { return 9; }

    public class_2520 method_10707() {
        class_2499 copy = new class_2499();
        for (class_2520 tag : this) copy.add(tag.method_10707());
        return copy;
    }

    /**
     * An out-of-range index throws here; Minecraft returns an empty compound.
     */
    public class_2487 method_10602(int index) { return get(index) instanceof class_2487 c ? c : new class_2487(); }
}
