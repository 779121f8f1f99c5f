/*
 * Copies a preview's canvas dimensions into shared static TextLayoutConstants fields; null params
 * leave those fields untouched.
 */
package app.ui;

import dmt.av.video.VEPreviewParams;

public final class PreviewCanvasSizer {
    public static final int DEFAULT = 0;

    public static void applyCanvasSize(VEPreviewParams vEPreviewParams) {
        if (vEPreviewParams == null) {
            return;
        }
        TextLayoutConstants.lineHeight = vEPreviewParams.getCanvasWidth();
        TextLayoutConstants.maxWidth = vEPreviewParams.getCanvasHeight();
    }
}
