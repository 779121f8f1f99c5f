/*
 * Per-frame listener that turns a ValueAnimator's value into an eased progress on a dot animation
 * view. It stores the result in the view's animationProgress and redraws the view while the
 * animation is still under way.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class DotAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final DotAnimationView view;

    public DotAnimationUpdateListener(DotAnimationView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator produces Float values, as a float ValueAnimator does.
        float value = (float) animation.getAnimatedValue();
        DotAnimationView v = view;
        float prevProgress = v.animationProgress;

        // Stretch the animated value over this view's share of the full duration
        float duration = MathUtils2.clamp((float) v.durationMs / v.duration, 0.01f, 1.0f);
        // Example: durationMs 300 and duration 600 give a share of 0.5, so value 0.25 gives raw
        // 0.5. The 0.01 floor keeps a zero share from dividing by zero.
        float raw = value / duration;
        float clamped = raw > 1.0f ? 1.0f : raw;

        float progress;
        float t = MathUtils2.clamp(clamped, 0.0f, 1.0f);
        switch (v.easingType) {
            case LINEAR:
                progress = t;
                break;
            case EASE_OUT: {
                float invT = 1.0f - t;
                // Ease-out curve: t 0.5 gives 1 - 0.25 = 0.75.
                progress = 1.0f - invT * invT;
                break;
            }
            case EASE_IN_OUT:
                // Cosine ease-in-out: t 0.5 gives (1 - 0) * 0.5 = 0.5.
                progress = (1.0f - (float) Math.cos(t * Math.PI)) * 0.5f;
                break;
            default:
                throw new UnknownStateException();
        }
        v.animationProgress = progress;

        DotAnimationView v2 = view;
        // The view still redraws on the frame where progress first reaches 1, so the final state
        // gets drawn. After that it stops invalidating.
        if (v2.animationProgress < 1.0f || prevProgress < 1.0f) {
            v2.invalidate();
        }
    }
}
