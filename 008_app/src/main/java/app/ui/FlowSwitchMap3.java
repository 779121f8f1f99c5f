/*
 * Maps ControlSignal ordinals to case numbers: RETURN 1, BREAK 2, everything else 0; each store is
 * guarded so a missing constant skips only itself.
 */
package app.ui;

// Ordinal lookup table for switches over ControlSignal.
public final class FlowSwitchMap3 {

    public static final int[] $SwitchMap$app$ui$ControlSignal = new int[ControlSignal.values().length];

    static {
        try {
            $SwitchMap$app$ui$ControlSignal[ControlSignal.RETURN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$ControlSignal[ControlSignal.BREAK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
