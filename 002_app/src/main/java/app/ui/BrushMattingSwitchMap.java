/*
 * Builds lookup tables from enum ordinals to small case numbers: ERASER, QUICK_BRUSH and
 * NORMAL_BRUSH map to 1, 2 and 3, and the preview blend mode maps to 1.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEMattingBlendMode;

public final class BrushMattingSwitchMap {
    public static final int[] $SwitchMap$app$ui$BrushMode;
    public static final int[] $SwitchMap$com$bytedance$ies$nle$editor_jni$NLEMattingBlendMode;

    static {
        // The array is sized by values().length, so every ordinal has a slot. Constants not listed
        // read 0, and so do constants missing at run time, because NoSuchFieldError is swallowed.
        int[] brushModes = new int[BrushMode.values().length];
        try {
            brushModes[BrushMode.ERASER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            brushModes[BrushMode.QUICK_BRUSH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            brushModes[BrushMode.NORMAL_BRUSH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$BrushMode = brushModes;
        int[] blendModes = new int[NLEMattingBlendMode.values().length];
        try {
            blendModes[NLEMattingBlendMode.NLEMattingBlendModePreview.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$bytedance$ies$nle$editor_jni$NLEMattingBlendMode = blendModes;
    }
}
