/*
 * Animator listener that swaps two views when an animation ends, hiding the first and showing the
 * optional second; the start, repeat and cancel callbacks do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

public final class ViewSwapAnimatorListener implements Animator.AnimatorListener {
    public final View hideView;
    public final View showView;

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    public ViewSwapAnimatorListener(View view, View view2) {
        this.hideView = view;
        this.showView = view2;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Visibility 8 is View.GONE, so the hidden view also stops taking up layout space.
        ViewHelper.setVisibility(8, this.hideView);
        View view = this.showView;
        if (view != null) {
            // 0 is View.VISIBLE; a null showView simply skips the show step.
            ViewHelper.setVisibility(0, view);
        }
        View view2 = this.showView;
        if (view2 != null) {
            // The shown view is left at alpha 0.1, nearly transparent, rather than fully opaque.
            ViewHelper.setAlpha(view2, 0.1f);
        }
    }
}
