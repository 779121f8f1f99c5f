/*
 * Custom view that draws one gradient-stroked circle and pulses it with looping alpha and scale
 * animations. The stroke width is kept in dp and converted with the display density whenever it
 * changes, and the gradient is rebuilt on each size change to span the view. startAnimation shows
 * the view and, once it is attached and has a width, starts both animators together; otherwise it
 * posts StartAnimationRunnable to try again 16 ms later. stopAnimation cancels any pending retry
 * and the running set, hides the view and restores scale, alpha and stroke width to 1.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class RingProgressView extends View {
    public final Paint ringPaint;
    public AnimatorSet animatorSet;
    public final StartAnimationRunnable startRunnable;
    /**
     * Field initialisers run before the constructor body, so density is ready when the constructor
     * first sets the stroke width.
     */
    public final float density = getResources().getDisplayMetrics().density;
    public float ringWidthDp = 1.0f;

    public RingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        // Initial stroke is 1 dp, e.g. 3 px on a density-3 screen.
        paint.setStrokeWidth(this.ringWidthDp * this.density);
        this.ringPaint = paint;
        this.startRunnable = new StartAnimationRunnable(this);
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach removes any posted retry and cancels the infinitely repeating
        // animators along with the view detaching.
        stopAnimation();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // Radius subtracts half the stroke so the outer edge of the stroke meets the view's sides:
        // width 100 and stroke 3 give radius 48.5, outer edge at 50. Only the width sets the
        // radius.
        float halfStroke = this.ringPaint.getStrokeWidth() / 2.0f;
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        float radius = (getWidth() / 2.0f) - halfStroke;
        canvas.drawCircle(cx, cy, radius, this.ringPaint);
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h2, int oldw, int oldh) {
        super.onSizeChanged(w, h2, oldw, oldh);
        int[] colors = {-3804673, -1852161};
        float x0 = 0.0f;
        float y0 = 0.0f;
        float x1 = w;
        float y1 = h2;
        // Diagonal gradient from the top-left to the bottom-right of the new size; CLAMP repeats
        // the end colours beyond that line.
        LinearGradient shader = new LinearGradient(x0, y0, x1, y1, colors, (float[]) null, Shader.TileMode.CLAMP);
        this.ringPaint.setShader(shader);
    }

    public final void startAnimation() {
        AnimatorSet existing = this.animatorSet;
        // A running set is left alone, so repeated calls do not stack animators; a finished or
        // absent set is replaced.
        if (existing == null || !existing.isRunning()) {
            int prevVisibility = getVisibility();
            // 0 is View.VISIBLE; the old and new visibility are passed on to VisibilityAnimator.
            setVisibility(0);
            VisibilityAnimator.animateVisibility(prevVisibility, 0, this);
            boolean isAttached = isAttachedToWindow();
            int width = getWidth();
            if (isAttached && width != 0) {
                AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
                ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                alphaAnimator.setDuration(750L);
                alphaAnimator.setInterpolator(interpolator);
                // Repeat count -1 is ValueAnimator.INFINITE and mode 2 is REVERSE, so the value
                // runs 0 to 1 and back every 1.5 s.
                alphaAnimator.setRepeatCount(-1);
                alphaAnimator.setRepeatMode(2);
                alphaAnimator.addUpdateListener(new AlphaUpdateListener(this));
                // Scale values run from 1 to 3 and back in step with alpha, sharing the same 750
                // ms duration and interpolator.
                ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.0f, 3.0f);
                scaleAnimator.setDuration(750L);
                scaleAnimator.setInterpolator(interpolator);
                scaleAnimator.setRepeatCount(-1);
                scaleAnimator.setRepeatMode(2);
                scaleAnimator.addUpdateListener(new ScaleUpdateListener(this));
                AnimatorSet set = new AnimatorSet();
                set.playTogether(alphaAnimator, scaleAnimator);
                set.start();
                this.animatorSet = set;
                return;
            }
            // Not laid out yet: retry on the next frame
            HandlerHook.viewRemoveCallbacks(this, this.startRunnable);
            HandlerHook.viewPostDelay(this, this.startRunnable, 16L);
        }
    }

    public final void stopAnimation() {
        HandlerHook.viewRemoveCallbacks(this, this.startRunnable);
        AnimatorSet anim = this.animatorSet;
        if (anim != null) {
            anim.cancel();
        }
        this.animatorSet = null;
        int currentVisibility = getVisibility();
        // 8 is View.GONE.
        setVisibility(8);
        VisibilityAnimator.animateVisibility(currentVisibility, 8, this);
        ViewUtils2.cancelAnimation(this);
        // Scale, alpha and stroke width go back to their defaults so the next start begins from
        // the unpulsed look.
        setScaleX(1.0f);
        ViewUtils2.cancelAnimation(this);
        setScaleY(1.0f);
        ViewUtils2.cancelAnimation(this);
        setAlpha(1.0f);
        setRingWidthDp(1.0f);
    }

    /**
     * Stores the dp width, converts it with the density into stroke pixels and redraws; e.g. 2 dp
     * at density 2.5 gives 5 px.
     */
    public final void setRingWidthDp(float widthDp) {
        this.ringWidthDp = widthDp;
        this.ringPaint.setStrokeWidth(widthDp * this.density);
        invalidate();
    }
}
