/*
 * Builds two separate paths in the constructor and draws them with two paints. pathBuilder holds
 * five closed bands 3.64 wide with half-circle ends. outlinePath holds a plus sign with rounded
 * arm ends, centred at (24, 24). Both paints are added to paints, and draw renders outlinePath
 * with paint after pathBuilder, so it lands on top wherever the two meet.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class TwoLayerIcon extends VectorIconBase {
  public final Paint paint;
  public final PathBuilder outlinePath;

  public TwoLayerIcon() {
    PathUtils.moveToTopCenter(pathBuilder);
    // Radius 1.82 over a 3.64 chord is a half circle, so each band gets a round end whose diameter
    // matches the band width; the later cap arcs reuse that radius.
    pathBuilder.arcToRelative(1.82f, 1.82f, false, false, 0f, 3.64f);
    pathBuilder.curveToRelative(9.01f, 0f, 16.36f, 7.42f, 16.36f, 16.64f);
    pathBuilder.arcToRelative(16.70f, 16.70f, false, true, -7.84f, 14.22f);
    pathBuilder.arcToRelative(1.82f, 1.82f, true, false, 1.92f, 3.09f);
    pathBuilder.arcTo(20.33f, 20.33f, false, false, 44f, 24.29f);
    pathBuilder.curveTo(44f, 13.10f, 35.07f, 4f, 24f, 4f);
    pathBuilder.close();
    pathBuilder.moveTo(13.57f, 11.46f);
    pathBuilder.arcToRelative(1.82f, 1.82f, true, false, -2.34f, -2.79f);
    pathBuilder.arcToRelative(20.22f, 20.22f, false, false, -2.80f, 2.87f);
    pathBuilder.arcToRelative(1.82f, 1.82f, true, false, 2.85f, 2.27f);
    pathBuilder.arcToRelative(16.63f, 16.63f, false, true, 2.29f, -2.35f);
    pathBuilder.close();
    pathBuilder.moveTo(8.55f, 18.78f);
    pathBuilder.arcToRelative(1.82f, 1.82f, true, false, -3.44f, -1.18f);
    pathBuilder.arcTo(20.43f, 20.43f, false, false, 4f, 24.28f);
    pathBuilder.arcToRelative(1.82f, 1.82f, false, false, 3.64f, 0f);
    pathBuilder.arcToRelative(17.16f, 17.16f, false, true, 0.91f, -5.50f);
    pathBuilder.close();
    pathBuilder.moveTo(8.59f, 29.78f);
    pathBuilder.arcToRelative(1.82f, 1.82f, false, false, -3.40f, 1.28f);
    pathBuilder.arcToRelative(19.13f, 19.13f, false, false, 4.72f, 7.09f);
    pathBuilder.arcToRelative(1.82f, 1.82f, false, false, 2.51f, -2.63f);
    pathBuilder.arcToRelative(15.50f, 15.50f, false, true, -3.83f, -5.74f);
    pathBuilder.close();
    pathBuilder.moveTo(18.15f, 39.38f);
    pathBuilder.arcToRelative(1.82f, 1.82f, false, false, -1.13f, 3.46f);
    pathBuilder.arcToRelative(24.10f, 24.10f, false, false, 10.40f, 0.98f);
    pathBuilder.arcToRelative(1.82f, 1.82f, true, false, -0.43f, -3.60f);
    pathBuilder.arcToRelative(21.20f, 21.20f, false, true, -8.84f, -0.84f);
    pathBuilder.close();
    pathBuilder.setFillType(Path.FillType.WINDING);
    paints.add(mainPaint);

    // No settings are applied to this Paint in this class, so outlinePath uses Paint's defaults
    // unless other code changes it through this public field.
    paint = new Paint();
    outlinePath = new PathBuilder();
    outlinePath.moveTo(22.4f, 18.12f);
    // Each arm is 3.2 wide with a radius-1.6 cap: the core spans 22.4 to 25.6, and each arm runs
    // 4.28 past it plus the cap, so the top tip sits at 16.52, which is 7.48 above the centre.
    outlinePath.arcToRelative(1.6f, 1.6f, true, true, 3.2f, 0);
    outlinePath.verticalLineToRelative(4.28f);
    outlinePath.horizontalLineToRelative(4.28f);
    outlinePath.arcToRelative(1.6f, 1.6f, true, true, 0, 3.2f);
    outlinePath.horizontalLineTo(25.6f);
    outlinePath.verticalLineToRelative(4.28f);
    outlinePath.arcToRelative(1.6f, 1.6f, false, true, -3.2f, 0);
    // This step is 4.27, so the walk ends at (22.4, 18.13), 0.01 from the start, and close() joins
    // that gap.
    outlinePath.verticalLineToRelative(-4.27f);
    outlinePath.horizontalLineToRelative(-4.28f);
    outlinePath.arcToRelative(1.6f, 1.6f, false, true, 0, -3.2f);
    outlinePath.horizontalLineToRelative(4.28f);
    outlinePath.verticalLineToRelative(-4.28f);
    outlinePath.close();
    outlinePath.setFillType(Path.FillType.WINDING);
    paints.add(paint);
  }

  @Override
  public final void draw(Canvas canvas) {
    scaleToViewport(48.0f, 48.0f, canvas);
    canvas.drawPath(pathBuilder.path, mainPaint);
    canvas.drawPath(outlinePath.path, paint);
  }
}
