/*
 * Animator listener that cancels any animator it is attached to as soon as that animator starts.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CancelOnStartAdapter extends AnimatorListenerAdapter {
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // Cancelling calls onAnimationCancel and then onAnimationEnd on the animator's listeners.
        animator.cancel();
    }
}
