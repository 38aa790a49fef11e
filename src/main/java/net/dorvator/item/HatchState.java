package net.dorvator.item;

public final class HatchState {
    private HatchState() {}

    public static int nextResult(boolean willHatchNext, boolean incubating, boolean nativeClientActive) {
        if (!incubating) return 0;
        return willHatchNext && !nativeClientActive ? 1 : -1;
    }
}
