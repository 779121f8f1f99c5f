/*
 * Builds a fixed two-layer vector drawing once, in the constructor, and fills it on each draw. The
 * inherited basePath gets its shape from a shared helper. A second PathBuilder holds a frame
 * contour and a small contour above it, filled with EVEN_ODD. Each path's paint joins the
 * inherited paints list in the same order that draw fills the paths, so the second layer lands on
 * top.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Two-layer icon.
 */
public final class DualLayerIcon extends VectorIconBase {

    /**
     * Paint for the second layer only. It is created with default settings and used by the second
     * drawPath call.
     */
    public final Paint paint;
    public final PathBuilder path;

    public DualLayerIcon() {
        // Background shape
        PathUtils.appendBackgroundShape(basePath);
        basePath.setFillType(Path.FillType.WINDING);
        paints.add(basePaint);

        paint = new Paint();

        path = new PathBuilder();
        PathUtils.appendLeadingSubpath(path);
        // This is a relative move, so this contour starts wherever appendLeadingSubpath left the
        // current point; changing that helper shifts every point up to the next close.
        path.moveToRelative(16.77F, 27.64F);
        path.arcToRelative(6.31F, 6.31F, false, true, -3.92F, 2.79F);
        path.curveToRelative(-1.4F, 0.37F, -3.05F, 0.37F, -5.53F, 0.37F);
        path.horizontalLineTo(15.68F);
        path.curveToRelative(-2.48F, 0.0F, -4.12F, 0.0F, -5.53F, -0.37F);
        path.arcTo(6.39F, 6.39F, false, true, 6.0F, 30.49F);
        // This 0.71 step and the -0.71 after appendFrameBottom cancel, so the helper's segment
        // runs 0.71 lower than the edges around it.
        path.verticalLineToRelative(0.71F);
        PathUtils.appendFrameBottom(path);
        path.verticalLineToRelative(-0.71F);
        path.lineToRelative(-0.23F, 0.35F);
        path.close();
        PathUtils.beginFrameOutline(path);
        path.curveToRelative(-0.1F, 0.2F, -0.26F, 0.6F, -0.34F, 1.7F);
        path.curveToRelative(-0.06F, 0.63F, -0.08F, 1.4F, -0.09F, 2.35F);
        path.curveToRelative(0.02F, 1.92F, 0.07F, 3.99F, 0.23F, 4.58F);
        path.arcToRelative(7.0F, 7.0F, false, false, 4.95F, 4.95F);
        path.curveToRelative(0.82F, 0.22F, 1.9F, 0.24F, 4.81F, 0.24F);
        path.horizontalLineToRelative(16.0F);
        path.curveToRelative(2.92F, 0.0F, 3.99F, -0.02F, 4.81F, -0.24F);
        path.arcToRelative(7.0F, 7.0F, false, false, 4.95F, -4.95F);
        path.curveToRelative(0.16F, -0.6F, 0.21F, -2.66F, 0.23F, -4.58F);
        path.curveToRelative(-0.01F, -0.96F, -0.03F, -1.72F, -0.09F, -2.36F);
        path.arcToRelative(4.57F, 4.57F, false, false, -0.34F, -1.69F);
        path.arcToRelative(4.0F, 4.0F, false, false, -1.74F, -1.74F);
        path.curveToRelative(-0.2F, -0.1F, -0.6F, -0.26F, -1.7F, -0.34F);
        // This curve ends at x 33.2 and the next line runs to x 14.8, each 9.2 from x = 24, which
        // keeps the frame's top edge centred in the 48-wide space.
        path.curveTo(37.0F, 14.0F, 35.52F, 14.0F, 33.2F, 14.0F);
        path.horizontalLineTo(14.8F);
        path.close();
        // The absolute start keeps this contour in place whatever the helpers do. Its steps sum
        // back to the start: the bottom edge runs from (16.86, 10) to (31.15, 10), and the last -2
        // step returns from x 25 to x 23.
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
        // EVEN_ODD leaves any area covered by two of this path's contours unfilled, so edits that
        // make contours overlap change the shape.
        path.setFillType(Path.FillType.EVEN_ODD);
        paints.add(paint);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Must come before both drawPath calls so that the coordinates above, all within 48 by 48,
        // map to the canvas.
        applyViewport(48.0F, 48.0F, canvas);
        // Draw each layer with its own paint
        canvas.drawPath(basePath.path, basePaint);
        canvas.drawPath(path.path, paint);
    }
}
