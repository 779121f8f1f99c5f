/*
 * The table is built once at class load: VERTICAL maps to 1, HORIZONTAL to 2, and any other
 * constant stays 0.
 */
package app.ui;

// Maps LayoutOrientation ordinals to the case indexes used by switch statements.
public final class LayoutOrientationSwitchMap {

    public static final int[] $SwitchMap$app$ui$LayoutOrientation;

    static {
        int[] ordinals = new int[LayoutOrientation.values().length];
        // Each entry has its own guard, so a constant missing at run time leaves only its own slot
        // at 0 while the other slot is still filled.
        try {
            ordinals[LayoutOrientation.VERTICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LayoutOrientation.HORIZONTAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$LayoutOrientation = ordinals;
    }
}
