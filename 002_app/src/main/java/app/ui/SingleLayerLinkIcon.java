/*
 * Builds one contour in basePath from absolute points and shared corner helpers, using
 * closeTipCorner in place of close(), and fills it with basePaint over a 48 by 48 viewport.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * Single-layer icon.
 */
public final class SingleLayerLinkIcon extends VectorIconBase {

    public SingleLayerLinkIcon() {
        basePath.moveTo(40.54F, 11.14F);
        PathUtils.appendTipCorner(basePath);
        // An absolute lineTo, so this point stays fixed if appendTipCorner changes; the arc after
        // it lands at (19.62, 38.4).
        basePath.lineTo(23.52F, 38.1F);
        basePath.arcToRelative(2.5F, 2.5F, false, true, -3.9F, 0.3F);
        basePath.lineTo(8.55F, 26.51F);
        PathUtils.appendLeftCorner(basePath);
        basePath.lineToRelative(2.2F, -2.05F);
        PathUtils.appendInnerCorner(basePath);
        basePath.lineToRelative(8.93F, 9.6F);
        basePath.lineTo(36.67F, 9.73F);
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
