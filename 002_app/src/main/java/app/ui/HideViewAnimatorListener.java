/*
 * Animator listener that acts only when the animation is cancelled. It restores the target view to
 * a plain, fully opaque state, removes the end margin of the companion view and hides the target,
 * reporting the visibility change. The start, end and repeat callbacks do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public final class HideViewAnimatorListener implements Animator.AnimatorListener {
    public final TransitionTarget $target;
    public final View $view;

    public HideViewAnimatorListener(TransitionTarget transitionTarget, View view) {
        this.$target = transitionTarget;
        this.$view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // TransitionTarget is used directly as a View here, so its transition state is reset
        // before alpha is forced back to 1.
        View view = this.$target;
        ViewUtils2.resetState(view);
        view.setAlpha(1.0f);
        // The cast requires the companion view to carry margin layout params; any other kind
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.$view.getLayoutParams();
        marginLayoutParams.setMarginEnd(0);
        // Re-applies the edited params so that the zero end margin takes effect.
        ViewUtils.applyLayoutParams(this.$view, marginLayoutParams);
        View view2 = this.$target;
        // The old visibility is read before the change so the callback receives both values, for
        // example 0 (VISIBLE) to 8 (GONE).
        int visibility = view2.getVisibility();
        view2.setVisibility(8);
        VisibilityAnimator.onVisibilityChanged(visibility, 8, view2);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
