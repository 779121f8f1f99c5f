/*
 * Draws a fixed vector icon from three paths laid out in a 48 by 48 coordinate space. The
 * constructor appends the first outline to the inherited basePath, builds two more paths of its
 * own, and registers each path's paint in the shared paints list. draw then maps that space with
 * applyViewport and paints the three in order, so later paths cover earlier ones where they
 * overlap. The coordinates are literal geometry and are not computed from anything.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class AiTextVectorIcon extends BaseDrawable {

    /**
     * Paint for fillPath; the constructor creates it with default settings and sets no colour or
     * style on it itself.
     */
    public final Paint fillPaint;
    /**
     * Two closed contours combined under the even-odd rule, so where one lies inside the other its
     * area is left unpainted.
     */
    public final PathBuilder fillPath;
    /**
     * Paint for strokePath, created the same way as fillPaint.
     */
    public final Paint strokePaint;
    /**
     * A single closed contour, drawn last and so on top of the other two.
     */
    public final PathBuilder strokePath;

    public AiTextVectorIcon() {
        // The first contour starts at (40.13, 29.67) in basePath, which the base class supplies;
        // every relative step after this is offset from the current point.
        basePath.moveTo(40.13f, 29.67f);
        // In each relativeCurveTo the last pair is the end offset and the first two pairs are
        // control points, so this curve ends at (40.13 + 2.06, 29.67 − 0.36) = (42.19, 29.31).
        basePath.relativeCurveTo(0.68f, -0.37f, 1.37f, -0.5f, 2.06f, -0.36f);
        basePath.relativeCurveTo(1.3f, 0.26f, 2.2f, 1.47f, 1.96f, 2.82f);
        basePath.relativeCurveTo(-0.13f, 0.7f, -0.5f, 1.31f, -1.12f, 1.82f);
        // Radii of 854.2 are far larger than this chord of about 12.7 units, so the arc bends only
        // slightly and renders close to a straight edge.
        basePath.relativeArcTo(854.2f, 854.2f, false, true, -9.93f, 7.9f);
        basePath.relativeCurveTo(-0.24f, 0.19f, -0.81f, 0.61f, -1.72f, 1.27f);
        basePath.relativeCurveTo(-1.6f, 1.16f, -3.04f, 2.12f, -5.04f, 1.93f);
        basePath.relativeArcTo(55.41f, 55.41f, false, true, -5.87f, -0.9f);
        basePath.relativeCurveTo(-2.64f, -0.56f, -3.8f, -1.27f, -5.64f, -1.5f);
        basePath.relativeCurveTo(-2.0f, -0.27f, -4.7f, -0.43f, -6.55f, -0.3f);
        basePath.relativeCurveTo(-1.12f, 0.0f, -1.79f, -0.37f, -2.25f, -1.55f);
        basePath.relativeArcTo(31.41f, 31.41f, false, true, -1.58f, -5.2f);
        basePath.relativeCurveTo(-0.23f, -1.18f, -0.56f, -1.82f, 0.47f, -2.28f);
        basePath.relativeCurveTo(1.8f, -0.81f, 3.24f, -2.07f, 6.32f, -3.44f);
        basePath.relativeCurveTo(1.41f, -0.63f, 3.71f, -0.67f, 5.24f, -0.55f);
        basePath.relativeCurveTo(1.07f, 0.08f, 1.97f, 0.26f, 2.7f, 0.55f);
        // A straight segment 3.53 units right and 1.39 down.
        basePath.relativeLineTo(3.53f, 1.39f);
        basePath.relativeCurveTo(1.49f, 0.59f, 2.95f, 0.73f, 4.25f, 0.8f);
        basePath.relativeCurveTo(1.08f, 0.05f, 1.88f, 0.11f, 2.4f, 0.18f);
        basePath.relativeCurveTo(1.07f, 0.14f, 1.93f, 0.7f, 2.08f, 1.84f);
        basePath.relativeCurveTo(0.17f, 1.35f, -0.72f, 2.44f, -2.08f, 2.45f);
        basePath.relativeCurveTo(-3.65f, 0.0f, -6.25f, 0.0f, -7.79f, -0.02f);
        basePath.relativeCurveTo(-0.7f, 0.0f, -1.28f, 0.17f, -1.36f, 0.91f);
        basePath.relativeCurveTo(-0.06f, 0.52f, 0.39f, 1.02f, 0.89f, 1.03f);
        basePath.relativeLineTo(7.86f, -0.01f);
        basePath.relativeCurveTo(1.26f, 0.0f, 2.29f, -0.36f, 3.07f, -1.08f);
        basePath.relativeCurveTo(1.0f, -0.91f, 1.3f, -2.04f, 1.2f, -3.35f);
        basePath.relativeLineTo(-0.02f, -0.26f);
        basePath.relativeArcTo(0.37f, 0.37f, false, true, 0.19f, -0.37f);
        basePath.relativeLineTo(6.73f, -3.72f);
        // close draws a straight edge back to (40.13, 29.67), sealing the outline before the fill
        // rule is set.
        basePath.close();
        // WINDING fills every region the contour encloses, including any where it crosses itself.
        basePath.setFillType(Path.FillType.WINDING);
        // basePaint joins the shared list first, the same order in which draw paints the paths.
        paints.add(basePaint);

        PathBuilder fill = new PathBuilder();
        // The outer contour of fillPath starts at (23.84, 3.44); the first curve ends at (30.56,
        // 4.95).
        fill.moveTo(23.84f, 3.44f);
        fill.relativeCurveTo(2.40f, 0.0f, 4.68f, 0.54f, 6.72f, 1.51f);
        fill.relativeCurveTo(0.38f, 0.19f, 0.47f, 0.70f, 0.16f, 0.99f);
        fill.relativeCurveTo(-0.50f, 0.46f, -0.78f, 1.06f, -0.82f, 1.73f);
        // Absolute, not relative: y becomes 7.97 while x is kept, so this step depends on the
        // exact point where the previous curve ended.
        fill.verticalLineTo(7.97f);
        fill.relativeCurveTo(0.06f, 1.02f, 0.70f, 1.86f, 1.74f, 2.32f);
        fill.relativeCurveTo(0.38f, 0.18f, 0.82f, 0.30f, 1.17f, 0.39f);
        fill.relativeLineTo(0.09f, 0.02f);
        fill.relativeCurveTo(0.82f, 0.23f, 1.08f, 0.35f, 1.15f, 0.42f);
        fill.relativeCurveTo(0.07f, 0.08f, 0.20f, 0.34f, 0.43f, 1.16f);
        fill.relativeLineTo(0.02f, 0.10f);
        fill.relativeCurveTo(0.10f, 0.34f, 0.21f, 0.78f, 0.38f, 1.16f);
        fill.relativeCurveTo(0.49f, 1.10f, 1.40f, 1.74f, 2.48f, 1.74f);
        fill.relativeCurveTo(0.32f, 0.0f, 0.62f, -0.05f, 0.90f, -0.16f);
        fill.relativeArcTo(0.60f, 0.60f, false, true, 0.79f, 0.43f);
        fill.relativeArcTo(15.62f, 15.62f, false, true, -4.61f, 14.93f);
        fill.relativeCurveTo(-0.37f, 0.41f, -0.92f, 0.88f, -1.31f, 1.20f);
        fill.relativeArcTo(0.60f, 0.60f, false, true, -0.80f, -0.05f);
        fill.relativeArcTo(4.76f, 4.76f, false, false, -2.80f, -1.36f);
        fill.relativeCurveTo(-0.61f, -0.08f, -1.48f, -0.14f, -2.57f, -0.20f);
        fill.relativeCurveTo(-1.23f, -0.06f, -2.42f, -0.20f, -3.60f, -0.65f);
        fill.relativeLineTo(-3.53f, -1.40f);
        fill.relativeCurveTo(-0.98f, -0.38f, -2.09f, -0.60f, -3.29f, -0.68f);
        fill.relativeLineTo(-0.32f, -0.03f);
        fill.relativeCurveTo(-0.79f, -0.04f, -1.72f, -0.05f, -2.65f, 0.02f);
        fill.relativeCurveTo(-0.70f, 0.06f, -1.47f, 0.16f, -2.20f, 0.36f);
        fill.relativeArcTo(0.60f, 0.60f, false, true, -0.68f, -0.26f);
        // A wide arc of radius 15.6 carries the pen 13.15 right and 24 up before close seals the
        // outer contour.
        fill.relativeArcTo(15.60f, 15.60f, false, true, 13.15f, -24.0f);
        fill.close();
        // Starts the inner contour; android.graphics.Path returns the pen to a contour's first
        // point on close, so if PathBuilder tracks the point the same way this contour begins at
        // (23.34, 9.38).
        fill.relativeMoveTo(-0.50f, 5.94f);
        fill.relativeCurveTo(-0.40f, 0.0f, -0.72f, 0.33f, -0.72f, 0.74f);
        fill.relativeVerticalLineTo(0.76f);
        fill.relativeCurveTo(0.0f, 0.07f, -0.05f, 0.14f, -0.12f, 0.16f);
        fill.relativeCurveTo(-0.30f, 0.07f, -0.58f, 0.16f, -0.84f, 0.28f);
        fill.relativeCurveTo(-0.65f, 0.30f, -1.17f, 0.72f, -1.53f, 1.26f);
        fill.relativeArcTo(3.36f, 3.36f, false, false, -0.53f, 1.88f);
        fill.relativeCurveTo(0.0f, 0.82f, 0.26f, 1.53f, 0.78f, 2.12f);
        fill.relativeCurveTo(0.52f, 0.58f, 1.21f, 1.0f, 2.06f, 1.24f);
        fill.relativeLineTo(1.81f, 0.55f);
        fill.relativeCurveTo(0.48f, 0.14f, 0.81f, 0.32f, 1.0f, 0.51f);
        fill.relativeCurveTo(0.16f, 0.19f, 0.24f, 0.43f, 0.24f, 0.74f);
        fill.relativeCurveTo(0.0f, 0.36f, -0.12f, 0.64f, -0.36f, 0.85f);
        fill.relativeCurveTo(-0.23f, 0.21f, -0.59f, 0.32f, -1.05f, 0.32f);
        fill.relativeArcTo(2.0f, 2.0f, false, true, -1.37f, -0.5f);
        fill.relativeCurveTo(-0.30f, -0.26f, -0.51f, -0.66f, -0.64f, -1.19f);
        fill.relativeArcTo(0.73f, 0.73f, false, false, -0.87f, -0.54f);
        fill.relativeLineTo(-1.62f, 0.36f);
        fill.relativeArcTo(0.72f, 0.72f, false, false, -0.55f, 0.87f);
        fill.relativeArcTo(4.18f, 4.18f, false, false, 2.58f, 3.12f);
        fill.relativeCurveTo(0.28f, 0.11f, 0.57f, 0.20f, 0.89f, 0.27f);
        fill.relativeCurveTo(0.07f, 0.01f, 0.12f, 0.08f, 0.12f, 0.16f);
        fill.relativeVerticalLineTo(0.78f);
        fill.relativeCurveTo(0.0f, 0.40f, 0.33f, 0.73f, 0.73f, 0.73f);
        // relativeHorizontalLineTo moves only along x, here 0.90 units.
        fill.relativeHorizontalLineTo(0.90f);
        fill.relativeCurveTo(0.41f, 0.0f, 0.74f, -0.33f, 0.74f, -0.73f);
        fill.relativeVerticalLineTo(-0.70f);
        fill.relativeCurveTo(0.0f, -0.08f, 0.06f, -0.15f, 0.14f, -0.16f);
        fill.relativeCurveTo(0.51f, -0.07f, 0.98f, -0.20f, 1.40f, -0.40f);
        fill.relativeArcTo(3.70f, 3.70f, false, false, 1.60f, -1.40f);
        fill.relativeCurveTo(0.36f, -0.59f, 0.54f, -1.28f, 0.54f, -2.06f);
        fill.relativeCurveTo(0.0f, -0.90f, -0.26f, -1.66f, -0.76f, -2.24f);
        fill.relativeArcTo(4.23f, 4.23f, false, false, -2.10f, -1.30f);
        fill.relativeLineTo(-2.0f, -0.63f);
        fill.relativeArcTo(1.87f, 1.87f, false, true, -0.80f, -0.41f);
        fill.relativeArcTo(0.80f, 0.80f, false, true, -0.22f, -0.57f);
        fill.relativeCurveTo(0.0f, -0.29f, 0.09f, -0.50f, 0.28f, -0.64f);
        fill.relativeCurveTo(0.21f, -0.16f, 0.51f, -0.25f, 0.88f, -0.25f);
        fill.relativeCurveTo(0.41f, 0.0f, 0.74f, 0.10f, 1.01f, 0.30f);
        fill.relativeCurveTo(0.20f, 0.15f, 0.36f, 0.36f, 0.48f, 0.64f);
        fill.relativeCurveTo(0.12f, 0.32f, 0.45f, 0.50f, 0.79f, 0.44f);
        fill.relativeLineTo(1.53f, -0.24f);
        fill.relativeArcTo(0.73f, 0.73f, false, false, 0.58f, -0.94f);
        // Another absolute step among relative ones: the arc ends exactly at (27.0, 11.74), and
        // the relative steps after it are measured from that point.
        fill.arcTo(3.48f, 3.48f, false, false, 27.0f, 11.74f);
        fill.relativeArcTo(4.53f, 4.53f, false, false, -1.88f, -0.76f);
        fill.relativeArcTo(0.16f, 0.16f, false, true, -0.13f, -0.16f);
        fill.relativeVerticalLineTo(-0.70f);
        fill.relativeCurveTo(0.0f, -0.40f, -0.33f, -0.74f, -0.73f, -0.74f);
        fill.relativeHorizontalLineTo(-0.91f);
        fill.close();
        // EVEN_ODD lets the inner contour cut through the outer one; under WINDING, an inner
        // contour wound the same way as the outer would be filled solid instead.
        fill.setFillType(Path.FillType.EVEN_ODD);
        this.fillPath = fill;
        this.fillPaint = new Paint();
        paints.add(fillPaint);

        PathBuilder stroke = new PathBuilder();
        // The third contour starts at (37.5, 2.56) and is built entirely from relative steps.
        stroke.moveTo(37.5f, 2.56f);
        stroke.relativeCurveTo(0.07f, 0.0f, 0.22f, 0.04f, 0.38f, 0.39f);
        stroke.relativeCurveTo(0.10f, 0.23f, 0.20f, 0.57f, 0.27f, 0.84f);
        stroke.relativeLineTo(0.02f, 0.10f);
        stroke.relativeCurveTo(0.23f, 0.84f, 0.48f, 1.63f, 1.0f, 2.16f);
        stroke.relativeCurveTo(0.54f, 0.54f, 1.34f, 0.78f, 2.17f, 1.01f);
        stroke.relativeLineTo(0.10f, 0.03f);
        stroke.relativeCurveTo(0.27f, 0.07f, 0.62f, 0.16f, 0.84f, 0.26f);
        stroke.relativeCurveTo(0.40f, 0.17f, 0.40f, 0.34f, 0.40f, 0.41f);
        stroke.relativeCurveTo(0.0f, 0.07f, 0.0f, 0.24f, -0.40f, 0.41f);
        stroke.relativeCurveTo(-0.23f, 0.10f, -0.57f, 0.20f, -0.85f, 0.27f);
        stroke.relativeLineTo(-0.09f, 0.02f);
        stroke.relativeCurveTo(-0.83f, 0.23f, -1.63f, 0.48f, -2.16f, 1.01f);
        // A 4.76-radius arc over a chord of about 2.4 units; the false and true flags choose which
        // of the two possible arcs is drawn, so swapping them changes the shape.
        stroke.relativeArcTo(4.76f, 4.76f, false, false, -1.0f, 2.17f);
        stroke.relativeLineTo(-0.03f, 0.09f);
        stroke.relativeArcTo(6.60f, 6.60f, false, true, -0.27f, 0.85f);
        stroke.relativeCurveTo(-0.17f, 0.38f, -0.34f, 0.38f, -0.40f, 0.38f);
        stroke.relativeCurveTo(-0.08f, 0.0f, -0.25f, 0.0f, -0.42f, -0.38f);
        stroke.relativeCurveTo(-0.10f, -0.23f, -0.19f, -0.57f, -0.26f, -0.85f);
        stroke.relativeLineTo(-0.03f, -0.10f);
        stroke.relativeArcTo(4.76f, 4.76f, false, false, -1.0f, -2.16f);
        stroke.relativeArcTo(4.76f, 4.76f, false, false, -2.17f, -1.0f);
        stroke.relativeLineTo(-0.10f, -0.03f);
        stroke.relativeArcTo(6.53f, 6.53f, false, true, -0.84f, -0.27f);
        stroke.relativeCurveTo(-0.35f, -0.15f, -0.39f, -0.30f, -0.40f, -0.37f);
        stroke.relativeVerticalLineTo(-0.08f);
        stroke.relativeCurveTo(0.01f, -0.06f, 0.04f, -0.21f, 0.40f, -0.37f);
        stroke.relativeCurveTo(0.22f, -0.10f, 0.56f, -0.19f, 0.84f, -0.26f);
        stroke.relativeLineTo(0.10f, -0.03f);
        stroke.relativeArcTo(4.76f, 4.76f, false, false, 2.16f, -1.0f);
        stroke.relativeCurveTo(0.53f, -0.54f, 0.78f, -1.33f, 1.0f, -2.17f);
        stroke.relativeLineTo(0.04f, -0.10f);
        stroke.relativeCurveTo(0.07f, -0.28f, 0.16f, -0.62f, 0.26f, -0.84f);
        stroke.relativeCurveTo(0.16f, -0.37f, 0.32f, -0.39f, 0.40f, -0.39f);
        stroke.relativeHorizontalLineTo(0.05f);
        // After the final 0.05 step right, close adds a straight edge back to (37.5, 2.56), so any
        // change to the earlier steps shows up in this closing edge.
        stroke.close();
        stroke.setFillType(Path.FillType.WINDING);
        this.strokePath = stroke;
        this.strokePaint = new Paint();
        paints.add(strokePaint);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Sets up the canvas for the 48 by 48 space before any path is drawn, so every coordinate
        // above is read in that space.
        applyViewport(48.0f, 48.0f, canvas);
        // Drawn back to front: basePath first, then fillPath, then strokePath on top.
        canvas.drawPath(basePath.path, basePaint);
        canvas.drawPath(fillPath.path, fillPaint);
        canvas.drawPath(strokePath.path, strokePaint);
    }
}
