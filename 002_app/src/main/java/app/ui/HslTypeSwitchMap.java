/*
 * Maps each HslAdjustType ordinal to a case number for switch statements (HUE 1, SATURATION 2,
 * LIGHTNESS 3); any other constant stays 0.
 */
package app.ui;

public final class HslTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$HslAdjustType;

    static {
        int[] mapping = new int[HslAdjustType.values().length];
        try {
            // Each entry is guarded, so a constant missing at run time leaves its slot at 0
            // instead of failing class loading.
            mapping[HslAdjustType.HUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HslAdjustType.SATURATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HslAdjustType.LIGHTNESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$HslAdjustType = mapping;
    }
}
