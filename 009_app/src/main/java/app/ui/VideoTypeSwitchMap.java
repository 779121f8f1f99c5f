/*
 * Fills an ordinal-to-case table for AspectRatioType at class load. TYPE_9V16 and
 * TYPE_9V16_NO_CORNER map to 1 and 2, TYPE_1V1 and TYPE_1V1_QUICK_LIVE map to 3 and 4, and any
 * other constant stays 0.
 */
package app.ui;

// Maps enum ordinals to the case indices used by switch statements.
public final class VideoTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$AspectRatioType;

    static {
        int[] map = new int[AspectRatioType.values().length];
        // Each entry has its own try, so one missing constant does not stop the remaining entries
        // from being filled.
        try {
            map[AspectRatioType.TYPE_9V16.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AspectRatioType.TYPE_9V16_NO_CORNER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AspectRatioType.TYPE_1V1.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AspectRatioType.TYPE_1V1_QUICK_LIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AspectRatioType = map;
    }
}
