/*
 * Builds a single-layer 48 by 48 drawing whose basePath holds three contours. The first comes from
 * appendLeadingSubpath, the second is placed relative to where that helper stops, and the third
 * sits at an absolute position near the top. All three share basePaint and the EVEN_ODD fill, so
 * draw fills them with one call after applying the viewport.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * Single-layer icon.
 */
public final class SingleLayerIcon extends VectorIconBase {

    public SingleLayerIcon() {
        PathUtils.appendLeadingSubpath(basePath);
        // A relative move, so this contour's position depends on the helper's end point. Its
        // offsets are those of DualLayerOutlineIcon's base contour, taken in reverse order.
        basePath.moveToRelative(6.17F, 16.0F);
        basePath.arcToRelative(1.0F, 1.0F, false, false, -1.39F, 0.27F);
        basePath.lineToRelative(-6.7F, 10.07F);
        basePath.lineToRelative(-3.94F, -4.2F);
        basePath.arcToRelative(1.0F, 1.0F, false, false, -1.41F, -0.06F);
        basePath.lineToRelative(-1.46F, 1.37F);
        basePath.arcToRelative(1.0F, 1.0F, false, false, -0.05F, 1.41F);
        basePath.lineToRelative(5.67F, 6.06F);
        basePath.arcToRelative(2.0F, 2.0F, false, false, 3.12F, -0.26F);
        basePath.lineToRelative(8.1F, -12.17F);
        basePath.arcToRelative(1.0F, 1.0F, false, false, -0.28F, -1.39F);
        basePath.lineToRelative(-1.66F, -1.1F);
        basePath.close();
        // An absolute move, so this contour stays put whatever the helper does. Its steps return
        // to (23, 6.8); for example, the bottom edge runs 14.29 from (16.86, 10) to (31.15, 10).
        basePath.moveTo(23.0F, 6.8F);
        basePath.curveToRelative(-1.43F, 0.0F, -2.4F, 0.0F, -3.14F, 0.06F);
        basePath.curveToRelative(-0.72F, 0.06F, -1.07F, 0.17F, -1.31F, 0.29F);
        basePath.curveToRelative(-0.6F, 0.3F, -1.1F, 0.8F, -1.4F, 1.4F);
        basePath.curveToRelative(-0.12F, 0.24F, -0.23F, 0.59F, -0.29F, 1.31F);
        basePath.verticalLineTo(10.0F);
        basePath.horizontalLineToRelative(14.29F);
        basePath.lineToRelative(-0.01F, -0.14F);
        basePath.arcToRelative(3.48F, 3.48F, false, false, -0.29F, -1.31F);
        basePath.curveToRelative(-0.3F, -0.6F, -0.8F, -1.1F, -1.4F, -1.4F);
        basePath.curveToRelative(-0.24F, -0.12F, -0.59F, -0.23F, -1.31F, -0.29F);
        basePath.curveToRelative(-0.75F, -0.06F, -1.71F, -0.06F, -3.14F, -0.06F);
        basePath.horizontalLineToRelative(-2.0F);
        basePath.close();
        // With EVEN_ODD, any area where two of the three contours overlap is left unfilled, so
        // making contours cross changes the result.
        basePath.setFillType(Path.FillType.EVEN_ODD);
        paints.add(basePaint);
    }

    @Override
    public final void draw(Canvas canvas) {
        applyViewport(48.0F, 48.0F, canvas);
        // Draw the single layer
        canvas.drawPath(basePath.path, basePaint);
    }
}
