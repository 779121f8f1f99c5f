/*
 * Reports the end of an ApplyCardView reveal back to its owner: a normal finish marks the card
 * expanded, a cancel does not, and either way the listener unhooks itself.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class ApplyViewAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatorSet animatorSet;
    public final ApplyCardView owner;
    /**
     * Set on cancel so that a following onAnimationEnd does not mark the card expanded.
     */
    public boolean canceled;

    public ApplyViewAnimatorListener(AnimatorSet set, ApplyCardView owner) {
        super();
        this.animatorSet = set;
        this.owner = owner;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.canceled = true;
        this.animatorSet.removeListener(this);
        // Clears the owner's reference only if it still points here, so a newer listener from a
        // later startAnimation is kept.
        if (this.owner.animatorListener == this) {
            this.owner.animatorListener = null;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.canceled) {
            this.owner.expanded = true;
        }
        this.animatorSet.removeListener(this);
        if (this.owner.animatorListener == this) {
            this.owner.animatorListener = null;
        }
    }
}
