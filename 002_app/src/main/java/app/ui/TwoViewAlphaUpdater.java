/*
 * On each animation frame, moves the first view's X translation and sets the second view's alpha,
 * both linearly from start to end by the animated value.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class TwoViewAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final View firstView;
    public final float firstStart;
    public final float firstEnd;

    public final View secondView;
    public final float secondStart;
    public final float secondEnd;

    public TwoViewAlphaUpdater(View firstView, float firstStart, float firstEnd, View secondView, float secondStart, float secondEnd) {
        this.firstView = firstView;
        this.firstStart = firstStart;
        this.firstEnd = firstEnd;
        this.secondView = secondView;
        this.secondStart = secondStart;
        this.secondEnd = secondEnd;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values or the cast throws; the first view is
        // null-checked, the second is not.
        float f = ((Float) animator.getAnimatedValue()).floatValue();
        if (firstView != null) {
            ViewUtils.setTranslationX(firstView, firstStart + (firstEnd - firstStart) * f);
        }
        // Example: secondStart 0, secondEnd 1 and f 0.25 give alpha 0.25.
        ViewUtils.setAlpha(secondView, secondStart + (secondEnd - secondStart) * f);
    }
}
