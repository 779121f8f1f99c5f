/*
 * Custom view that draws a filled circle shaded by a screen-sized linear gradient, plus a radial
 * glow anchored at the view's top-left corner. The constructor builds both paints. onDraw applies
 * the current alpha and radius, which start at 100 and 0, so no centered circle shows until radius
 * is raised.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public final class GradientCircleView extends View {
   public Paint paint = new Paint();
   public Paint glowPaint;
   public float radius;
   public int alpha = 100;

   public GradientCircleView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      float startX = ResourceUtils.getScreenWidth();
      float endY = ResourceUtils.getScreenHeight();
      // The gradient runs from (screen width, 0) to (0, screen height), from the top-right to the
      // bottom-left in the view's own coordinates.
      LinearGradient gradient = new LinearGradient(startX, 0.0F, 0.0F, endY, AnalyticsReporter9.gradientStartColor, AnalyticsReporter9.gradientEndColor, Shader.TileMode.CLAMP);
      Paint fillPaint = this.paint;
      if (fillPaint != null) {
         fillPaint.setShader(gradient);
      }

      Paint stylePaint = this.paint;
      if (stylePaint != null) {
         stylePaint.setStyle(Paint.Style.FILL);
      }

      this.radius = 0.0F;
      // Glow color: the gradient's end color, slightly brighter
      float[] hsv = new float[3];
      Color.colorToHSV(AnalyticsReporter9.gradientEndColor, hsv);
      // Adding 0.1 to the value component, so that 0.8 becomes 0.9 for example, brightens the end
      // color while keeping its hue.
      hsv[2] += 0.1F;
      int glowColor = Color.HSVToColor(hsv);
      this.glowPaint = new Paint();
      // The glow fades from glowColor at its center to fully transparent (0) at a 250 dp radius,
      // and CLAMP keeps it transparent beyond that.
      RadialGradient radialGradient = new RadialGradient(0.0F, 0.0F, PixelConverter.toPx(DimenExtensions.dp(Integer.valueOf(250))), glowColor, 0, Shader.TileMode.CLAMP);
      Paint glow = this.glowPaint;
      if (glow != null) {
         glow.setShader(radialGradient);
      }
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      Paint circlePaint = this.paint;
      if (circlePaint != null) {
         circlePaint.setAlpha(this.alpha);
         // An alpha of 100 out of 255 makes the circle about 40% opaque; with radius 0 nothing
         // visible is drawn.
         canvas.drawCircle(this.getWidth() / 2.0F, this.getHeight() / 2.0F, this.radius, circlePaint);
      }

      Paint glow = this.glowPaint;
      if (glow != null) {
         // The glow is centered at (0, 0) with the same 250 dp radius as its gradient, so only the
         // part inside the view's top-left quarter shows.
         canvas.drawCircle(0.0F, 0.0F, PixelConverter.toPx(DimenExtensions.dp(250)), glow);
      }
   }
}
