/*
 * Maps each GiftLoadState ordinal to a fixed case number from 1 to 4, filled once when the class
 * loads.
 */
package app.ui;

/** Ordinal lookup table for switches over {@link GiftLoadState}. */
public final class GiftStateMapping {
    public static final int[] $SwitchMap$app$ui$GiftLoadState;

    static {
        // Each entry sits in its own try, so a NoSuchFieldError for one constant leaves that slot
        // 0 and the others still filled.
        int[] mapping = new int[GiftLoadState.values().length];
        try {
            mapping[GiftLoadState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GiftLoadState.READY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GiftLoadState.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GiftLoadState.IDLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GiftLoadState = mapping;
    }
}
