/*
 * Builds one path in the constructor, a closed rounded outline with a check-shaped outline inside
 * it, and fills it with WINDING on each draw.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Path;

public final class SimplePathIcon extends VectorIconBase {
  public SimplePathIcon() {
    PathUtils.moveToTopCenter(pathBuilder);
    pathBuilder.curveToRelative(10.96f, 0f, 20.50f, 7.47f, 20.50f, 17.44f);
    pathBuilder.curveToRelative(0f, 5.85f, -2.93f, 10.69f, -6.47f, 14.37f);
    pathBuilder.arcToRelative(41.67f, 41.67f, false, true, -11.06f, 7.97f);
    // The arc ends at (24, 41.95) and the vertical step rises to (24, 38.87), so the outline turns
    // back up 3.08 units at x = 24 before the left side starts.
    pathBuilder.arcTo(2.05f, 2.05f, false, true, 24f, 41.95f);
    pathBuilder.verticalLineToRelative(-3.08f);
    // 底部左侧
    pathBuilder.curveToRelative(-10.96f, 0f, -20.50f, -7.47f, -20.50f, -17.43f);
    pathBuilder.curveTo(3.50f, 11.47f, 13.04f, 4f, 24f, 4f);
    pathBuilder.close();
    // The check outline runs opposite to the outer one: its shoelace area comes out negative where
    // the outer's is positive, so under WINDING it is cut out of the fill.
    pathBuilder.moveToRelative(5f, 13.12f);
    pathBuilder.lineToRelative(-5.30f, 5.30f);
    pathBuilder.curveToRelative(-0.40f, 0.40f, -1.05f, 0.40f, -1.45f, 0f);
    pathBuilder.lineToRelative(-2.74f, -2.74f);
    pathBuilder.curveToRelative(-0.40f, -0.40f, -1.05f, -0.40f, -1.45f, 0f);
    pathBuilder.lineToRelative(-1.45f, 1.46f);
    pathBuilder.curveToRelative(-0.40f, 0.40f, -0.40f, 1.05f, 0f, 1.45f);
    pathBuilder.lineToRelative(5.64f, 5.64f);
    pathBuilder.curveToRelative(0.40f, 0.40f, 1.05f, 0.40f, 1.45f, 0f);
    pathBuilder.lineToRelative(8.20f, -8.20f);
    pathBuilder.curveToRelative(0.40f, -0.40f, 0.40f, -1.06f, 0f, -1.46f);
    pathBuilder.lineToRelative(-1.45f, -1.45f);
    pathBuilder.curveToRelative(-0.40f, -0.40f, -1.05f, -0.40f, -1.45f, 0f);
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
