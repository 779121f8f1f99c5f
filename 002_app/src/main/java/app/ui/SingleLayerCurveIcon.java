/*
 * Builds one contour in the inherited basePath from absolute and relative steps plus shared corner
 * helpers, then fills it with basePaint in a 48 by 48 viewport.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * Single-layer icon.
 */
public final class SingleLayerCurveIcon extends VectorIconBase {

    public SingleLayerCurveIcon() {
        basePath.moveTo(36.84F, 14.44F);
        PathUtils.appendTipCorner(basePath);
        basePath.lineTo(24.28F, 34.8F);
        basePath.arcToRelative(2.5F, 2.5F, false, true, -3.9F, 0.3F);
        basePath.lineToRelative(-8.13F, -8.73F);
        basePath.arcToRelative(1.0F, 1.0F, false, true, 0.05F, -1.42F);
        basePath.lineToRelative(2.2F, -2.04F);
        PathUtils.appendInnerCorner(basePath);
        basePath.lineToRelative(6.0F, 6.44F);
        basePath.lineToRelative(11.06F, -16.37F);
        // No close() call follows, unlike in SingleLayerArcIcon, so whether the contour is sealed
        // rests on closeTipCorner.
        PathUtils.closeTipCorner(basePath);
        basePath.setFillType(Path.FillType.WINDING);
        paints.add(basePaint);
    }

    @Override
    public final void draw(Canvas canvas) {
        applyViewport(48.0F, 48.0F, canvas);
        // Draw the single layer
        canvas.drawPath(basePath.path, basePaint);
    }
}
