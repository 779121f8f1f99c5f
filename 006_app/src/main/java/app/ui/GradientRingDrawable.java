package app.ui;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

/**
 * Custom Drawable that renders a gradient ring with glow dot.
 */
public final class GradientRingDrawable extends Drawable {

    // Sweep gradient colors and stops for the ring stroke
    public final int[] gradientColors;
    /**
     * Must have as many entries as gradientColors (four), because SweepGradient rejects arrays of
     * different lengths.
     */
    public final float[] gradientStops;

    // Fill color
    public final int baseColor;

    // Glow dot gradient colors
    public final int startColor;
    public final int endColor;

    public final RectF bounds = new RectF();
    public final RectF strokeRect = new RectF();
    public final RectF innerRect = new RectF();
    public final Path clipPath = new Path();
    public final RectF dotRect = new RectF();

    public final Paint fillPaint;
    public final Paint blurPaint;
    public final Paint gradientPaint;  // For gradient stroke
    public final Paint strokePaint;

    /**
     * This is a field initializer, so it is set before the constructor body configures the stroke
     * paints with it.
     */
    public final float strokeWidth = dpToPx(0.5f);

    public int alpha = 255;
    public float cornerRadius = 0f;

    public GradientRingDrawable(Context context, Integer baseColor) {
        // Resolve base color for fill
        Integer fallbackBaseColor = baseColor != null ? baseColor : AttrResolver.resolveColor(2131100560, context);
        int resolvedBaseColor = fallbackBaseColor != null ? fallbackBaseColor : Color.TRANSPARENT;
        this.baseColor = resolvedBaseColor;

        // Resolve theme colors for gradient stroke
        gradientColors = new int[4];
        Integer firstColor = AttrResolver.resolveColor(2131099719, context);
        gradientColors[0] = firstColor != null ? firstColor : Color.TRANSPARENT;

        Integer secondColor = AttrResolver.resolveColor(2131099697, context);
        gradientColors[1] = secondColor != null ? secondColor : Color.TRANSPARENT;

        Integer thirdColor = AttrResolver.resolveColor(2131099705, context);
        gradientColors[2] = thirdColor != null ? thirdColor : Color.TRANSPARENT;

        // This uses the same resource as the first entry, so the sweep ends where it starts and
        // shows no seam at the wrap.
        Integer lastColor = AttrResolver.resolveColor(2131099719, context);
        gradientColors[3] = lastColor != null ? lastColor : Color.TRANSPARENT;

        gradientStops = new float[]{0f, 0.50102776f, 0.70447224f, 1f};

        Integer resolvedStartColor = AttrResolver.resolveColor(2131099694, context);
        startColor = resolvedStartColor != null ? resolvedStartColor : Color.TRANSPARENT;
        Integer resolvedEndColor = AttrResolver.resolveColor(2131099706, context);
        endColor = resolvedEndColor != null ? resolvedEndColor : Color.TRANSPARENT;

        // Fill paint
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        // Blur paint for dot glow
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // The 12.5dp blur turns the flat oval into a soft glow.
        blurPaint.setMaskFilter(new BlurMaskFilter(dpToPx(12.5f), BlurMaskFilter.Blur.NORMAL));

        // Gradient stroke paint (for gradient ring)
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStyle(Paint.Style.STROKE);
        gradientPaint.setStrokeWidth(strokeWidth);

        // Solid stroke paint
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        Integer whiteColor = AttrResolver.resolveColor(2131100568, context);
        strokePaint.setColor(whiteColor != null ? whiteColor : Color.WHITE);
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Example: bounds of 100x40 with a 1.5px stroke give a strokeRect of 97x37, a cornerRadius
        // of 18.5, and an innerRect inset 0.75 per side. The ring, centered on innerRect, then
        // spans exactly from the bounds to strokeRect.
        this.bounds.set(bounds);

        // Fill rect is inset by the full stroke width
        strokeRect.set(
                bounds.left + strokeWidth,
                bounds.top + strokeWidth,
                bounds.right - strokeWidth,
                bounds.bottom - strokeWidth
        );

        // Corner radius = height / 2
        cornerRadius = strokeRect.height() / 2f;

        // Gradient stroke is centered half a stroke width inside the bounds
        innerRect.set(
                bounds.left + strokeWidth / 2f,
                bounds.top + strokeWidth / 2f,
                bounds.right - strokeWidth / 2f,
                bounds.bottom - strokeWidth / 2f
        );

        // Rebuild clip path with stroke rect
        clipPath.reset();
        clipPath.addRoundRect(strokeRect, cornerRadius, cornerRadius, Path.Direction.CW);

        // Recreate sweep gradient, rotated around the bounds center
        float cx = this.bounds.centerX();
        float cy = this.bounds.centerY();
        // Rebuilt on every bounds change because the sweep center depends on the bounds.
        android.graphics.Shader newGradient = new SweepGradient(cx, cy, gradientColors, gradientStops);
        Matrix matrix = new Matrix();
        // Negative degree for counter-clockwise rotation
        matrix.postRotate(-41.53f, cx, cy);
        newGradient.setLocalMatrix(matrix);
        gradientPaint.setShader(newGradient);

        // Calculate glow dot position
        float dotSize = 41f;
        float dotHeight = 39f;
        // Dot is centered at strokeRect.left + 32, strokeRect.bottom + 8
        float strokeLeft = strokeRect.left + dpToPx(32f);
        // The dot center lies 8dp below the fill's bottom, so the clip in draw cuts off part of
        // the dot.
        float strokeBottom = strokeRect.bottom + dpToPx(8f);
        float dotW = dpToPx(dotSize);
        float dotH = dpToPx(dotHeight);
        dotRect.set(
                strokeLeft - dotW / 2f,
                strokeBottom - dotH / 2f,
                strokeLeft + dotW / 2f,
                strokeBottom + dotH / 2f
        );

        // Update dot gradient, running horizontally across the dot
        int dotStroke = (int) Math.max(dotW, dotH);
        Shader dotGradient = new LinearGradient(
                strokeLeft - dotW / 2f, strokeBottom,  // start (far left of dot ellipse)
                strokeLeft + dotW / 2f, strokeBottom,  // end (far right of dot ellipse)
                new int[]{startColor, endColor},
                null, Shader.TileMode.CLAMP
        );
        blurPaint.setShader(dotGradient);

        // Update fill paint with proper alpha
        fillPaint.setColor((baseColor & 0x00FFFFFF) | (((baseColor >> 24) & 0xFF) * alpha / 255 << 24));
    }

