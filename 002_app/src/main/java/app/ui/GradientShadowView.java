/*
 * Paints two vertical scrims across the full width: one fades from the top edge down over
 * topShadowHeight, and the other fades from the bottom edge up over bottomShadowHeight.
 * updateGradients rebuilds both shaders and rectangles from the current size. It runs from the
 * constructor and after every size change, so onDraw only fills the stored rectangles.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public final class GradientShadowView extends View {
   public final Paint topShadowPaint;
   public final Paint bottomShadowPaint;
   public final RectF topShadowRect;
   public final RectF bottomShadowRect;
   public float bottomShadowHeight;
   public final float topShadowHeight;

   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      this.updateGradients();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      canvas.drawRect(this.topShadowRect, this.topShadowPaint);
      canvas.drawRect(this.bottomShadowRect, this.bottomShadowPaint);
   }

   public final void updateGradients() {
      // 半透明黑色渐变至透明
      Paint topPaint = this.topShadowPaint;
      float topHeight = this.topShadowHeight;
      // With null positions the two colour stops are spaced evenly, and CLAMP holds the end
      // colours beyond each end.
      topPaint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, topHeight, new int[]{771751936, 0}, null, Shader.TileMode.CLAMP));
      this.topShadowRect.set(0.0F, 0.0F, (float)this.getWidth(), this.topShadowHeight);
      Paint bottomPaint = this.bottomShadowPaint;
      // The bottom gradient runs upward from the bottom edge: in a 2000 px tall view with a 500 px
      // shadow, both the shader and the rectangle span y 1500 to 2000.
      float bottomStart = (float)this.getHeight();
      float bottomEnd = (float)this.getHeight() - this.bottomShadowHeight;
      bottomPaint.setShader(new LinearGradient(0.0F, bottomStart, 0.0F, bottomEnd, new int[]{771751936, 0}, null, Shader.TileMode.CLAMP));
      this.bottomShadowRect.set(0.0F, (float)this.getHeight() - this.bottomShadowHeight, (float)this.getWidth(), (float)this.getHeight());
      this.invalidate();
   }

   public GradientShadowView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.topShadowPaint = new Paint(1);
      this.bottomShadowPaint = new Paint(1);
      this.topShadowRect = new RectF();
      this.bottomShadowRect = new RectF();
      // Unit 3 is TypedValue.COMPLEX_UNIT_PT, so these heights are in points (1/72 inch) and
      // follow the display's physical dpi: 242 pt is about 3.4 inches and 136 pt about 1.9 inches.
      this.bottomShadowHeight = TypedValue.applyDimension(3, 242.0F, this.getResources().getDisplayMetrics());
      this.topShadowHeight = TypedValue.applyDimension(3, 136.0F, this.getResources().getDisplayMetrics());
      // Width and height are still zero here, so both rectangles stay empty until onSizeChanged
      // runs updateGradients again.
      this.updateGradients();
   }
}
