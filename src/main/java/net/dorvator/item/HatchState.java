/*
 * Returns 0 until the first result is delivered, then 1 for a pending double-yolk second,
 * otherwise -1.
 */
package net.dorvator.item;

public final class HatchState {
    private HatchState() {}

    public static int nextResult(boolean doubleYolk, boolean firstDelivered, boolean secondDelivered) {
        if (!firstDelivered) return 0;
        return doubleYolk && !secondDelivered ? 1 : -1;
    }
}
