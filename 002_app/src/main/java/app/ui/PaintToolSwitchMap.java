/*
 * Builds at class load an array that maps PaintTool ordinals to case numbers 1 to 5 for ERASER,
 * PAINTER, CIRCLE, VOS and VOS_MATTING_BLEND; every other constant's slot stays 0.
 */
package app.ui;

public final class PaintToolSwitchMap {
    // Maps PaintTool ordinals to switch case indexes.
    public static final int[] $SwitchMap$app$ui$PaintTool;

    static {
        int[] ordinals = new int[PaintTool.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time zeroes only its
        // own slot.
        try {
            ordinals[PaintTool.ERASER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PaintTool.PAINTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PaintTool.CIRCLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PaintTool.VOS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PaintTool.VOS_MATTING_BLEND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PaintTool = ordinals;
    }
}
