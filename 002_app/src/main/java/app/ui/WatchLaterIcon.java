/*
 * Draws a two-layer vector icon in a 48 by 48 space. A main outline, built largely from PathUtils
 * segments, is drawn with the inherited paint. A second closed shape in outlinePath is then drawn
 * on top with strokePaint.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class WatchLaterIcon extends VectorIconBase {
    /**
     * Second paint, created with default Paint settings and used only for outlinePath.
     */
    public final Paint strokePaint;
    /**
     * Separate path for the inner shape so it can be drawn with its own paint.
     */
    public final PathBuilder outlinePath;

    public WatchLaterIcon() {
        PathBuilder builder = this.pathBuilder;
        PathUtils.startWatchLaterOutline(builder);
        builder.curveToRelative(-0.02f, -0.90f, -0.04f, -1.64f, -0.1f, -2.30f);
        builder.arcToRelative(6.38f, 6.38f, false, false, -0.54f, -2.42f);
        builder.arcToRelative(6.0f, 6.0f, false, false, -2.63f, -2.63f);
        builder.arcToRelative(6.38f, 6.38f, false, false, -2.43f, -0.55f);
        // Absolute arc ending at (26.2, 6), joining the relative arcs to the shared outline
        // segments.
        builder.arcTo(69.4f, 69.4f, false, false, 26.2f, 6.0f);
        PathUtils.appendOutlineTopLeft(builder);
        PathUtils.appendOutlineLeftEdge(builder);
        PathUtils.appendOutlineBottomLeft(builder);
        PathUtils.appendOutlineBottomEdge(builder);
        PathUtils.appendOutlineBottomRight(builder);
        PathUtils.appendOutlineRightEdge(builder);
        PathUtils.appendOutlineInnerTop(builder);
        PathUtils.appendOutlineInnerSide(builder);
        PathUtils.appendOutlineInnerBottom(builder);
        PathUtils.closeWatchLaterOutline(builder);
        builder.setFillType(Path.FillType.WINDING);
        // Paints are added in draw order: the inherited paint first, strokePaint after.
        this.paints.add(this.paint);
        this.strokePaint = new Paint();
        this.outlinePath = new PathBuilder();
        PathBuilder outline = this.outlinePath;
        // The inner shape starts at (20.58, 17) and forms one closed contour of lines, curves and
        // small arcs.
        outline.moveTo(20.58f, 17.0f);
        outline.curveToRelative(0.58f, -0.06f, 1.28f, 0.32f, 2.68f, 1.1f);
        outline.lineToRelative(6.14f, 3.36f);
        outline.curveToRelative(1.5f, 0.82f, 2.25f, 1.23f, 2.5f, 1.78f);
        outline.arcToRelative(1.8f, 1.8f, false, true, 0.0f, 1.49f);
        outline.curveToRelative(-0.25f, 0.54f, -1.0f, 0.95f, -2.5f, 1.78f);
        outline.lineToRelative(-6.14f, 3.36f);
        outline.curveToRelative(-1.4f, 0.77f, -2.1f, 1.15f, -2.68f, 1.09f);
        outline.arcToRelative(1.8f, 1.8f, false, true, -1.24f, -0.74f);
        outline.curveToRelative(-0.34f, -0.47f, -0.34f, -1.27f, -0.34f, -2.88f);
        // Straight edge 6.72 units upward in path coordinates.
        outline.verticalLineToRelative(-6.72f);
        outline.curveToRelative(0.0f, -1.6f, 0.0f, -2.4f, 0.34f, -2.87f);
        outline.curveToRelative(0.3f, -0.41f, 0.74f, -0.68f, 1.24f, -0.74f);
        outline.close();
        outline.setFillType(Path.FillType.WINDING);
        this.paints.add(this.strokePaint);
    }

    @Override
    public final void drawIcon(Canvas canvas) {
        scaleToViewport(48.0f, 48.0f, canvas);
        canvas.drawPath(this.pathBuilder.path, this.paint);
        // Drawn second, so it paints over the main outline where they overlap.
        canvas.drawPath(this.outlinePath.path, this.strokePaint);
    }
}
