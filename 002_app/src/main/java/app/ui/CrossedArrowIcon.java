/*
 * Builds one filled path in the constructor, an outer circle with two closed line-and-arc pieces
 * inside it, and redraws that path on each draw call.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Path;

public final class CrossedArrowIcon extends VectorIconBase {
  public CrossedArrowIcon() {
    PathUtils.moveToTopCenter(pathBuilder);
    // Radius 20 over a 40-unit vertical chord makes each arc a half circle, so this pair closes a
    // full circle.
    pathBuilder.arcToRelative(20f, 20f, true, false, 0f, 40f);
    pathBuilder.arcToRelative(20f, 20f, false, false, 0f, -40f);
    pathBuilder.close();

    pathBuilder.moveToRelative(-9.9f, 7.44f);
    pathBuilder.arcTo(16f, 16f, false, true, 36.56f, 33.9f);
    pathBuilder.lineTo(14.08f, 11.44f);
    pathBuilder.close();

    pathBuilder.moveToRelative(-2.81f, 2.85f);
    pathBuilder.lineTo(33.7f, 36.7f);
    pathBuilder.arcToRelative(16f, 16f, false, true, -22.43f, -22.43f);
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
