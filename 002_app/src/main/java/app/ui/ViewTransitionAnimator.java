/*
 * Shows or hides a view according to the runtime type of a transition spec. TranslateYSpec slides
 * and fades the view, HeightTransition grows or collapses its height with a ValueAnimator,
 * AlphaSpec fades it, and BlurTransition fades it to a given alpha after a delay whatever the
 * visible flag says. Any other spec type throws UnknownStateException. currentAnimator keeps the
 * last height animator so that each new call cancels it first, which stops two height animations
 * from writing the height at once.
 */
package app.ui;

import lambdas.HeightUpdateListener;
import lambdas.ViewAnimatorListener;
import lambdas.ViewHideListener;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * 动画执行器 - 利用规范执行实际动画
 */
public final class ViewTransitionAnimator {
    
    /**
     * Only height transitions are stored here; the other transitions run on the view's own
     * ViewPropertyAnimator.
     */
    public ValueAnimator currentAnimator;

    public final void animateTransition(final BulletinRecyclerView view, boolean visible, final ViewTransition spec) {
        ValueAnimator valueAnimator = this.currentAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        if (spec instanceof TranslateYSpec) {
            TranslateYSpec translateYSpec = (TranslateYSpec) spec;
            if (visible) {
                view.animate().translationY(0.0f).alpha(1.0f).setDuration(translateYSpec.duration).setInterpolator(translateYSpec.interpolator).setListener(new TranslateListener(this, view, translateYSpec)).start();
                return;
            }
            // Hiding shifts the view by translateDp from its current offset while fading out;
            // showing brings it back to offset 0.
            view.animate().translationYBy(translateYSpec.translateDp).alpha(0.0f).setDuration(translateYSpec.duration).setInterpolator(translateYSpec.interpolator).setListener(new ViewHideListener(view, 3)).start();
            return;
        }
        if (spec instanceof HeightTransition) {
            HeightTransition heightTransition = (HeightTransition) spec;
            if (!visible) {
                ValueAnimator valueAnimator2 = this.currentAnimator;
                if (valueAnimator2 != null) {
                    valueAnimator2.cancel();
                }
                final int intValue = 0;
                view.animate();
                final int measuredHeight = view.getHeight();
                // Collapses from the current laid-out height to 0, for example from 240 px to 0
                // over the spec's duration.
                final ValueAnimator ofInt = ValueAnimator.ofInt(view.getHeight(), intValue);
                ofInt.setDuration(heightTransition.duration);
                ofInt.setInterpolator(InterpolatorFactory.createInterpolator());
                ofInt.addListener(new ViewHideListener(view, 2));
                ofInt.addUpdateListener(new HeightUpdateListener(measuredHeight, (Object) view, 6));
                this.currentAnimator = ofInt;
                ofInt.start();
                return;
            }
            ValueAnimator valueAnimator3 = this.currentAnimator;
            if (valueAnimator3 != null) {
                valueAnimator3.cancel();
            }
            view.animate();
            // Measures at exactly the current width (1073741824 is MeasureSpec.EXACTLY) with an
            // unspecified height (0 is UNSPECIFIED) to find the height the content needs.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
            final int measuredHeight2 = view.getMeasuredHeight();
            // Grows from the current height to the measured target, for example from 0 to a
            // measured 240 px.
            final ValueAnimator ofInt2 = ValueAnimator.ofInt(view.getHeight(), measuredHeight2);
            ofInt2.setDuration(heightTransition.duration);
            ofInt2.setInterpolator(InterpolatorFactory.createInterpolator());
            ofInt2.addListener(new ViewAnimatorListener(view, this, 1));
            ofInt2.addUpdateListener(new HeightUpdateListener(measuredHeight2, (Object) view, 5));
            this.currentAnimator = ofInt2;
            ofInt2.start();
            return;
        }
        if (spec instanceof AlphaSpec) {
            AlphaSpec alphaSpec = (AlphaSpec) spec;
            if (visible) {
                ViewPropertyAnimator animate = view.animate().alpha(1.0f);
                Long duration = alphaSpec.duration;
                // A null duration falls back to 200 ms when showing; when hiding it falls back to
                // 120 ms.
                animate.setDuration(duration != null ? duration.longValue() : 200L).setListener(new ViewAnimatorListener(view, this, 0)).start();
                return;
            }
            ViewPropertyAnimator animate2 = view.animate().alpha(0.0f);
            Long duration2 = alphaSpec.duration;
            animate2.setDuration(duration2 != null ? duration2.longValue() : 120L).setListener(new ViewHideListener(view, 1));
            return;
        }
        if (!(spec instanceof BlurTransition)) {
            throw new UnknownStateException();
        }
        BlurTransition blurTransition = (BlurTransition) spec;
        final float targetAlpha = blurTransition.targetAlpha;
        // The visible flag is not read here, so the view goes to targetAlpha either way.
        // AlphaRestoreListener applies that value again if the animation ends without being
        // cancelled.
        view.animate().alpha(targetAlpha).setStartDelay(blurTransition.startDelay).setDuration(blurTransition.duration).setListener(new AlphaRestoreListener(view, targetAlpha)).start();
    }
}
