/*
 * Drawable that paints a rounded gradient bar across its full width and a small rounded marker
 * near the middle. The gradient comes from the public shader field, which is read on every draw,
 * so a caller assigns it and then invalidates. A null shader leaves fillPaint with no shader.
 * Alpha and color-filter calls have no effect on either paint.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ColorSwatchDrawable extends Drawable {
    public final Paint fillPaint = new Paint();
    public final Paint indicatorPaint = new Paint();
    public LinearGradient shader;
    /**
     * The corner radius is converted once, when the drawable is constructed.
     */
    public final float cornerRadius = DpConverter.dpToPx(4);
    public final RectF innerRect = new RectF();
    public final RectF outerRect = new RectF();

    public ColorSwatchDrawable() {
        fillPaint.setAntiAlias(true);
    }

    @Override
    public boolean onLevelChange(int level) {
        boolean handled = super.onLevelChange(level);
        // Forces a redraw on every level change, even though draw does not read the level.
        invalidateSelf();
        return handled;
    }

    @Override
    public void draw(Canvas canvas) {
        fillPaint.setShader(shader);

        // Gradient bar, 10dp high, centered vertically
        int top = getBounds().centerY() - DimenUtils.roundToInt(DpConverter.dpToPx(10)) / 2;
        // The pixel height is rounded and then halved with integer division. A 25px result gives
        // 12, so the bar is 24px tall, from centerY-12 to centerY+12.
        int bottom = getBounds().centerY() + DimenUtils.roundToInt(DpConverter.dpToPx(10)) / 2;
        int left = getBounds().left;
        // left plus width equals bounds.right, so the bar spans the full width.
        int right = getBounds().left + getBounds().width();
        outerRect.set(left, top, right, bottom);
        canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, fillPaint);

        // Small centered indicator
        innerRect.set(
                getBounds().width() / 2 - DpConverter.dpToPx(1),
                getBounds().height() / 2 - DpConverter.dpToPx(3),
                getBounds().width() / 2 + DpConverter.dpToPx(1),
                getBounds().height() / 2 + DpConverter.dpToPx(3)
        );
        // The marker is 2dp wide and 6dp tall with 1dp corners. indicatorPaint is never configured
        // in this class, so its look comes from the holder of the public field or from the Paint
        // defaults.
        canvas.drawRoundRect(innerRect, DpConverter.dpToPx(1), DpConverter.dpToPx(1), indicatorPaint);
    }

    @Override
    public int getOpacity() {
        // Reports a fixed opacity value, whatever colors the shader holds.
        return -3;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
