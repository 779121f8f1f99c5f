/*
 * Builds one closed contour in the inherited basePath, filled with WINDING, and draws it with
 * basePaint after applying the 48 by 48 viewport.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * Single-layer icon.
 */
public final class SingleLayerArcIcon extends VectorIconBase {

    public SingleLayerArcIcon() {
        basePath.moveTo(43.83F, 7.56F);
        PathUtils.appendTipCorner(basePath);
        basePath.lineTo(22.35F, 41.12F);
        basePath.arcToRelative(2.0F, 2.0F, false, true, -3.12F, 0.24F);
        basePath.lineTo(5.22F, 26.31F);
        PathUtils.appendLeftCorner(basePath);
        basePath.lineToRelative(1.46F, -1.36F);
        basePath.arcToRelative(1.0F, 1.0F, false, true, 1.42F, 0.05F);
        basePath.lineToRelative(12.29F, 13.2F);
        // From (40.78, 6.72) the arc moves by (1.4, -0.27) to (42.18, 6.45), and the line moves by
        // (1.65, 1.12) to (43.83, 7.57). That is within 0.01 of the start, so close adds almost no
        // segment.
        basePath.lineTo(40.78F, 6.72F);
        basePath.arcToRelative(1.0F, 1.0F, false, true, 1.4F, -0.27F);
        basePath.lineToRelative(1.65F, 1.12F);
        basePath.close();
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
