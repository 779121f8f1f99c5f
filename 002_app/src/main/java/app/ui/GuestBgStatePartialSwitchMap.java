/*
 * Builds a table indexed by GuestBgState ordinal that maps P0 to 1 and P1 to 2. P2 and any other
 * constant read 0, so a switch on them takes the default branch.
 */
package app.ui;

public final class GuestBgStatePartialSwitchMap {
    public static final int[] $SwitchMap$app$ui$GuestBgState;

    static {
        int[] ordinals = new int[GuestBgState.values().length];
        try {
            ordinals[GuestBgState.P0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GuestBgState.P1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GuestBgState = ordinals;
    }
}
