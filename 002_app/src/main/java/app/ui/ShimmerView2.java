/*
 * Draws a light band that sweeps diagonally across the view without end. The band is a five-stop
 * linear gradient tinted from a theme colour. Each size change rebuilds the gradient over the
 * view's diagonal and restarts a ValueAnimator. The animator's value shifts the shader, and each
 * frame redraws with the new offset. When HardwareAccelGate is on at construction, attached views
 * join a shared weak set so ShimmerUtils.setGlobalPaused can reach them. updateAnimatorState then
 * pauses or resumes each animator from attachment, window visibility, the global flag and size.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import online.lihon.tiktok.R;

public final class ShimmerView2 extends View {
    /**
     * Weakly keyed, so collected views drop out without a remove. Every access here is
     * synchronized on the set, since the backing WeakHashMap is not thread-safe.
     */
    public static final Set<ShimmerView2> attachedViews = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Written by ShimmerUtils.setGlobalPaused and read in updateAnimatorState. Volatile makes a
     * write from another thread visible here.
     */
    public static volatile boolean paused = false;
    public final Paint paint;
    /**
     * Alpha peaks in the middle stop and is 0 at both ends, which gives a soft band.
     */
    public final int[] gradientColors;
    /**
     * Must have one position per colour in gradientColors.
     */
    public final float[] gradientPositions;
    public final Matrix matrix;
    public final RectF bounds;
    /**
     * Read from HardwareAccelGate once. Every gated branch in this class follows this value, not
     * the live gate.
     */
    public final boolean hardwareAccelerated;

    public float width = 0.0F;
    public float height = 0.0F;
    public float diagonal = 0.0F;
    public int shimmerAlpha;
    public LinearGradient gradient;
    public ValueAnimator animator;
    /**
     * Latest animator value, from -diagonal to +diagonal. onDraw uses it as both the x and y
     * translation.
     */
    public float shimmerOffset;
    /**
     * Starts true. Only onWindowVisibilityChanged changes it, and only on the gated path.
     */
    public boolean visible;

    public ShimmerView2(Context context) {
        super(context, null, 0);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        Integer color = AttrResolver.resolveColor(R.attr.a04, context);
        // Falls back to -1, which is opaque white as a colour int, when the attribute cannot be
        // resolved.
        int baseColor = color != null ? color.intValue() : -1;
        // With white as the base, the stops are 0x00FFFFFF, 0x4CFFFFFF, 0x7FFFFFFF, 0x4CFFFFFF and
        // 0x00FFFFFF.
        this.gradientColors = new int[]{ShimmerUtils.withAlpha(0.0F, baseColor), ShimmerUtils.withAlpha(0.3F, baseColor), ShimmerUtils.withAlpha(0.5F, baseColor), ShimmerUtils.withAlpha(0.3F, baseColor), ShimmerUtils.withAlpha(0.0F, baseColor)};
        this.gradientPositions = new float[]{0.0F, 0.35F, 0.5F, 0.65F, 1.0F};
        this.matrix = new Matrix();
        this.bounds = new RectF();
        this.hardwareAccelerated = HardwareAccelGate.isEnabled();
        this.visible = true;
        if (!this.hardwareAccelerated) {
            // Layer type 2 is View.LAYER_TYPE_HARDWARE. It is set only when the gate is off.
            this.setLayerType(2, null);
        }

    }

    /**
     * Replaces the sweep animator, sized to the current diagonal. It is called after every size
     * change and on a gated attach with no animator.
     */
    public final void startAnimation() {
        // Cancels any earlier animator first, so repeated size changes never leave two animators
        // driving this view.
        if (this.animator != null) {
            this.animator.cancel();
        }

        // Needs a known size. Before onSizeChanged all three values are 0 and no new animator is
        // made.
        if (!(this.width <= 0.0F) && !(this.height <= 0.0F) && !(this.diagonal <= 0.0F)) {
            // One pass moves from -diagonal to +diagonal in 2.5 seconds and restarts without end.
            ValueAnimator newAnimator = ValueAnimator.ofFloat(-this.diagonal, this.diagonal);
            newAnimator.setDuration(2500L);
            newAnimator.setRepeatCount(-1);
            newAnimator.setRepeatMode(ValueAnimator.RESTART);
            newAnimator.setInterpolator(new LinearInterpolator());
            // Each frame stores the offset and invalidates, so onDraw picks it up.
            newAnimator.addUpdateListener(animation -> {
                this.shimmerOffset = (Float) animation.getAnimatedValue();
                this.invalidate();
            });
            newAnimator.start();
            this.animator = newAnimator;
            // The animator was just started, so on the gated path this at once pauses it if the
            // view is detached, hidden, globally paused or zero-sized.
            if (this.hardwareAccelerated) {
                this.updateAnimatorState();
            }

        }
    }

    /**
     * Does nothing when the gate was off at construction or no animator exists yet.
     */
    public final void updateAnimatorState() {
        if (this.hardwareAccelerated) {
            ValueAnimator current = this.animator;
            if (current != null) {
                // Runs only if all four conditions hold. Otherwise a running animator is paused,
                // not cancelled, so the sweep can resume from the same offset.
                if (this.isAttachedToWindow() && this.visible && !paused && this.diagonal > 0.0F) {
                    // Not running means start. Running but paused means resume. Running and not
                    // paused needs nothing.
                    if (!current.isRunning()) {
                        current.start();
                    } else if (current.isPaused()) {
                        current.resume();
                    }

                } else if (current.isRunning()) {
                    current.pause();
                }
            }
        }
    }

    /**
     * On the gated path it registers for global pause, then re-evaluates a kept animator or
     * creates one. startAnimation makes nothing until a size is known.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.hardwareAccelerated) {
            // Added under the set's lock so ShimmerUtils.setGlobalPaused reaches this view.
            Set<ShimmerView2> set = attachedViews;
            synchronized (set) {
                set.add(this);
            }

            if (this.animator != null) {
                this.updateAnimatorState();
            } else {
                this.startAnimation();
            }
        } else {
            // Without the gate, it just starts any animator kept from an earlier size change or
            // detach.
            ValueAnimator current = this.animator;
            if (current != null) {
                current.start();
            }

        }
    }

    /**
     * On the gated path it leaves the shared set and drops its animator. The next attach then
     * creates a fresh one through startAnimation, using the stored size.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.hardwareAccelerated) {
            Set<ShimmerView2> set = attachedViews;
            synchronized (set) {
                set.remove(this);
            }

            if (this.animator != null) {
                // The update listener is removed before cancel, so the detached view gets no more
                // offset updates.
                this.animator.removeAllUpdateListeners();
            }

            if (this.animator != null) {
                this.animator.cancel();
            }

            this.animator = null;
        } else {
            // Without the gate the animator is cancelled but kept, so onAttachedToWindow can start
            // it again.
            ValueAnimator current = this.animator;
            if (current != null) {
                current.cancel();
            }

        }
    }

    /**
     * Draws nothing before layout or without a gradient. Only the gated path in onSizeChanged
     * assigns gradient.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.getWidth() != 0 && this.getHeight() != 0) {
            Shader shader = this.gradient;
            if (shader != null) {
                if (this.hardwareAccelerated) {
                    this.matrix.reset();
                    // Moving by the same offset on both axes slides the band along the diagonal.
                    // At -diagonal the gradient ends at the origin, and at +diagonal it starts at
                    // (diagonal, diagonal). In both cases CLAMP fills the view with the
                    // transparent end colour.
                    this.matrix.setTranslate(this.shimmerOffset, this.shimmerOffset);
                    shader.setLocalMatrix(this.matrix);
                    this.paint.setShader(shader);
                    canvas.drawRect(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight(), this.paint);
                } else {
                    this.paint.setShader(shader);
                    // Saves and restores around the draw, so this branch leaves the canvas state
                    // as it found it.
                    int saveCount = canvas.save();

                    try {
                        canvas.drawRect(0.0F, 0.0F, (float) canvas.getWidth(), (float) canvas.getHeight(), this.paint);
                    } finally {
                        canvas.restoreToCount(saveCount);
                    }

                }
            }
        }
    }

    /**
     * Stores the new size and rebuilds the gradient on the gated path. It then restarts the sweep
     * so its range matches the new diagonal.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        this.width = (float) w;
        this.height = (float) h;
        // Example: 300x400 gives a diagonal of 500, so the sweep runs from -500 to 500.
        this.diagonal = (float) Math.sqrt(this.width * this.width + this.height * this.height);
        this.bounds.set(0.0F, 0.0F, this.width, this.height);
        float end;
        if (this.hardwareAccelerated) {
            if (this.diagonal <= 0.0F) {
                // A zero-sized view clears the gradient, so onDraw skips drawing.
                this.gradient = null;
            } else {
                // The gradient runs from the origin to (diagonal, diagonal) with CLAMP, so past
                // either end the view is filled with a fully transparent colour.
                this.gradient = new LinearGradient(0.0F, 0.0F, end = this.diagonal, end, this.gradientColors, this.gradientPositions, Shader.TileMode.CLAMP);
            }
        }

        this.startAnimation();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (this.hardwareAccelerated) {
            // Visibility 0 is View.VISIBLE. isShown also checks the ancestors at this moment, so a
            // hidden parent counts as not visible.
            this.visible = visibility == 0 && this.isShown();
            this.updateAnimatorState();
        }
    }
}
