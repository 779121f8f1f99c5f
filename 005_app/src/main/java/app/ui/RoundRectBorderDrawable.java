/*
 * Draws a stroked, anti-aliased rounded rectangle border that fits inside the drawable's bounds;
 * the constructor fixes stroke and radius, and each bounds change recomputes the drawing
 * rectangle.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RoundRectBorderDrawable extends Drawable {
    public final RectF bounds;
    public final float halfStrokeWidth;
    public final float radius;
    public final Paint strokePaint;

    @Override
    @ObsoleteMarker
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawRoundRect(this.bounds, this.radius, this.radius, this.strokePaint);
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        this.bounds.set(rect);
        // The stroke is centered on the path, so insetting by half its width keeps it inside the
        // bounds: stroke 4 turns bounds 0,0,100,50 into 2,2,98,48.
        this.bounds.inset(this.halfStrokeWidth, this.halfStrokeWidth);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Invalidates only on a real change, so repeated equal values cause no redraw.
        if (this.strokePaint.getAlpha() != alpha) {
            this.strokePaint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        if (this.strokePaint.getColorFilter() != colorFilter) {
            this.strokePaint.setColorFilter(colorFilter);
            invalidateSelf();
        }
    }

    public RoundRectBorderDrawable(float strokeWidth, float radius, int color) {
        this.halfStrokeWidth = strokeWidth / 2.0f;
        // Shrinking the radius by the same half stroke, floored at zero, keeps the outer edge at
        // the requested radius: radius 10 with stroke 4 gives 8.
        this.radius = Math.max(0.0f, radius - halfStrokeWidth);
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        this.strokePaint = paint;
        this.bounds = new RectF();
    }
}
