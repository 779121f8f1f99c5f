/*
 * Animator listener that, when its animation ends without being cancelled, passes its view and
 * stored target alpha to ViewUtils.setViewAlpha; ViewTransitionAnimator attaches it to blur
 * transitions.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

/**
 * 透明度恢复监听器
 */
public final class AlphaRestoreListener implements Animator.AnimatorListener {

    /**
     * Set by onAnimationCancel and read by onAnimationEnd, which the animator still calls after a
     * cancel.
     */
    public boolean cancelled;
    public final View view;
    public final float targetAlpha;

    public AlphaRestoreListener(BulletinRecyclerView view, float targetAlpha) {
        this.view = view;
        this.targetAlpha = targetAlpha;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            ViewUtils.setViewAlpha(this.view, this.targetAlpha);
        }
        // Cleared on every end so a later uncancelled run applies the alpha again.
        this.cancelled = false;
    }
    
    @Override
    public final void onAnimationRepeat(Animator animation) {
        // empty
    }
    
    @Override
    public final void onAnimationStart(Animator animation) {
        // empty
    }
}
