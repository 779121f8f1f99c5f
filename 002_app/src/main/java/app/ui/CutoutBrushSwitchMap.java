/*
 * Builds two ordinal-to-case tables: CutoutMode QUICK_BRUSH, BRUSH and ERASER map to 1, 2 and 3,
 * and BrushMode QUICK_BRUSH, ERASER and NORMAL_BRUSH map to 1, 2 and 3.
 */
package app.ui;

public final class CutoutBrushSwitchMap {
    public static final int[] $SwitchMap$app$ui$CutoutMode;
    public static final int[] $SwitchMap$app$ui$BrushMode;

    static {
        // Each array is sized by values().length. Other constants stay 0, as do constants missing
        // at run time, because NoSuchFieldError is swallowed.
        int[] modes = new int[CutoutMode.values().length];
        try {
            modes[CutoutMode.QUICK_BRUSH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            modes[CutoutMode.BRUSH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            modes[CutoutMode.ERASER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$CutoutMode = modes;
        int[] brushModes = new int[BrushMode.values().length];
        try {
            brushModes[BrushMode.QUICK_BRUSH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            brushModes[BrushMode.ERASER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            brushModes[BrushMode.NORMAL_BRUSH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$BrushMode = brushModes;
    }
}
