/*
 * Ordinal-to-case table for CutoutMode: QUICK_BRUSH, BRUSH and ERASER map to 1, 2 and 3. Every
 * other constant, or one missing at run time, stays 0.
 */
package app.ui;

public final class CutoutToolSwitchMap {
    public static final int[] $SwitchMap$app$ui$CutoutMode;

    static {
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
    }
}
