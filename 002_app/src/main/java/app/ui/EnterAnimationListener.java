/*
 * Finishes an enter animation: it restores the holder to full opacity, runs the end task, and
 * hands over to any enter that was queued while this one ran.
 */
package app.ui;

import android.animation.Animator;

public final class EnterAnimationListener implements Animator.AnimatorListener {

    public final ButtonHolder holder;
    public final Runnable onEnd;

    public EnterAnimationListener(ButtonHolder holder, OnCreateGoneTask onEnd) {
        this.holder = holder;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationStart(Animator animator) {}

    @Override
    public void onAnimationEnd(Animator animator) {
        holder.setAlpha(1f);
        onEnd.run();
        // isEntering is cleared before the queued enter runs, so that runnable sees no enter in
        // progress; the queue slot is emptied afterwards.
        EnterAnimationState.isEntering = false;
        EnterAnimationRunnable pendingEnter = EnterAnimationState.pendingEnter;
        if (pendingEnter != null) {
            pendingEnter.run();
        }
        EnterAnimationState.pendingEnter = null;
    }

    @Override
    public void onAnimationCancel(Animator animator) {}

    @Override
    public void onAnimationRepeat(Animator animator) {}
}