    @Override
    public void draw(Canvas canvas) {
        if (getBounds().isEmpty()) return;

        // 1. Draw solid fill with clipping
        int save = canvas.save();
        // The clip keeps the fill and the glow dot inside the rounded shape.
        canvas.clipPath(clipPath);
        canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, fillPaint);
        // Draw glow dot at 30% of the current alpha
        int originalAlpha = blurPaint.getAlpha();
        // At alpha 255 the glow gets 76.
        blurPaint.setAlpha(RangeUtils.coerceIn((int)(alpha * 0.3f), 0, 255));
        canvas.drawOval(dotRect, blurPaint);
        // Restored so the paint's own alpha is unchanged between draws.
        blurPaint.setAlpha(originalAlpha);
        // Restored before the ring because half the ring's width lies outside the clip path and
        // would be cut away.
        canvas.restoreToCount(save);

        // 2. Draw gradient stroke ring (uses gradientPaint with SweepGradient)
        strokePaint.setAlpha(alpha);
        gradientPaint.setAlpha(alpha);
        canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, gradientPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Clamped to 0..255. The fill color is recomputed here because a bounds change may not
        // follow.
        this.alpha = RangeUtils.coerceIn(alpha, 0, 255);
        // Computed alpha with base color's transparency
        fillPaint.setColor((baseColor & 0x00FFFFFF) | (((baseColor >> 24) & 0xFF) * this.alpha / 255 << 24));
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter covers all four paints.
        fillPaint.setColorFilter(colorFilter);
        blurPaint.setColorFilter(colorFilter);
        gradientPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    @ObsoleteMarker
    public int getOpacity() {
        // Translucent because the colors may be transparent and the rounded ends leave the corners
        // empty.
        return PixelFormat.TRANSLUCENT;
    }

    public static float dpToPx(float dp) {
        return DpConverter.toPx(dp);
    }
}
