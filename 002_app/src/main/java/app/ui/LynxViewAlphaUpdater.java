/*
 * Animator listener that copies each animated value to the LynxUI's view as its alpha. A null
 * animated value skips that frame, and any non-null value must be a Float for the cast to succeed.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.lynx.tasm.behavior.ui.LynxUI;

public final class LynxViewAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final LynxUI view;

    public LynxViewAlphaUpdater(LynxUI lynxUI) {
        this.view = lynxUI;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue != null) {
            ViewUtils.setAlpha(view.mView, ((Float) animatedValue).floatValue());
        }
    }
}
