/*
 * Maps SelectMode ordinals to case numbers, SINGLE to 1 and MULTIPLE to 2, so a switch can branch
 * on fixed numbers. Any constant missing at runtime is left at 0.
 */
package app.ui;

public final class SelectModeOrdinals {
    public static final int[] $SwitchMap$app$ui$SelectMode;

    static {
        int[] ordinals = new int[SelectMode.values().length];
        try {
            ordinals[SelectMode.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SelectMode.MULTIPLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$SelectMode = ordinals;
    }
}
