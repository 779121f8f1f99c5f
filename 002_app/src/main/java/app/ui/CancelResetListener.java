/*
 * Restores the repost icon and animation view when an animation is cancelled, so an interrupted
 * run does not leave the icon hidden or faded. Start, end and repeat events are ignored. The views
 * are read from the shared RepostContext at cancel time. Each one is null-checked on its own, so a
 * missing icon still lets the animation view reset.
 */
package app.ui;

import android.animation.Animator;

public final class CancelResetListener implements Animator.AnimatorListener {
    public final RepostContext repostContext;

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    public CancelResetListener(RepostContext repostContext) {
        this.repostContext = repostContext;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        RepostIconView iconView = this.repostContext.iconView;
        if (iconView != null) {
            // Visibility 0 is View.VISIBLE, and the alpha of 1.0 below makes the icon fully opaque
            // again.
            ViewUtils.setVisibility(iconView, 0);
        }
        RepostIconView iconView2 = this.repostContext.iconView;
        if (iconView2 != null) {
            ViewUtils.setAlpha(iconView2, 1.0F);
        }
        RepostAnimView animView = this.repostContext.animView;
        if (animView != null) {
            ViewUtils.reset(animView);
        }
    }
}
