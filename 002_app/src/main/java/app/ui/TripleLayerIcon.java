/*
 * Builds a three-layer 48 by 48 drawing once and fills the layers in draw from back to front. The
 * base and second layers each hold a pair of contours that mirror through the point (24, 18),
 * filled with WINDING. The third layer has a contour built around that same point, a contour
 * inside it, and small closed contours lower down, filled with EVEN_ODD. Paints join the inherited
 * paints list in draw order.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Three-layer icon.
 */
public final class TripleLayerIcon extends VectorIconBase {

    public final Paint secondPaint;
    public final Paint thirdPaint;
    public final PathBuilder secondPath;
    public final PathBuilder thirdPath;

    public TripleLayerIcon() {
        // Base layer
        basePath.moveTo(35.8F, 6.2F);
        basePath.curveToRelative(-0.4F, 0.4F, -0.4F, 1.03F, -0.03F, 1.44F);
        basePath.curveToRelative(5.21F, 5.91F, 5.21F, 14.8F, 0.0F, 20.72F);
        basePath.curveToRelative(-0.36F, 0.41F, -0.37F, 1.04F, 0.02F, 1.43F);
        basePath.lineToRelative(1.42F, 1.42F);
        basePath.arcToRelative(0.96F, 0.96F, false, false, 1.4F, -0.02F);
        basePath.arcToRelative(19.68F, 19.68F, false, false, 0.0F, -26.38F);
        basePath.arcToRelative(0.96F, 0.96F, false, false, -1.4F, -0.02F);
        basePath.lineToRelative(-1.42F, 1.42F);
        basePath.close();
        basePath.moveTo(12.2F, 29.8F);
        basePath.curveToRelative(0.4F, -0.4F, 0.4F, -1.03F, 0.03F, -1.44F);
        basePath.curveToRelative(-5.21F, -5.91F, -5.21F, -14.8F, 0.0F, -20.72F);
        basePath.curveToRelative(0.36F, -0.41F, 0.37F, -1.04F, -0.02F, -1.43F);
        basePath.lineToRelative(-1.42F, -1.42F);
        basePath.arcToRelative(0.96F, 0.96F, false, false, -1.4F, 0.02F);
        basePath.arcToRelative(19.68F, 19.68F, false, false, 0.0F, 26.38F);
        // The mirror uses a curve here where the first contour used a 0.96 arc, so the symmetry
        // lives only in the numbers; edit both contours together.
        basePath.curveToRelative(0.38F, 0.4F, 1.01F, 0.4F, 1.4F, 0.02F);
        basePath.lineToRelative(1.42F, -1.42F);
        basePath.close();
        basePath.setFillType(Path.FillType.WINDING);
        paints.add(basePaint);

        // Second layer
        secondPaint = new Paint();

        secondPath = new PathBuilder();
        // (30.5, 24.5) mirrors (17.5, 11.5) through (24, 18). Tracing on, this contour reaches
        // (30.46, 12.95) after the 8.2 arc and (33.02, 25.61) after the 11.8 arc.
        secondPath.moveTo(30.5F, 24.5F);
        secondPath.curveToRelative(-0.39F, -0.39F, -0.38F, -1.02F, -0.04F, -1.45F);
        secondPath.arcToRelative(8.2F, 8.2F, false, false, 0.0F, -10.1F);
        secondPath.curveToRelative(-0.34F, -0.43F, -0.35F, -1.06F, 0.05F, -1.46F);
        secondPath.lineToRelative(1.13F, -1.13F);
        secondPath.arcToRelative(0.94F, 0.94F, false, true, 1.38F, 0.03F);
        secondPath.arcToRelative(11.8F, 11.8F, false, true, 0.0F, 15.22F);
        secondPath.arcToRelative(0.94F, 0.94F, false, true, -1.38F, 0.03F);
        // Returns by an absolute lineTo, whereas the mirrored contour reaches its start with a
        // relative 1.13 step.
        secondPath.lineTo(30.5F, 24.5F);
        secondPath.close();
        secondPath.moveTo(17.5F, 11.5F);
        secondPath.curveToRelative(0.39F, 0.39F, 0.38F, 1.02F, 0.04F, 1.45F);
        secondPath.arcToRelative(8.2F, 8.2F, false, false, 0.0F, 10.1F);
        secondPath.curveToRelative(0.34F, 0.43F, 0.35F, 1.06F, -0.05F, 1.46F);
        secondPath.lineToRelative(-1.13F, 1.13F);
        secondPath.arcToRelative(0.94F, 0.94F, false, true, -1.38F, -0.03F);
        secondPath.arcToRelative(11.8F, 11.8F, false, true, 0.0F, -15.22F);
        secondPath.arcToRelative(0.94F, 0.94F, false, true, 1.38F, -0.03F);
        secondPath.lineToRelative(1.13F, 1.13F);
        secondPath.close();
        // Small contour: it goes left to x 19.3, up 1.99 to y 37.67, then curves back to within
        // 0.01 of its start.
        secondPath.moveTo(20.32F, 39.66F);
        secondPath.horizontalLineTo(19.3F);
        secondPath.verticalLineToRelative(-1.99F);
        secondPath.horizontalLineToRelative(1.0F);
        secondPath.curveToRelative(0.85F, 0.0F, 1.25F, 0.36F, 1.25F, 0.99F);
        secondPath.curveToRelative(0.0F, 0.64F, -0.4F, 1.0F, -1.24F, 1.0F);
        secondPath.close();
        secondPath.setFillType(Path.FillType.WINDING);
        paints.add(secondPaint);

        // Front layer
        thirdPaint = new Paint();

        thirdPath = new PathBuilder();
        // (28, 18) and the arc's end (24, 14) both lie 4 units from (24, 18), the point the other
        // layers mirror through.
        thirdPath.moveTo(28.0F, 18.0F);
        thirdPath.curveToRelative(0.0F, 1.09F, -0.43F, 2.07F, -1.13F, 2.79F);
        // Runs down to y 34, the top of a box traced next whose sides reach x 40 on the right and
        // x 8 on the left.
        thirdPath.lineTo(30.83F, 34.0F);
        thirdPath.horizontalLineToRelative(5.97F);
        thirdPath.curveToRelative(1.12F, 0.0F, 1.68F, 0.0F, 2.1F, 0.22F);
        thirdPath.curveToRelative(0.38F, 0.19F, 0.69F, 0.5F, 0.88F, 0.87F);
        thirdPath.curveToRelative(0.22F, 0.43F, 0.22F, 0.99F, 0.22F, 2.11F);
        thirdPath.verticalLineToRelative(5.6F);
        PathUtils.appendBottomRightCorner(thirdPath);
        thirdPath.horizontalLineTo(11.2F);
        PathUtils.appendBottomLeftCorner(thirdPath);
        thirdPath.curveTo(8.0F, 44.48F, 8.0F, 43.92F, 8.0F, 42.8F);
        thirdPath.verticalLineToRelative(-5.6F);
        thirdPath.curveToRelative(0.0F, -1.12F, 0.0F, -1.68F, 0.22F, -2.1F);
        thirdPath.arcToRelative(2.0F, 2.0F, false, true, 0.87F, -0.88F);
        thirdPath.curveToRelative(0.43F, -0.22F, 0.99F, -0.22F, 2.11F, -0.22F);
        thirdPath.horizontalLineToRelative(5.97F);
        // Starts from x 17.17, the mirror of x 30.83 (each 6.83 from x = 24), and rises 13.21 to
        // meet the arc.
        thirdPath.lineToRelative(3.96F, -13.21F);
        thirdPath.arcTo(3.99F, 3.99F, false, true, 24.0F, 14.0F);
        PathUtils.completeCircle(thirdPath);
        // A relative move, so this inner contour's start depends on where completeCircle stops.
        // Its other corners, (27.07, 34) and (20.93, 34), are fixed and 3.07 either side of x =
        // 24, and EVEN_ODD leaves it unfilled inside the outer contour.
        thirdPath.moveToRelative(-4.0F, 5.76F);
        thirdPath.lineTo(27.07F, 34.0F);
        thirdPath.horizontalLineToRelative(-6.14F);
        thirdPath.lineTo(24.0F, 23.76F);
        thirdPath.close();
        // The vertical steps sum to zero (-7.81, then 1.62 + 1.62 + 1.63 + 2.94), and
        // horizontalLineTo(10.9) pins the x, so the contour ends at its start.
        thirdPath.moveToRelative(-13.1F, 20.2F);
        thirdPath.verticalLineToRelative(-7.81F);
        thirdPath.horizontalLineToRelative(5.07F);
        thirdPath.verticalLineToRelative(1.62F);
        thirdPath.horizontalLineToRelative(-3.02F);
        thirdPath.verticalLineToRelative(1.62F);
        thirdPath.horizontalLineToRelative(2.53F);
        thirdPath.verticalLineToRelative(1.63F);
        thirdPath.horizontalLineToRelative(-2.53F);
        thirdPath.verticalLineToRelative(2.94F);
        thirdPath.horizontalLineTo(10.9F);
        thirdPath.close();
        // The last step of -3.31 brings this contour back to within 0.01 of where this move puts
        // it.
        thirdPath.moveToRelative(6.36F, -7.81F);
        thirdPath.verticalLineToRelative(7.8F);
        thirdPath.horizontalLineToRelative(2.05F);
        thirdPath.verticalLineTo(41.0F);
        thirdPath.horizontalLineToRelative(0.67F);
        thirdPath.lineToRelative(1.68F, 2.97F);
        thirdPath.horizontalLineToRelative(2.27F);
        thirdPath.lineToRelative(-2.0F, -3.24F);
        thirdPath.arcToRelative(2.15F, 2.15F, false, false, 1.68F, -2.16F);
        thirdPath.curveToRelative(0.0F, -1.53F, -1.13F, -2.41F, -3.04F, -2.41F);
        thirdPath.horizontalLineToRelative(-3.31F);
        thirdPath.close();
        thirdPath.moveToRelative(7.86F, 7.8F);
        thirdPath.verticalLineToRelative(-7.8F);
        thirdPath.horizontalLineToRelative(5.2F);
        thirdPath.verticalLineToRelative(1.62F);
        thirdPath.horizontalLineToRelative(-3.15F);
        thirdPath.verticalLineToRelative(1.41F);
        thirdPath.horizontalLineToRelative(2.52F);
        thirdPath.verticalLineToRelative(1.59F);
        thirdPath.horizontalLineToRelative(-2.52F);
        thirdPath.verticalLineToRelative(1.56F);
        thirdPath.horizontalLineToRelative(3.2F);
        thirdPath.verticalLineToRelative(1.63F);
        thirdPath.horizontalLineToRelative(-5.25F);
        thirdPath.close();
        thirdPath.moveToRelative(6.74F, 0.0F);
        thirdPath.verticalLineToRelative(-7.8F);
        thirdPath.horizontalLineToRelative(5.2F);
        thirdPath.verticalLineToRelative(1.62F);
        // The start is relative, but 33.9 is absolute. It lands within 0.01 of where the -3.15
        // step lands in the previous contour, so moving earlier contours shifts only part of this
        // one.
        thirdPath.horizontalLineTo(33.9F);
        thirdPath.verticalLineToRelative(1.41F);
        thirdPath.horizontalLineToRelative(2.52F);
        thirdPath.verticalLineToRelative(1.59F);
        thirdPath.horizontalLineTo(33.9F);
        thirdPath.verticalLineToRelative(1.56F);
        thirdPath.horizontalLineToRelative(3.2F);
        thirdPath.verticalLineToRelative(1.63F);
        thirdPath.horizontalLineToRelative(-5.25F);
        thirdPath.close();
        // EVEN_ODD is what makes the inner contour a hole; any other contours made to overlap here
        // would also leave holes.
        thirdPath.setFillType(Path.FillType.EVEN_ODD);
        paints.add(thirdPaint);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Applied before all three drawPath calls, and the order base, second, third puts each
        // later layer over the earlier ones.
        applyViewport(48.0F, 48.0F, canvas);
        // Draw each layer with its own paint
        canvas.drawPath(basePath.path, basePaint);
        canvas.drawPath(secondPath.path, secondPaint);
        canvas.drawPath(thirdPath.path, thirdPaint);
    }
}
