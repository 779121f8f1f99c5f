/*
 * Avatar view that erases a ring at its top-left corner, or top-right in right-to-left layouts,
 * whenever cuttingRadius is positive. draw prepares a stroke paint, lets CutoutHelper work on the
 * canvas, draws the normal content, then strokes a DST_OUT circle and restores the canvas.
 * onMeasure records the layout direction that draw reads.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class RingCutoutView extends AvatarView {

  public float cuttingRadius;

  public Paint cuttingPaint;

  public float strokeWidth = 1.0f;

  public boolean rtlLayout;
  public final PorterDuffXfermode dstOutMode =
      new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

  @Override
  public final void onDraw(Canvas canvas) { try { super.onDraw(canvas); } catch (RuntimeException e) { BitmapCrashChecker.doCheck(e, this); throw e; } }

  public RingCutoutView(Context context) {
    this(context, null, 0);
  }

  public RingCutoutView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    rtlLayout = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
  }


  @Override
  public final void draw(Canvas canvas) {
    // The negated test also treats NaN as no cutout.
    if (!(cuttingRadius > 0)) {
      super.draw(canvas);
      return;
    }
    Paint paint = this.cuttingPaint;
    if (paint == null) {
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeWidth);
      this.cuttingPaint = paint;
    }
    // The helper gets the paint with no transfer mode; DST_OUT is switched on only for the ring.
    paint.setXfermode(null);

    CutoutHelper.drawCutout(getWidth(), getHeight(), canvas, paint);
    super.draw(canvas);

    paint.setXfermode(dstOutMode);
    if (rtlLayout) {
      // The circle touches the top edge and one side edge: with radius 10 and width 100 it is
      // centered at (90, 10) in RTL and at (10, 10) otherwise. Because the paint strokes, a ring
      // of strokeWidth is erased, not a disc.
      canvas.drawCircle(getWidth() - cuttingRadius, cuttingRadius, cuttingRadius, paint);
    } else {
      canvas.drawCircle(cuttingRadius, cuttingRadius, cuttingRadius, paint);
    }
    // Pops the most recent saved canvas state only after the ring has been erased.
    canvas.restore();
  }

  public final void setCuttingRadius(float r) {
    // Only a real change invalidates, so setting the same radius again triggers no redraw.
    if (cuttingRadius != r) {
      cuttingRadius = r;
      invalidate();
    }
  }

  public final float getStrokeWidth() {
    return strokeWidth;
  }

  public final void setStrokeWidth(float f) {
    strokeWidth = f;
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    ViewReleaser.release(this);
  }
}
