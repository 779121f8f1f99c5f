/*
 * Scores how well the first size fits the second and crops to the second size's full bounds.
 * getScore multiplies a size-closeness factor by the inverse cube of the aspect-ratio mismatch, so
 * the result lies in (0, 1].
 */
package app.ui;

import android.graphics.Rect;

public final class AspectScaleStrategy extends ScaleStrategy {
    @Override
    public final Rect getCropRect(PreviewSize3 previewSize3, PreviewSize3 previewSize32) {
        return new Rect(0, 0, previewSize32.width, previewSize32.height);
    }

    @Override
    public final float getScore(PreviewSize3 previewSize3, PreviewSize3 previewSize32) {
        int i;
        int i2 = previewSize3.width;
        if (i2 <= 0 || (i = previewSize3.height) <= 0) {
            return 0.0f;
        }
        int i3 = previewSize32.width;
        float f = i2;
        float f2 = (1.0f * f) / i3;
        if (f2 < 1.0f) {
            f2 = 1.0f / f2;
        }
        float f3 = i;
        float f4 = (1.0f * f3) / previewSize32.height;
        if (f4 < 1.0f) {
            f4 = 1.0f / f4;
        }
        // Each per-axis ratio is flipped to be at least 1, so f7 is at most 1. For example,
        // 1280x720 against 1920x1080 gives 1.5 on both axes, so f7 ≈ 0.444, and f8 is 1 because
        // the aspects match.
        float f7 = (1.0f / f2) / f4;
        // ratio between the two aspect ratios, always >= 1
        float f8 = ((1.0f * f) / f3) / ((i3 * 1.0f) / previewSize32.height);
        if (f8 < 1.0f) {
            f8 = 1.0f / f8;
        }
        return f7 * (1.0f / f8 / f8 / f8);
    }
}
