/*
 * Builds the highlight animator for a ShimmerTextView, attaching a lifecycle listener and a
 * per-frame update listener that both receive the same view.
 */
package app.ui;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function0;

public final class HighlightAnimatorSupplier extends Lambda implements Function0<Object> {
    public final ShimmerTextView textView;

    @Override
    public final Object invoke() {
        // Runs the value from -1 to 1 over 1500 ms after a 50 ms delay; a repeat count of 0 plays
        // it once.
        ValueAnimator anim = ValueAnimator.ofFloat(-1.0f, 1.0f);
        ShimmerTextView shimmerTextView = textView;
        anim.setDuration(1500);
        anim.setInterpolator(new EaseInterpolator2());
        anim.setRepeatCount(0);
        anim.setStartDelay(50);
        anim.addListener(new HighlightAnimatorListener(shimmerTextView));
        anim.addUpdateListener(new HighlightUpdateListener(shimmerTextView));
        return anim;
    }

    public HighlightAnimatorSupplier(ShimmerTextView shimmerTextView) {
        super(0);
        this.textView = shimmerTextView;
    }
}
