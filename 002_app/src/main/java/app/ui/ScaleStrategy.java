/*
 * Base class for crop strategies: subclasses supply getCropRect, and getScore returns a fixed 0.5
 * unless overridden, as AspectScaleStrategy does.
 */
package app.ui;

import android.graphics.Rect;

public abstract class ScaleStrategy {

    public abstract Rect getCropRect(PreviewSize3 previewSize3, PreviewSize3 previewSize32);

    public float getScore(PreviewSize3 previewSize3, PreviewSize3 previewSize32) {
        return DEFAULT_STRATEGY_SCORE;
    }
    private static final float DEFAULT_STRATEGY_SCORE = 0.5f;
}
