/*
 * Text span that inlines one drawable. getSize sets the drawable's bounds to its intrinsic size
 * and reports that width plus extraWidth. draw paints the drawable at the span's x offset, centred
 * vertically in the line.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.bytedance.tux.drawable.TuxIconDrawable;

public final class IconDrawableSpan extends DynamicDrawableSpan {

  public final Drawable drawable;
  public final int extraWidth;

  @Override
  public Drawable getDrawable() {
    return drawable;
  }

  @Override
  public int getSize(
      Paint paint,
      CharSequence text,
      int start,
      int end,
      Paint.FontMetricsInt fontMetrics) {
     
    Drawable d = drawable;
    // draw reads the bounds set here, so the span must be measured before it is drawn.
    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
    return d.getIntrinsicWidth() + extraWidth;
  }

  @Override
  public void draw(
      Canvas canvas,
      CharSequence text,
      int start,
      int end,
      float x,
      int top,
      int y,
      int bottom,
      Paint paint) {
     
    Drawable d = drawable;
    Rect b = d.getBounds();
    // save and restore keep the translation from affecting later drawing on the same canvas.
    canvas.save();
    // Center the drawable vertically within the line
    canvas.translate(x, ((top + bottom) / 2f) - (b.height() / 2f));
    d.draw(canvas);
    canvas.restore();
  }

  public IconDrawableSpan(TuxIconDrawable drawable) {
    super();
    this.drawable = drawable;
    // This constructor always sets extraWidth to 0, so the span is exactly the icon's width.
    this.extraWidth = 0;
  }
}
