/*
 * Draws a 48 by 48 unit icon in three filled layers: a white arched handle from the inherited base
 * path, an orange body shape and two pale highlight details. The constructor builds every path and
 * paint once and adds each paint to the inherited layers list in the same order draw paints them.
 * Later layers therefore cover earlier ones.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class VectorIconDrawable extends LegacyVectorDrawable {
   public final Paint bodyPaint;
   public final PathBuilder bodyPath;
   public final Paint highlightPaint;
   public final PathBuilder highlightPath;

   public VectorIconDrawable() {
      // The base outline returns to its start. Horizontally +20, -1, -2, -1, -12, -1, -2 and -1
      // sum to 0, and vertically +8, +1, -1, -8, +8, +1, -1 and -8 sum to 0. This gives an arch 20
      // units wide with two legs 4 units wide, from x 14 to 18 and from x 30 to 34.
      this.basePath.moveTo(14.0F, 11.0F);
      this.basePath.arcTo(10.0F, 10.0F, false, true, 20.0F, 0.0F);
      this.basePath.verticalLineToRelative(8.0F);
      this.basePath.arcTo(1.0F, 1.0F, false, true, -1.0F, 1.0F);
      this.basePath.horizontalLineToRelative(-2.0F);
      this.basePath.arcTo(1.0F, 1.0F, false, true, -1.0F, -1.0F);
      this.basePath.verticalLineToRelative(-8.0F);
      // Sweep false turns this radius-6 arc the other way so it forms the inner edge, leaving the
      // handle band 4 units thick (radius 10 outside minus 6 inside).
      this.basePath.arcTo(6.0F, 6.0F, false, false, -12.0F, 0.0F);
      this.basePath.verticalLineToRelative(8.0F);
      this.basePath.arcTo(1.0F, 1.0F, false, true, -1.0F, 1.0F);
      this.basePath.horizontalLineToRelative(-2.0F);
      this.basePath.arcTo(1.0F, 1.0F, false, true, -1.0F, -1.0F);
      this.basePath.verticalLineToRelative(-8.0F);
      this.basePath.close();
      this.basePath.setFillType(Path.FillType.WINDING);
      this.basePaint.setStyle(Paint.Style.FILL);
      // -1 is 0xFFFFFFFF, opaque white.
      this.basePaint.setColor(-1);
      this.layers.add(this.basePaint);
      this.bodyPaint = new Paint();
      PathBuilder path = new PathBuilder();
      path.moveTo(6.32F, 17.63F);
      path.cubicTo(0.24F, -2.0F, 0.36F, -2.99F, 0.83F, -3.74F);
      path.arcTo(4.0F, 4.0F, false, true, 1.7F, -1.52F);
      path.cubicTo(0.81F, -0.37F, 1.81F, -0.37F, 3.82F, -0.37F);
      path.horizontalLineToRelative(22.66F);
      path.cubicTo(2.0F, 0.0F, 3.01F, 0.0F, 3.81F, 0.37F);
      path.arcTo(4.0F, 4.0F, false, true, 1.71F, 1.52F);
      path.cubicTo(0.47F, 0.75F, 0.6F, 1.75F, 0.83F, 3.74F);
      path.lineTo(2.23F, 18.4F);
      path.cubicTo(0.38F, 3.1F, 0.57F, 4.66F, 0.08F, 5.86F);
      path.arcTo(5.0F, 5.0F, false, true, -2.2F, 2.48F);
      path.cubicTo(-1.14F, 0.63F, -2.7F, 0.63F, -5.82F, 0.63F);
      path.horizontalLineTo(12.03F);
      path.cubicTo(-3.12F, 0.0F, -4.68F, 0.0F, -5.82F, -0.63F);
      path.arcTo(5.0F, 5.0F, false, true, -2.2F, -2.48F);
      path.cubicTo(-0.49F, -1.2F, -0.3F, -2.75F, 0.08F, -5.85F);
      path.lineTo(2.23F, -18.41F);
      path.close();
      path.setFillType(Path.FillType.WINDING);
      this.bodyPath = path;
      this.bodyPaint.setStyle(Paint.Style.FILL);
      // -30179 is 0xFFFF8A1D as ARGB, an opaque orange.
      this.bodyPaint.setColor(-30179);
      this.layers.add(this.bodyPaint);
      this.highlightPaint = new Paint();
      path = new PathBuilder();
      path.moveTo(14.0F, 12.0F);
      // Each detail starts at the top of a handle leg, at x 14 and x 30, one unit below the arch
      // base at y 11.
      PathUtils.addDetail(path);
      path.moveTo(30.0F, 12.0F);
      PathUtils.addDetail(path);
      path.setFillType(Path.FillType.WINDING);
      this.highlightPath = path;
      this.highlightPaint.setStyle(Paint.Style.FILL);
      // -8361 is 0xFFFFDF57 as ARGB, an opaque pale yellow.
      this.highlightPaint.setColor(-8361);
      this.layers.add(this.highlightPaint);
   }

   @Override
   public final void draw(Canvas canvas) {
      // Called with the 48 by 48 size the path coordinates use, before any path is painted.
      this.drawInBounds(48.0F, 48.0F, canvas);
      canvas.drawPath(this.basePath.path, this.basePaint);
      canvas.drawPath(this.bodyPath.path, this.bodyPaint);
      canvas.drawPath(this.highlightPath.path, this.highlightPaint);
   }
}
