/*
 * Builds a table indexed by PanelDisplayState ordinal that gives DISMISS, SHOWING and SCROLLING
 * the case numbers 1, 2 and 3. Each entry is guarded, so a constant missing at runtime leaves its
 * slot 0 and class initialization does not fail.
 */
package app.ui;

public final class PanelDisplayStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$PanelDisplayState;

    static {
        int[] ordinals = new int[PanelDisplayState.values().length];
        try {
            ordinals[PanelDisplayState.DISMISS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PanelDisplayState.SHOWING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PanelDisplayState.SCROLLING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PanelDisplayState = ordinals;
    }
}
