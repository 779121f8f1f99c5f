/*
 * Maps SlideState ordinals to switch case numbers: SLIDE_IN to 1, SLIDE_OUT to 2 and SLIDE_END to
 * 3. Every other state reads 0.
 */
package app.ui;

public final class SlideTransitionSwitchMapA {
    public static final int[] $SwitchMap$app$ui$SlideState;

    static {
        int[] ordinals = new int[SlideState.values().length];
        // Each entry has its own try, so one constant that cannot be resolved leaves only its own
        // slot at 0.
        try {
            ordinals[SlideState.SLIDE_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SlideState.SLIDE_OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SlideState.SLIDE_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SlideState = ordinals;
    }
}
