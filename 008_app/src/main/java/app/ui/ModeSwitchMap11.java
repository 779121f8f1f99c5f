/*
 * Builds a lookup from each CutoutOption ordinal to a case number from 1 to 4, in a fixed order of
 * options.
 */
package app.ui;

public final class ModeSwitchMap11 {
    public static final int[] $SwitchMap$app$ui$CutoutOption;

    static {
        // The array has one slot per enum value, and unlisted options stay 0. Each
        // NoSuchFieldError is caught, so a missing constant leaves its slot at 0 instead of
        // failing class initialization.
        int[] ordinals = new int[CutoutOption.values().length];
        try {
            ordinals[CutoutOption.PORTRAIT_CUTOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CutoutOption.AUTO_FIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CutoutOption.STROKE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CutoutOption.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CutoutOption = ordinals;
    }
}
