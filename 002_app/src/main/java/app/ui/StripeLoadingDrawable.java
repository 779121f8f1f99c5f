/*
 * Draws an animated striped bar: a background fill with slanted stripes that slide sideways as the
 * owned ValueAnimator runs. onBoundsChange sizes the stripe rectangle and sets the stripe count.
 * Each animator update moves the stripe offset and invalidates the drawable, and draw repeats the
 * stripe at a fixed period, so a move of one period looks seamless. An optional onFrame callback
 * runs after each animation update.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StripeLoadingDrawable extends Drawable implements ValueAnimator.AnimatorUpdateListener {

    public final ValueAnimator animator;
    public final int backgroundColor;
    public final float barWidth;
    public int height;
    public final Paint paint;
    /**
     * Distance between stripe starts, equal to barWidth plus gap. It is also the animator's end
     * value and the modulus for offset.
     */
    public final float period;
    /**
     * Number of stripes drawn, set in onBoundsChange.
     */
    public int stripeCount;
    public final float skewX = -0.5f;
    public final int stripeColor;
    /**
     * Current slide of the stripes within one period.
     */
    public float offset;
    public Path path;
    /**
     * A single stripe rectangle, barWidth wide and as tall as the bounds, moved for each stripe in
     * draw so no rectangle is allocated per frame.
     */
    public final RectF rect = new RectF();
    public Function0<Unit> onFrame = null;
    public int width;

    @Override
    public int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        float fullHeight = this.height;
        float divisor = 2;
        float radius = fullHeight / divisor;
        // PathBuilder4 receives the previous path and corner radii of half the height, and the
        // returned path is kept for the next frame.
        this.path = PathBuilder4.buildPath(this.path, this.width, fullHeight, radius, radius);
        canvas.drawPath(this.path, this.paint);
        canvas.drawColor(this.backgroundColor);
        // The skew comes after the background, so only the stripes are slanted: each x is shifted
        // by -0.5 times its y.
        canvas.skew(this.skewX, 0.0f);
        this.paint.setColor(this.stripeColor);
        int stripeCount = this.stripeCount;
        for (int i = 0; i < stripeCount; i++) {
            // Stripes start half a period left of the origin, plus the offset. With period 20 and
            // offset 5, they begin at -5, 15, 35, and so on.
            float baseX = (this.period * i) - (this.period / divisor);
            float offsetX = this.offset;
            this.rect.offsetTo(baseX + offsetX, 0.0f);
            canvas.drawRect(this.rect, this.paint);
        }
        canvas.restore();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value;
        Float animatedValue = (Float) valueAnimator.getAnimatedValue();
        if (animatedValue != null) {
            value = animatedValue.floatValue();
        } else {
            value = 0.0f;
        }
        // The animator runs from 0 to period, so the modulo only turns the final value, period,
        // back into 0.
        this.offset = value % this.period;
        invalidateSelf();
        Function0<Unit> callback = this.onFrame;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        this.width = rect.width();
        this.height = rect.height();
        // Width 100 with period 30 gives ceil(3.33) = 4, plus 2, so 6 stripes.
        this.stripeCount = ((int) Math.ceil((double) this.width / this.period)) + 2;
        this.rect.set(0.0f, 0.0f, this.barWidth, this.height);
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    public StripeLoadingDrawable(float barWidth, int stripeColor, float gap, int backgroundColor) {
        this.barWidth = barWidth;
        this.stripeColor = stripeColor;
        this.backgroundColor = backgroundColor;
        this.period = barWidth + gap;

        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        this.paint = fillPaint;

        ValueAnimator valueAnimator = new ValueAnimator();
        // Animates from 0 to one period over 500 ms, repeating without end in restart mode with a
        // linear interpolator, so the stripes move at constant speed.
        valueAnimator.setFloatValues(0.0f, this.period);
        valueAnimator.setDuration(500);
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setRepeatMode(1);
        valueAnimator.setInterpolator(new LinearInterpolator());
        this.animator = valueAnimator;
    }
}
