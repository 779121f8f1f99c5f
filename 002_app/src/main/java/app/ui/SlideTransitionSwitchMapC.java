/*
 * Maps SlideState ordinals to switch case numbers: SLIDE_START to 1, SLIDE_IN to 2, SLIDE_OUT to 3
 * and SLIDE_END to 4. Every other state reads 0.
 */
package app.ui;

public final class SlideTransitionSwitchMapC {
    public static final int[] $SwitchMap$app$ui$SlideState;

    static {
        int[] ordinals = new int[SlideState.values().length];
        // A NoSuchFieldError for one constant leaves only that slot at 0, and the remaining
        // entries are still filled in.
        try {
            ordinals[SlideState.SLIDE_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SlideState.SLIDE_IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SlideState.SLIDE_OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SlideState.SLIDE_END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SlideState = ordinals;
    }
}
