/*
 * Maps FlStartEnd ordinals to switch case numbers, START_END to 1 and END_START to 2, and a
 * constant missing at run time leaves its slot 0.
 */
package app.ui;

public final class FlStartEndSwitchMap {
    public static final int[] $SwitchMap$app$ui$FlStartEnd;

    static {
        int[] is = new int[FlStartEnd.values().length];
        try {
            is[FlStartEnd.START_END.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FlStartEnd.END_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$FlStartEnd = is;
    }
}
