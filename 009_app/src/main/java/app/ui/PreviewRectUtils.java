/*
 * Computes preview, video and crop rectangles from CropLayoutMetrics and the crop ratio modes 1 to
 * 4. getPreviewRect and getVisibleVideoWidth share one fit rule: when the content area is
 * relatively wider than the target ratio, the height is kept; otherwise the width is kept.
 * getVideoRect places a box from the editor's first main-track slot. getCropRect fits a crop box
 * into the screen after removing fixed dp bars.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.RectF;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrack;

public final class PreviewRectUtils {

    public static final int DEFAULT_VALUE = 0;

    // Fits a box of the given width/height ratio into the preview area and centers it there.
    public static RectF getPreviewRect(float f) {
        // For example, content width 300 and view height 600 give aspect 0.5. For ratio 0.75 the
        // else branch runs, giving width 300 and height 300 / 0.75 = 400. That box is centered
        // with 100 above and below, plus the center offset.
        float aspect = CropLayoutMetrics.getContentWidth() / CropLayoutMetrics.getViewHeight();
        float contentWidth = CropLayoutMetrics.getContentWidth();
        float viewHeight = CropLayoutMetrics.getViewHeight();
        float visibleVideoWidth;
        float visibleVideoHeight;
        if (aspect > f) {
            visibleVideoWidth = f * viewHeight;
            visibleVideoHeight = viewHeight;
        } else {
            visibleVideoHeight = 1 * contentWidth / f;
            visibleVideoWidth = contentWidth;
        }
        RectF rectF = new RectF();
        Float f2 = CropLayoutMetrics.leftMarginOverride;
        // The left edge is the override margin when one is set, else 32 dp, plus half of the
        // unused content width.
        rectF.left = (f2 != null ? f2.floatValue() : DensityUtils3.dpToPx(32)) + ((contentWidth - visibleVideoWidth) / 2.0f);
        float centerOffset = CropLayoutMetrics.getCenterOffset() + ((viewHeight - visibleVideoHeight) / 2.0f);
        rectF.top = centerOffset;
        rectF.right = rectF.left + visibleVideoWidth;
        rectF.bottom = centerOffset + visibleVideoHeight;
        return rectF;
    }

    /**
     * Returns the same width that getPreviewRect picks for ratio f, without building the rect.
     */
    public static float getVisibleVideoWidth(float f) {
        float contentWidth = CropLayoutMetrics.getContentWidth();
        float viewHeight = CropLayoutMetrics.getViewHeight();
        if (contentWidth / viewHeight > f) {
            return viewHeight * f;
        }
        return contentWidth;
    }

    // Rect of the main track's first slot, from its scale and its transform relative to the preview center.
    public static RectF getVideoRect(NLEEditor nLEEditor, float f, float f2) {
        NLETrack mainTrack = nLEEditor.getModel().getMainTrack();
        if (mainTrack == null) {
            return new RectF();
        }
        NLETimeSpaceNode slotByIndex = mainTrack.getSlotByIndex(0);
        if (slotByIndex == null) {
            return new RectF();
        }
        float scale = slotByIndex.getScale();
        float transformX = slotByIndex.getTransformX();
        float transformY = slotByIndex.getTransformY();
        // Transforms are fractions of the preview size measured from its center. For example,
        // transformX 0.25 on a 400-wide preview puts the center at 200 + 100 = 300.
        float f3 = CropLayoutMetrics.previewWidth / 2.0f;
        float f4 = CropLayoutMetrics.previewHeight / 2.0f;
        float width = (transformX * CropLayoutMetrics.previewWidth) + f3;
        float height = (transformY * CropLayoutMetrics.previewHeight) + f4;
        RectF rectF = new RectF();
        // f and f2 are the unscaled width and height, and each half-extent is multiplied by the
        // slot scale. For example, width 200 at scale 1.5 spans 150 on each side of the center.
        float f5 = (f * scale) / 2.0f;
        rectF.left = width - f5;
        rectF.right = f5 + width;
        float f6 = (scale * f2) / 2.0f;
        rectF.top = height - f6;
        rectF.bottom = height + f6;
        return rectF;
    }

    /**
     * Fits ratio f2 into the screen width minus 32 dp and the height minus the 52 dp top and 158
     * dp bottom bars, then fits ratio f inside that box. For example, a 900 by 1200 area with f2 1
     * gives 900 by 900. Then f 0.5625 narrows the width to 506.25, and on a 1000 px screen left
     * becomes 246.875.
     */
    public static Rect getCropRect(float f, float f2, int i, int i2) {
        float availableHeight = i2 - DensityUtils3.dpToPx(52.0f) - DensityUtils3.dpToPx(158.0f);
        float availableWidth = i - ((int) ViewVisibility.dpToPx(32.0f, ServiceLocator5.appContext));
        float height;
        if (f2 > availableWidth / availableHeight) {
            height = availableWidth / f2;
        } else {
            availableWidth = f2 * availableHeight;
            height = availableHeight;
        }
        // A wider f keeps the box width and shrinks the height; a narrower or equal f keeps the
        // height and shrinks the width.
        if (f > f2) {
            height = availableWidth / f;
        } else {
            availableWidth = f * height;
        }
        float left = (i - availableWidth) / 2.0f;
        float top = ((availableHeight - height) / 2.0f) + DensityUtils3.dpToPx(52.0f);
        // Each edge is truncated toward zero by the int cast, so the 246.875 left edge in the
        // example becomes 246.
        return new Rect((int) left, (int) top, (int) (left + availableWidth), (int) (top + height));
    }

    // Width/height ratio for a crop ratio mode.
    public static float getCropRatio(int i) {
        // Mode 1 and any unknown mode give square 1.0. Mode 2 is 3:4, mode 3 is 9:16 and mode 4 is
        // 4:3.
        if (i != 1) {
            if (i == 2) {
                return 0.75f;
            }
            if (i == 3) {
                return 0.5625f;
            }
            if (i == 4) {
                return 1.3333334f;
            }
        }
        return 1.0f;
    }

    // Height/width ratio for a crop ratio mode, 0 for unknown modes.
    public static float getInverseCropRatio(int i) {
        // Returns the reciprocal of getCropRatio for modes 1 to 4, so mode 3 gives 16/9, about
        // 1.7777778.
        if (i == 1) {
            return 1.0f;
        }
        if (i == 2) {
            return 1.3333334f;
        }
        if (i == 3) {
            return 1.7777778f;
        }
        if (i == 4) {
            return 0.75f;
        }
        return 0.0f;
    }
}
