/*
 * Builds three ordinal-to-case tables: the preview blend mode maps to 1, CutoutMode AUTO_CUTOUT,
 * MANUAL_CUTOUT, CHROMA_KEY and STROKE map to 1 through 4, and BrushMode ERASER, NORMAL_BRUSH and
 * QUICK_BRUSH map to 1 through 3.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEMattingBlendMode;

public final class CutoutMattingSwitchMap {
    public static final int[] $SwitchMap$com$bytedance$ies$nle$editor_jni$NLEMattingBlendMode;
    public static final int[] $SwitchMap$app$ui$CutoutMode;
    public static final int[] $SwitchMap$app$ui$BrushMode;

    static {
        int[] blendModes = new int[NLEMattingBlendMode.values().length];
        try {
            blendModes[NLEMattingBlendMode.NLEMattingBlendModePreview.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$bytedance$ies$nle$editor_jni$NLEMattingBlendMode = blendModes;
        // Every array has one slot per constant. A constant absent at run time throws
        // NoSuchFieldError, which is swallowed, so that slot stays 0 and initialization completes.
        int[] modes = new int[CutoutMode.values().length];
        try {
            modes[CutoutMode.AUTO_CUTOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            modes[CutoutMode.MANUAL_CUTOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            modes[CutoutMode.CHROMA_KEY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            modes[CutoutMode.STROKE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$CutoutMode = modes;
        // This BrushMode numbering differs from the one in BrushMattingSwitchMap, where
        // QUICK_BRUSH is 2 and NORMAL_BRUSH is 3, so the two tables are not interchangeable.
        int[] brushModes = new int[BrushMode.values().length];
        try {
            brushModes[BrushMode.ERASER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            brushModes[BrushMode.NORMAL_BRUSH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            brushModes[BrushMode.QUICK_BRUSH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$BrushMode = brushModes;
    }
}
