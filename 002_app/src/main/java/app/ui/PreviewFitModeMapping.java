/*
 * Maps AiCanvasResultPreviewFitMode ordinals to switch case numbers: FIT_WIDTH to 1, CENTER_CROP
 * to 2, and every other constant to 0.
 */
package app.ui;

public final class PreviewFitModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[AiCanvasResultPreviewFitMode.values().length];
        // A constant missing from the enum raises NoSuchFieldError, which is caught so its slot
        // keeps 0.
        try {
            iArr[AiCanvasResultPreviewFitMode.FIT_WIDTH.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AiCanvasResultPreviewFitMode.CENTER_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
