/*
 * Drawable that fills its bounds with a rounded rectangle carrying a vertical gradient near the
 * bottom, then strokes the same rectangle as a border. draw insets the rect by half the border
 * width and clips to it for the fill. It strokes only after restoring the clip. setAlpha and
 * setColorFilter reach both paints.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class GradientBorderDrawable extends Drawable {
    public static final float GRADIENT_INSET = DpConverter.dpToPx(11);
    public static final float GRADIENT_EXTRA_INSET = DpConverter.dpToPx(9.5d);
    public final float cornerRadius;
    public final float borderWidth;
    public final Paint strokePaint;
    public final Paint gradientPaint;
    public final RectF rect;
    public final Path clipPath;

    @Override
    public final void draw(Canvas canvas) {
        if (!getBounds().isEmpty()) {
            float halfBorder = this.borderWidth / 2.0f;
            float radius = this.cornerRadius;
            // The radius is capped so the corners cannot exceed the rect's half height: bounds
            // 40px tall with a 2px border give a cap of 19.
            float maxRadius = (((float) getBounds().height()) / 2.0f) - halfBorder;
            if (radius > maxRadius) {
                radius = maxRadius;
            }
            // A stroke is centred on its path, so insetting by half its width keeps the whole
            // border inside the bounds.
            this.rect.set(((float) getBounds().left) + halfBorder, ((float) getBounds().top) + halfBorder, ((float) getBounds().right) - halfBorder, ((float) getBounds().bottom) - halfBorder);
            this.clipPath.reset();
            this.clipPath.addRoundRect(this.rect, radius, radius, Path.Direction.CW);
            int save = canvas.save();
            canvas.clipPath(this.clipPath);
            // Darkening gradient along the bottom edge.
            float gradientTop = ((float) getBounds().height()) - GRADIENT_INSET - GRADIENT_EXTRA_INSET;
            Paint paint = this.gradientPaint;
            paint.setShader(new LinearGradient(0.0f, gradientTop < 0.0f ? 0.0f : gradientTop, 0.0f, (float) getBounds().height(), 0, 520093696, Shader.TileMode.CLAMP));
            RectF rectF = this.rect;
            canvas.drawRoundRect(rectF, radius, radius, paint);
            canvas.restoreToCount(save);
            // Stroking after the restore keeps the outer half of the stroke from being clipped
            // away.
            canvas.drawRoundRect(this.rect, radius, radius, this.strokePaint);
        }
    }

    @Override
    @ObsoleteApi
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.strokePaint.setAlpha(alpha);
        this.gradientPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.strokePaint.setColorFilter(colorFilter);
        this.gradientPaint.setColorFilter(colorFilter);
    }

    public GradientBorderDrawable(float cornerRadius, float borderWidth, int color) {
        this.cornerRadius = cornerRadius;
        this.borderWidth = borderWidth;
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(color);
        this.strokePaint = paint;
        this.gradientPaint = new Paint(1);
        this.rect = new RectF();
        this.clipPath = new Path();
    }
}
