/*
 * Builds a path of two closed subpaths once in the constructor and fills it with EVEN_ODD on each
 * draw. The first is an outline of straight edges whose corners are rounded by short curves and
 * arcs. The second is a curved band. Nothing changes after construction, so draw only scales the
 * canvas and paints the stored path.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Path;

public final class CurvedRibbonIcon extends VectorIconBase {
  public CurvedRibbonIcon() {
    PathUtils.moveToTopCenter(pathBuilder);
    // Each straight edge below sits between small curves or arcs, which round the corner between
    // edges instead of leaving a sharp point.
    pathBuilder.curveToRelative(1.36f, 0f, 2.6f, 0.7f, 3.20f, 1.88f);
    pathBuilder.lineToRelative(4.40f, 8.50f);
    pathBuilder.curveToRelative(0.31f, 0.55f, 0.84f, 0.88f, 1.46f, 0.96f);
    pathBuilder.lineToRelative(9.85f, 1.38f);
    pathBuilder.arcToRelative(3.62f, 3.62f, false, true, 2.9f, 2.3f);
    pathBuilder.arcToRelative(3.28f, 3.28f, false, true, -0.88f, 3.5f);
    pathBuilder.lineToRelative(-7.08f, 6.59f);
    pathBuilder.curveToRelative(-0.48f, 0.42f, -0.66f, 1f, -0.57f, 1.58f);
    pathBuilder.lineToRelative(1.67f, 9.30f);
    pathBuilder.curveToRelative(0.17f, 1f, -0.09f, 2f, -0.8f, 2.76f);
    pathBuilder.arcToRelative(3.56f, 3.56f, false, true, -4.35f, 0.83f);
    // This edge and the one three steps later, -8.88,-4.42 and -8.84,4.46, are near mirror images
    // about a vertical axis, as are 4.40,8.50 and 4.40,-8.51, so the outline is close to
    // left-right symmetric.
    pathBuilder.lineToRelative(-8.88f, -4.42f);
    pathBuilder.curveToRelative(-0.22f, -0.13f, -0.52f, -0.21f, -0.88f, -0.21f);
    pathBuilder.curveToRelative(-0.3f, 0f, -0.66f, 0.08f, -0.88f, 0.17f);
    pathBuilder.lineToRelative(-8.84f, 4.46f);
    pathBuilder.curveToRelative(-0.52f, 0.3f, -1.06f, 0.42f, -1.67f, 0.42f);
    pathBuilder.arcToRelative(3.82f, 3.82f, false, true, -2.77f, -1.21f);
    pathBuilder.arcToRelative(3.17f, 3.17f, false, true, -0.79f, -2.76f);
    pathBuilder.lineToRelative(1.72f, -9.34f);
    pathBuilder.arcToRelative(1.81f, 1.81f, false, false, -0.58f, -1.58f);
    pathBuilder.lineToRelative(-7.12f, -6.55f);
    pathBuilder.arcToRelative(3.22f, 3.22f, false, true, -0.92f, -3.5f);
    pathBuilder.arcToRelative(3.59f, 3.59f, false, true, 2.9f, -2.34f);
    pathBuilder.lineToRelative(9.85f, -1.37f);
    pathBuilder.arcToRelative(1.95f, 1.95f, false, false, 1.45f, -0.96f);
    pathBuilder.lineToRelative(4.40f, -8.51f);
    // The last segment is absolute, which pins the end at (23.99, 4) however the relative steps
    // above round off; close() then joins it to the subpath start.
    pathBuilder.arcTo(3.6f, 3.6f, false, true, 23.99f, 4f);
    pathBuilder.close();
    // Arcs of radius 6.58, 5.5 and 6.21 form one edge of the band, and the later arcs of radius
    // 10.12, 9.5 and 10.59 form its wider opposite edge.
    pathBuilder.moveToRelative(6.57f, 20.29f);
    pathBuilder.arcToRelative(1f, 1f, false, false, -0.61f, 0.1f);
    pathBuilder.curveToRelative(-0.22f, 0.1f, -0.38f, 0.34f, -0.7f, 0.8f);
    pathBuilder.lineToRelative(-0.23f, 0.3f);
    pathBuilder.arcToRelative(6.58f, 6.58f, false, true, -2.67f, 2.28f);
    pathBuilder.arcToRelative(5.5f, 5.5f, false, true, -2.26f, 0.47f);
    pathBuilder.arcToRelative(6.21f, 6.21f, false, true, -5.1f, -2.7f);
    pathBuilder.lineToRelative(-0.22f, -0.31f);
    pathBuilder.curveToRelative(-0.31f, -0.47f, -0.47f, -0.7f, -0.68f, -0.82f);
    pathBuilder.arcToRelative(1f, 1f, false, false, -0.6f, -0.12f);
    pathBuilder.curveToRelative(-0.24f, 0.03f, -0.48f, 0.18f, -0.94f, 0.5f);
    pathBuilder.lineToRelative(-0.64f, 0.42f);
    pathBuilder.curveToRelative(-0.47f, 0.31f, -0.7f, 0.47f, -0.82f, 0.68f);
    pathBuilder.arcToRelative(1f, 1f, false, false, -0.12f, 0.6f);
    pathBuilder.curveToRelative(0.03f, 0.24f, 0.19f, 0.48f, 0.5f, 0.94f);
    pathBuilder.lineToRelative(0.21f, 0.32f);
    pathBuilder.arcToRelative(10.12f, 10.12f, false, false, 8.4f, 4.46f);
    pathBuilder.arcToRelative(9.5f, 9.5f, false, false, 3.9f, -0.82f);
    pathBuilder.arcToRelative(10.59f, 10.59f, false, false, 4.27f, -3.59f);
    pathBuilder.lineToRelative(0.23f, -0.31f);
    pathBuilder.curveToRelative(0.32f, -0.46f, 0.48f, -0.69f, 0.52f, -0.92f);
    pathBuilder.arcToRelative(1f, 1f, false, false, -0.1f, -0.61f);
    pathBuilder.curveToRelative(-0.11f, -0.21f, -0.34f, -0.38f, -0.8f, -0.7f);
    pathBuilder.lineToRelative(-0.62f, -0.45f);
    pathBuilder.curveToRelative(-0.46f, -0.32f, -0.69f, -0.49f, -0.92f, -0.52f);
    pathBuilder.close();
    // With EVEN_ODD, any area covered by both subpaths stays unfilled whatever direction each
    // runs, so the band shows as a cutout where it lies over the outline.
    pathBuilder.setFillType(Path.FillType.EVEN_ODD);
    paints.add(mainPaint);
  }

  @Override
  public final void draw(Canvas canvas) {
    scaleToViewport(48.0f, 48.0f, canvas);
    canvas.drawPath(pathBuilder.path, mainPaint);
  }
}
