/*
 * Maps an animated fraction onto a falling progress value and pushes it to a StepProgressView,
 * throttled by the view's minStep.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ProgressAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final float startValue;
    public final float range;
    public final FloatHolder lastValueRef;
    public final StepProgressView progressView;

    public ProgressAnimatorUpdater(float f, float f2, FloatHolder floatRef, StepProgressView progressView) {
        this.startValue = f;
        this.range = f2;
        this.lastValueRef = floatRef;
        this.progressView = progressView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // Start 10, range 30 and fraction 0.5 give -5, which wraps to 95.
        float f = this.startValue - (this.range * floatValue);
        if (f < 0.0f) {
            f += 100.0f;
        }
        // Below fraction 0.08 every frame is applied. After that, only rises of at least minStep
        // or any drop below the last value are applied.
        if (!(floatValue < 0.08f)) {
            float f2 = this.lastValueRef.element;
            if (!(f - f2 >= this.progressView.minStep) && !(f - f2 < 0.0f)) {
                return;
            }
        }
        // Progress is scaled by 100, so 95 becomes 9500. The stored last value stays unscaled.
        this.progressView.setProgress((int) (f * 100.0f));
        this.lastValueRef.element = f;
    }
}
