/*
 * Builds five closed subpaths once in the constructor and fills them together with WINDING on each
 * draw. Which regions come out filled depends on the direction in which each subpath winds, so the
 * holes and solid parts come from winding sums rather than from separate paints.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Path;

public final class RingedStarIcon extends VectorIconBase {
  public RingedStarIcon() {
    PathUtils.moveToTopCenter(pathBuilder);
    // 第一部分：外侧圆角方框
    pathBuilder.curveToRelative(-5.43f, 0f, -6.11f, 0.02f, -8.25f, 0.12f);
    pathBuilder.curveToRelative(-2.12f, 0.10f, -3.58f, 0.44f, -4.85f, 0.93f);
    pathBuilder.arcToRelative(9.80f, 9.80f, false, false, -3.54f, 2.30f);
    pathBuilder.arcToRelative(9.80f, 9.80f, false, false, -2.31f, 3.55f);
    pathBuilder.curveToRelative(-0.50f, 1.27f, -0.83f, 2.73f, -0.93f, 4.85f);
    pathBuilder.curveTo(4.02f, 17.90f, 4f, 18.57f, 4f, 24f);
    pathBuilder.reflectiveCurveTo(true, 0.02f, 6.11f, 0.12f, 8.25f);
    pathBuilder.curveToRelative(0.10f, 2.12f, 0.44f, 3.58f, 0.93f, 4.85f);
    pathBuilder.arcToRelative(9.80f, 9.80f, false, false, 2.30f, 3.54f);
    pathBuilder.arcToRelative(9.80f, 9.80f, false, false, 3.55f, 2.31f);
    pathBuilder.curveToRelative(1.27f, 0.50f, 2.73f, 0.83f, 4.85f, 0.93f);
    pathBuilder.curveToRelative(2.14f, 0.10f, 2.82f, 0.12f, 8.25f, 0.12f);
    pathBuilder.reflectiveCurveTo(true, 6.11f, -0.02f, 8.25f, -0.12f);
    pathBuilder.curveToRelative(2.12f, -0.10f, 3.58f, -0.44f, 4.85f, -0.93f);
    pathBuilder.arcToRelative(9.80f, 9.80f, false, false, 3.54f, -2.30f);
    pathBuilder.arcToRelative(9.80f, 9.80f, false, false, 2.31f, -3.55f);
    pathBuilder.curveToRelative(0.50f, -1.27f, 0.83f, -2.73f, 0.93f, -4.85f);
    pathBuilder.curveToRelative(0.10f, -2.14f, 0.12f, -2.82f, 0.12f, -8.25f);
    pathBuilder.reflectiveCurveTo(true, -0.02f, -6.11f, -0.12f, -8.25f);
    pathBuilder.curveToRelative(-0.10f, -2.12f, -0.44f, -3.58f, -0.93f, -4.85f);
    pathBuilder.arcToRelative(9.80f, 9.80f, false, false, -2.30f, -3.54f);
    pathBuilder.arcToRelative(9.80f, 9.80f, false, false, -3.55f, -2.31f);
    pathBuilder.curveToRelative(-1.27f, -0.50f, -2.73f, -0.83f, -4.85f, -0.93f);
    pathBuilder.curveTo(30.10f, 4.02f, 29.43f, 4f, 24f, 4f);
    pathBuilder.close();

    // 第二部分：内侧圆角方框
    PathUtils.moveToInnerTopCenter(pathBuilder);
    // Follows the outer outline 4 units further in: the left side passes (8, 24) and the top ends
    // at (24, 8).
    pathBuilder.curveToRelative(5.21f,  0f,    5.83f,  0.02f,  7.89f,  0.11f);
    pathBuilder.curveToRelative(1.90f,  0.10f, 2.93f,  0.40f,  3.62f,  0.68f);
    pathBuilder.curveToRelative(0.91f,  0.35f, 1.56f,  0.77f,  2.24f,  1.46f);
    pathBuilder.curveToRelative(0.69f,  0.68f, 1.11f,  1.33f,  1.46f,  2.24f);
    pathBuilder.curveToRelative(0.27f,  0.69f, 0.59f,  1.72f,  0.68f,  3.62f);
    pathBuilder.curveToRelative(0.09f,  2.06f, 0.11f,  2.68f,  0.11f,  7.89f);
    pathBuilder.curveToRelative(0f,     5.21f, -0.02f, 5.83f, -0.11f,  7.89f);
    pathBuilder.arcToRelative(10.80f,           10.80f,         false,  true,   -0.68f, 3.62f);
    pathBuilder.arcToRelative(6.05f,            6.05f,          false,  true,   -1.46f, 2.24f);
    pathBuilder.arcToRelative(6.05f,            6.05f,          false,  true,   -2.24f, 1.46f);
    pathBuilder.curveToRelative(-0.69f,         0.27f,          -1.72f, 0.59f,  -3.62f, 0.68f);
    pathBuilder.curveToRelative(-2.06f,         0.09f,          -2.68f, 0.11f,  -7.89f, 0.11f);
    pathBuilder.curveToRelative(-5.21f,         0f,             -5.83f, -0.02f, -7.89f, -0.11f);
    pathBuilder.arcToRelative(10.80f, 10.80f, false, true, -3.62f, -0.68f);
    pathBuilder.arcToRelative(6.05f, 6.05f, false, true, -2.24f, -1.46f);
    pathBuilder.arcToRelative(6.05f, 6.05f, false, true, -1.46f, -2.24f);
    pathBuilder.arcToRelative(10.80f, 10.80f, false, true, -0.68f, -3.62f);
    pathBuilder.curveTo(8.02f, 29.83f, 8f, 29.20f, 8f, 24f);
    pathBuilder.curveToRelative(0f, -5.21f, 0.02f, -5.83f, 0.11f, -7.89f);
    pathBuilder.curveToRelative(0.1f, -1.9f, 0.4f, -2.93f, 0.68f, -3.62f);
    pathBuilder.curveToRelative(0.35f, -0.91f, 0.77f, -1.56f, 1.46f, -2.24f);
    pathBuilder.arcToRelative(6.05f, 6.05f, false, true, 2.24f, -1.46f);
    pathBuilder.arcToRelative(10.8f, 10.8f, false, true, 3.62f, -0.68f);
    pathBuilder.curveTo(18.17f, 8.02f, 18.8f, 8f, 24f, 8f);
    pathBuilder.close();

    // 第三部分，中间的大圆
    pathBuilder.moveTo(14f, 24f);
    // Radius 10 from (14, 24) to (34, 24) and back gives a full circle centred at (24, 24). Both
    // halves share the fourth (sweep) flag, so the second half continues round instead of
    // retracing the first.
    pathBuilder.arcToRelative(10f, 10f, true, true, 20f, 0f);
    pathBuilder.arcToRelative(10f, 10f, false, true, -20f, 0f);
    pathBuilder.close();

    // 第四部分，中间的小圆
    pathBuilder.moveToRelative(10f, 6f);
    // Its sweep flag is the opposite of the big circle's, so the winding counts cancel inside it
    // and it becomes a hole, leaving a ring 4 units wide.
    pathBuilder.arcToRelative(6f, 6f, true, false, 0f, -12f);
    pathBuilder.arcToRelative(6f, 6f, false, false, 0f, 12f);
    pathBuilder.close();

    // 第五部分，右上方的小圆点
    pathBuilder.moveToRelative(10.68f, -14.28f);
    pathBuilder.arcToRelative(2.4f, 2.4f, true, false, 0f, -4.8f);
    pathBuilder.arcToRelative(2.4f, 2.4f, false, false, 0f, 4.8f);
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
