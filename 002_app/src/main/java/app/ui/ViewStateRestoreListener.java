/*
 * Animator listener that acts only when an animation is cancelled, setting the view's alpha to the
 * value held in alphaRef; end, repeat and start do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

public final class ViewStateRestoreListener
        implements Animator.AnimatorListener {

    public final View view;
    public final ValueRef alphaRef;

    public ViewStateRestoreListener(View view, ValueRef alphaRef) {
        this.view = view;
        this.alphaRef = alphaRef;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // alphaRef.element is read at cancel time, so the latest value stored there is the one
        // applied.
        ViewUtils.setViewAlpha(view, alphaRef.element);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
