/*
 * Draws a soft highlight band that sweeps diagonally across the view in an endless loop.
 * onSizeChanged measures the diagonal and starts a linear animator from minus to plus that length.
 * ShimmerUpdateListener writes each frame's progress and a fresh gradient into the public fields,
 * and onDraw fills the view with that gradient. Attaching to a window restarts the current
 * animator, and detaching cancels it.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 沿对角线循环移动的渐变高光视图
 */
public final class ShimmerView4 extends View {

    public float progress;
    public float diagonal;
    public float viewWidth;
    public float viewHeight;

    public final int[] gradientColors;
    public final float[] gradientPositions;

    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final Paint paint = new Paint(1);

    public LinearGradient gradient;

    public ValueAnimator animator;

    public final RectF bounds = new RectF();

    public ShimmerView4(Context context) {
        super(context, null, 0);

        // The resolved color is the band's base color. Without it the band falls back to opaque
        // white.
        Integer nightColor =
                AttrResolver.resolveColor(2131100571, context);

        int baseColor;

        if (nightColor != null) {
            baseColor = nightColor;
        } else {
            baseColor = 0xFFFFFFFF;
        }

        // Five stops fade the base color in and out, peaking at half alpha in the middle. For
        // example, white at 0.3 becomes 0x4CFFFFFF.
        gradientColors = new int[]{
                ColorUtils7.withAlpha(0.0f, baseColor),
                ColorUtils7.withAlpha(0.3f, baseColor),
                ColorUtils7.withAlpha(0.5f, baseColor),
                ColorUtils7.withAlpha(0.3f, baseColor),
                ColorUtils7.withAlpha(0.0f, baseColor)
        };

        gradientPositions = new float[]{
                0.0f,
                0.35f,
                0.5f,
                0.65f,
                1.0f
        };

        // Type 2 is View.LAYER_TYPE_HARDWARE.
        setLayerType(2, null);
    }

    @Override
    public final void onSizeChanged(
            int width, int height, int oldw, int oldh) {

        super.onSizeChanged(width, height, oldw, oldh);

        viewWidth = (float) width;
        viewHeight = (float) height;

        // Example: a 300x400 view gives a diagonal of 500, so progress runs from -500 to 500. The
        // band, spanning (p,p) to (p+500,p+500), starts before the top-left corner and ends past
        // the bottom-right.
        diagonal = (float) Math.sqrt(
                viewWidth * viewWidth + viewHeight * viewHeight);

        bounds.set(
                0.0f,
                0.0f,
                viewWidth,
                viewHeight);

        // Cancelling the previous animator keeps a single sweep running after repeated resizes.
        ValueAnimator old = animator;
        if (old != null) {
            old.cancel();
        }

        ValueAnimator animator =
                ValueAnimator.ofFloat(-diagonal, diagonal);

        animator.setDuration(2500L);
        // A count of -1 repeats forever, and mode 1 restarts each cycle from -diagonal.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(1);
        animator.setInterpolator(
                new LinearInterpolator());

        animator.addUpdateListener(
                new ShimmerUpdateListener(this));

        animator.start();

        this.animator = animator;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Nothing is drawn while the view has no size, or until the first animation frame has
        // built a gradient.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        LinearGradient g = gradient;

        if (g == null) {
            return;
        }

        paint.setShader(g);

        int save = canvas.save();

        try {
            canvas.drawRect(
                    0.0f,
                    0.0f,
                    (float) canvas.getWidth(),
                    (float) canvas.getHeight(),
                    paint
            );
        } finally {
            canvas.restoreToCount(save);
        }
    }

    @Override
    public final void onAttachedToWindow() {

        super.onAttachedToWindow();

        // Before the first size change there is no animator yet, so attaching alone starts
        // nothing.
        ValueAnimator animator = this.animator;

        if (animator != null) {
            animator.start();
        }
    }

    @Override
    public final void onDetachedFromWindow() {

        super.onDetachedFromWindow();

        ValueAnimator animator = this.animator;

        if (animator != null) {
            animator.cancel();
        }
    }
}
