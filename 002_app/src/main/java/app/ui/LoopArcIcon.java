/*
 * Builds a two-subpath shape once in the constructor, a rounded body spanning y 26.5 to 44 and a
 * circle of diameter 19, and fills it with WINDING on each draw.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Path;

public final class LoopArcIcon extends VectorIconBase {
  public LoopArcIcon() {
    // Move
    pathBuilder.moveTo(24f, 26.5f);
    // The body is symmetric about x = 24: this curve ends at (38.67, 30.58), and its mirror step
    // ends at (9.33, 30.58), which is 24 ± 14.67.
    pathBuilder.curveToRelative(6.87f, 0f, 11.67f, 1.12f,
            14.67f, 4.08f
    );
    pathBuilder.curveTo(41.12f, 33f, 42.12f, 36.71f, 42.41f, 41f);
    pathBuilder.curveToRelative(0.10f, 1.66f, -1.25f, 3f, -2.91f, 3f);
    pathBuilder.horizontalLineToRelative(-31f);
    pathBuilder.arcToRelative(2.86f, 2.86f, false, true, -2.90f, -3f);
    pathBuilder.curveToRelative(0.28f, -4.29f, 1.28f, -8f, 3.73f, -10.42f);
    pathBuilder.curveToRelative(3f, -2.96f, 7.80f, -4.08f, 14.67f, -4.08f);
    pathBuilder.close();

    PathUtils.moveToTopCenter(pathBuilder);
    pathBuilder.arcToRelative(9.5f, 9.5f, true, true, 0f, 19f);
    // Draw circle arcs
    pathBuilder.arcToRelative(9.5f, 9.5f, false, true, 0f, -19f);
    pathBuilder.close();
    pathBuilder.setFillType(Path.FillType.WINDING);
    paints.add(mainPaint);
  }

  @Override
  public final void draw(Canvas canvas) {
    scaleToViewport(48.0f, 48.0f, canvas);
    canvas.drawPath(pathBuilder.path, mainPaint);
  }
}
