/*
 * Draws a layered, filled icon in a 48 by 48 coordinate space. The constructor builds eight paths,
 * six from PathUtils helpers and two from inline drawing commands, gives each a fill paint and
 * colour, and adds every paint to the inherited paints list in draw order. drawIcon scales the
 * canvas for that space and paints the paths from base to top, so later layers cover earlier ones.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class SafIconDrawable extends VectorIconBase {
    /**
     * Paint and path pairs 2 through 8 sit above the inherited basePath and basePaint; the number
     * gives each pair's draw position.
     */
    public final Paint fillPaint2 = new Paint();
    public final PathBuilder fillPath2 = new PathBuilder();
    public final Paint fillPaint3 = new Paint();
    public final PathBuilder fillPath3 = new PathBuilder();
    public final Paint fillPaint4 = new Paint();
    public final PathBuilder fillPath4 = new PathBuilder();
    public final Paint fillPaint5 = new Paint();
    public final PathBuilder fillPath5 = new PathBuilder();
    public final Paint fillPaint6 = new Paint();
    public final PathBuilder fillPath6 = new PathBuilder();
    public final Paint fillPaint7 = new Paint();
    public final PathBuilder fillPath7 = new PathBuilder();
    public final Paint fillPaint8 = new Paint();
    public final PathBuilder fillPath8 = new PathBuilder();

    public SafIconDrawable() {
        PathUtils.appendBasePath(basePath);
        basePath.setFillType(Path.FillType.WINDING);
        {
            Paint paint = basePaint;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(-18355);
            // basePaint enters the paints list first, and every later paint is added in the same
            // order drawIcon draws it.
            paints.add(paint);
        }
        PathUtils.appendInnerPath(fillPath2);
        fillPath2.setFillType(Path.FillType.WINDING);
        {
            Paint paint = fillPaint2;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(-8619);
            paints.add(paint);
        }
        // fillPath3 and fillPath4 are built by the same appendLayerPath call and given different
        // colours; fillPath4 is drawn later, over fillPath3.
        PathUtils.appendLayerPath(fillPath3);
        fillPath3.setFillType(Path.FillType.WINDING);
        {
            Paint paint = fillPaint3;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(-548096);
            paints.add(paint);
        }
        PathUtils.appendLayerPath(fillPath4);
        fillPath4.setFillType(Path.FillType.WINDING);
        {
            Paint paint = fillPaint4;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(-546801);
            paints.add(paint);
        }

        // Relative calls offset from the current point. Example: starting at (27.13, 12.3), the
        // first relativeCubicTo ends at (34.93, 20.27), and the vertical step then reaches (34.93,
        // 22.23).
        fillPath5.moveTo(27.13f, 12.3f);
        fillPath5.relativeCubicTo(4.32f, 0.0f, 7.8f, 3.58f, 7.8f, 7.97f);
        fillPath5.relativeVerticalTo(1.96f);
        fillPath5.relativeArcTo(7.89f, 7.89f, false, true, -7.8f, 7.97f);
        fillPath5.horizontalTo(22.4f);
        fillPath5.relativeVerticalTo(6.43f);
        fillPath5.relativeCubicTo(0.0f, 0.86f, -0.68f, 1.57f, -1.54f, 1.57f);
        fillPath5.relativeHorizontalTo(-4.18f);
        fillPath5.relativeCubicTo(-0.86f, 0.0f, -1.54f, -0.71f, -1.54f, -1.57f);
        // Tracing the steps, this edge runs up from (15.14, 36.63) to (15.14, 14.93); the arc and
        // horizontal step then end at about (27.12, 12.3), back at the start.
        fillPath5.relativeVerticalTo(-21.7f);
        fillPath5.relativeArcTo(2.61f, 2.61f, false, true, 2.59f, -2.63f);
        fillPath5.relativeHorizontalTo(9.39f);
        fillPath5.close();
        // Second contour lying inside the first; with the EVEN_ODD fill type set below, points
        // inside both contours stay unfilled, leaving a hole.
        fillPath5.moveTo(22.4f, 23.5f);
        fillPath5.relativeHorizontalTo(2.63f);
        fillPath5.relativeCubicTo(1.3f, 0.0f, 2.38f, -0.97f, 2.59f, -2.25f);
        fillPath5.relativeArcTo(2.65f, 2.65f, false, false, -2.6f, -2.25f);
        fillPath5.relativeHorizontalTo(-2.62f);
        fillPath5.relativeVerticalTo(4.5f);
        fillPath5.close();
        fillPath5.setFillType(Path.FillType.EVEN_ODD);
        {
            Paint paint = fillPaint5;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(-1011193);
            paints.add(paint);
        }

        // fillPath6 and fillPath7 both come from appendDetailPath and differ in paint colour;
        // fillPath7 is drawn on top.
        PathUtils.appendDetailPath(fillPath6);
        fillPath6.setFillType(Path.FillType.WINDING);
        {
            Paint paint = fillPaint6;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(-1537280);
            paints.add(paint);
        }
        PathUtils.appendDetailPath(fillPath7);
        fillPath7.setFillType(Path.FillType.WINDING);
        {
            Paint paint = fillPaint7;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(-1011193);
            paints.add(paint);
        }
        // A second inline shape with the same kind of outline as fillPath5; it starts at (17.74,
        // 12.8) and the first horizontal step reaches (27.13, 12.8).
        fillPath8.moveTo(17.74f, 12.8f);
        fillPath8.relativeHorizontalTo(9.39f);
        fillPath8.relativeCubicTo(4.03f, 0.0f, 7.3f, 3.34f, 7.3f, 7.47f);
        fillPath8.relativeVerticalTo(1.06f);
        fillPath8.relativeArcTo(7.39f, 7.39f, false, true, -7.3f, 7.47f);
        fillPath8.horizontalTo(21.9f);
        fillPath8.relativeVerticalTo(6.93f);
        fillPath8.relativeCubicTo(0.0f, 0.6f, -0.47f, 1.07f, -1.04f, 1.07f);
        fillPath8.relativeHorizontalTo(-4.18f);
        fillPath8.relativeCubicTo(-0.57f, 0.0f, -1.04f, -0.48f, -1.04f, -1.07f);
        fillPath8.relativeVerticalTo(-20.8f);
        fillPath8.relativeCubicTo(0.0f, -1.17f, 0.93f, -2.13f, 2.09f, -2.13f);
        fillPath8.close();
        // Starts the inner contour; under EVEN_ODD its overlap with the outer contour is left
        // unfilled.
        fillPath8.relativeMoveTo(7.3f, 4.8f);
        fillPath8.relativeHorizontalTo(-3.13f);
        fillPath8.verticalTo(24.0f);
        fillPath8.relativeHorizontalTo(3.13f);
        fillPath8.relativeArcTo(3.17f, 3.17f, false, false, 3.13f, -3.2f);
        fillPath8.relativeCubicTo(0.0f, -1.77f, -1.4f, -3.2f, -3.13f, -3.2f);
        fillPath8.close();
        fillPath8.setFillType(Path.FillType.EVEN_ODD);
        {
            Paint paint = fillPaint8;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(-1);
            paints.add(paint);
        }
    }

    @Override
    public final void drawIcon(Canvas canvas) {
        // scaleCanvas receives the 48 by 48 extent that the path coordinates use, and it runs
        // before any path is drawn.
        scaleCanvas(48.0f, 48.0f, canvas);
        Canvas canvas2 = canvas;
        Paint paint = fillPaint2;
        // Drawn in the order the constructor built them; reordering these calls changes which
        // layer shows on top.
        canvas2.drawPath(basePath.path, basePaint);
        canvas2.drawPath(fillPath2.path, paint);
        canvas2.drawPath(fillPath3.path, fillPaint3);
        canvas2.drawPath(fillPath4.path, fillPaint4);
        canvas2.drawPath(fillPath5.path, fillPaint5);
        canvas2.drawPath(fillPath6.path, fillPaint6);
        canvas2.drawPath(fillPath7.path, fillPaint7);
        canvas2.drawPath(fillPath8.path, fillPaint8);
    }
}
