/*
 * Acts only while the owner's active animator is still the one this listener was built for, so
 * callbacks from an animator that has since been replaced do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clears the owner's active animator when it ends or is cancelled; on end also
 * stores the token, finishes the owner and runs the end action.
 */
public final class AnimationEndListener6 extends AnimatorListenerAdapter {
    public final ValueAnimator animator;
    public final int token;
    public final Function0<Unit> endAction;
    public final AnimationController4 owner;

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Identity check on the animator: if startAnimator-style code has already swapped in a
        // newer animator, this end must not clear it, overwrite the token or finish the owner.
        if (owner.activeAnimator == animator) {
            owner.activeAnimator = null;
            owner.activeToken = token;
            // activeAnimator is cleared and the token stored before finish() runs, and the
            // optional end action runs last, after the owner is finished.
            owner.finish();
            Function0<Unit> function0 = endAction;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Cancellation only releases the owner's slot; it stores no token, does not finish and
        // skips the end action.
        if (owner.activeAnimator == animator) {
            owner.activeAnimator = null;
        }
    }

    public AnimationEndListener6(AnimationController4 owner, ValueAnimator animator, int token, Function0<Unit> endAction) {
        this.owner = owner;
        this.animator = animator;
        this.token = token;
        this.endAction = endAction;
    }
}
