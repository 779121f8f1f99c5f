/*
 * Maps SelectMode ordinals with the numbering reversed from SelectModeOrdinals: MULTIPLE to 1 and
 * SINGLE to 2. Using the wrong table would swap the branches.
 */
package app.ui;

public final class SelectModeOrdinalsAlt {
    public static final int[] $SwitchMap$app$ui$SelectMode;

    static {
        int[] ordinals = new int[SelectMode.values().length];
        try {
            ordinals[SelectMode.MULTIPLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SelectMode.SINGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$SelectMode = ordinals;
    }
}
