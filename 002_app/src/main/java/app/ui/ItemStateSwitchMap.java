/*
 * Ordinal-to-case table for CutoutState: NORMAL, SELECTED and GONE map to 1, 2 and 3. Other
 * constants, and any missing at run time, stay 0.
 */
package app.ui;

public final class ItemStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$CutoutState;

    static {
        int[] states = new int[CutoutState.values().length];
        try {
            states[CutoutState.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            states[CutoutState.SELECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            states[CutoutState.GONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$CutoutState = states;
    }
}
