/*
 * Builds a two-layer 48 by 48 drawing in the constructor. The first layer is an explicit closed
 * contour in the inherited basePath, filled with WINDING. The second is a separate path holding a
 * frame contour and a small contour above it, filled with EVEN_ODD. Each path's paint is added to
 * the inherited paints list in draw order, and draw applies the viewport before filling base then
 * second.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Two-layer icon.
 */
public final class DualLayerOutlineIcon extends VectorIconBase {

    /**
     * Default Paint for the second layer, read only by the second drawPath call.
     */
    public final Paint paint;
    public final PathBuilder path;

    public DualLayerOutlineIcon() {
        // Background shape
        basePath.moveTo(29.78F, 19.47F);
        basePath.arcToRelative(1.0F, 1.0F, false, true, 1.39F, -0.27F);
        basePath.lineToRelative(1.66F, 1.1F);
        basePath.arcToRelative(1.0F, 1.0F, false, true, 0.28F, 1.39F);
        basePath.lineToRelative(-8.1F, 12.17F);
        basePath.arcToRelative(2.0F, 2.0F, false, true, -3.12F, 0.26F);
        basePath.lineToRelative(-5.67F, -6.06F);
        PathUtils.appendLeftCorner(basePath);
        basePath.lineToRelative(1.46F, -1.37F);
        PathUtils.appendInnerCorner(basePath);
        basePath.lineToRelative(3.94F, 4.2F);
        basePath.lineToRelative(6.7F, -10.06F);
        // Closes back to (29.78, 19.47). The helpers add offsets not visible here, so changes to
        // them move where the contour meets its start.
        basePath.close();
        basePath.setFillType(Path.FillType.WINDING);
        paints.add(basePaint);

        // Second layer
        paint = new Paint();

        path = new PathBuilder();
        PathUtils.appendLeadingSubpath(path);
        PathUtils.beginFrameOutline(path);
        path.curveToRelative(-0.1F, 0.2F, -0.26F, 0.6F, -0.34F, 1.7F);
        path.curveTo(6.0F, 19.0F, 6.0F, 20.48F, 6.0F, 22.8F);
        // Drops from y 22.8, set by the absolute curve above, to y 31.2; the -8.4 after
        // appendFrameBottom brings the other side back to y 22.8.
        path.verticalLineToRelative(8.4F);
        PathUtils.appendFrameBottom(path);
        path.verticalLineToRelative(-8.4F);
        PathUtils.appendFrameRightSide(path);
        path.curveTo(37.0F, 14.0F, 35.52F, 14.0F, 33.2F, 14.0F);
        path.horizontalLineTo(14.8F);
        path.close();
        // Same small contour as in DualLayerIcon and SingleLayerIcon; its steps sum back to (23,
        // 6.8) before close.
        path.moveTo(23.0F, 6.8F);
        path.curveToRelative(-1.43F, 0.0F, -2.4F, 0.0F, -3.14F, 0.06F);
        path.curveToRelative(-0.72F, 0.06F, -1.07F, 0.17F, -1.31F, 0.29F);
        path.curveToRelative(-0.6F, 0.3F, -1.1F, 0.8F, -1.4F, 1.4F);
        path.curveToRelative(-0.12F, 0.24F, -0.23F, 0.59F, -0.29F, 1.31F);
        path.verticalLineTo(10.0F);
        path.horizontalLineToRelative(14.29F);
        path.lineToRelative(-0.01F, -0.14F);
        path.arcToRelative(3.48F, 3.48F, false, false, -0.29F, -1.31F);
        path.curveToRelative(-0.3F, -0.6F, -0.8F, -1.1F, -1.4F, -1.4F);
        path.curveToRelative(-0.24F, -0.12F, -0.59F, -0.23F, -1.31F, -0.29F);
        path.curveToRelative(-0.75F, -0.06F, -1.71F, -0.06F, -3.14F, -0.06F);
        path.horizontalLineToRelative(-2.0F);
        path.close();
        path.setFillType(Path.FillType.EVEN_ODD);
        paints.add(paint);
    }

    @Override
    public final void draw(Canvas canvas) {
        applyViewport(48.0F, 48.0F, canvas);
        // Draw each layer with its own paint
        canvas.drawPath(basePath.path, basePaint);
        canvas.drawPath(path.path, paint);
    }
}
