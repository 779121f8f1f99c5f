/*
 * Builds a table indexed by GuestBgState ordinal that gives P0, P1 and P2 the case numbers 1, 2
 * and 3. Each entry is guarded, so a constant missing at runtime leaves its slot 0.
 */
package app.ui;

public final class GuestBgStateFullSwitchMap {
    public static final int[] $SwitchMap$app$ui$GuestBgState;

    static {
        int[] ordinals = new int[GuestBgState.values().length];
        try {
            ordinals[GuestBgState.P0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GuestBgState.P1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GuestBgState.P2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GuestBgState = ordinals;
    }
}
