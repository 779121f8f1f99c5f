/*
 * Copies each frame's animated value, which must be a Float, into the text alpha of the
 * MarginStartCard's textView. The field is read again on every frame.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class TextViewAlphaUpdaterA implements ValueAnimator.AnimatorUpdateListener {
    public final MarginStartCard owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewUtils.setTextAlpha((Float) animator.getAnimatedValue(), this.owner.textView);
    }

    public TextViewAlphaUpdaterA(MarginStartCard entranceWidget) {
        this.owner = entranceWidget;
    }
}
