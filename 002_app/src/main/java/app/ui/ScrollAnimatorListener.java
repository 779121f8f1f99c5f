/*
 * Listens to a scroll animation for a NestedOffsetHelper. It runs an optional start action, and
 * when the animation ends it nudges the nested scroll toward the target offset, then clears the
 * helper's animation state and runs the end action.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Set on cancel, so the end action, which onAnimationCancel has already run, is not run again
     * when onAnimationEnd follows the cancel.
     */
    public boolean cancelled;
    public final Function0<Unit> onStartAction;
    public final Function0<Unit> onEndAction;
    public final NestedOffsetHelper scrollState;
    public final int targetOffsetValue;
    public final TransitionConfig scrollConfig;

    public ScrollAnimatorListener(Function0<Unit> onStart, Function0<Unit> onEnd, NestedOffsetHelper helper, int targetOffset, TransitionConfig config) {
        super();
        this.onStartAction = onStart;
        this.onEndAction = onEnd;
        this.scrollState = helper;
        this.targetOffsetValue = targetOffset;
        this.scrollConfig = config;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
        Function0<Unit> function0 = this.onEndAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        try {
            NestedOffsetHelper helper = this.scrollState;
            int targetOffset = this.targetOffsetValue;
            int tolerance = this.scrollConfig.tolerance;
            // Nudge the nested scroll toward the target offset, at most 8 times, until nothing is consumed.
            for (int attempt = 0; Math.abs(helper.currentOffset - targetOffset) > tolerance && attempt < 8; attempt++) {
                // dy is the current offset minus the target. With current 120, target 100 and
                // tolerance 2, a pre-scroll of 20 is dispatched, and the loop condition then
                // re-reads currentOffset.
                int dy = helper.currentOffset - targetOffset;
                int[] consumed = new int[2];
                helper.scrollingChild.dispatchNestedPreScroll(0, dy, consumed, null, 1);
                // Returning here still runs the finally block, so cleanup and the end action
                // happen on every exit path.
                if (consumed[1] == 0) {
                    return;
                }
            }
        } finally {
            // Cleanup runs first, so the end action sees no active animator.
            this.scrollState.finishAnimation();
            this.scrollState.activeAnimator = null;
            if (!this.cancelled) {
                Function0<Unit> function0 = this.onEndAction;
                if (function0 != null) {
                    function0.invoke();
                }
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        Function0<Unit> function0 = this.onStartAction;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
