/*
 * Animator listener shared by unrelated animations. The final variant field picks the behaviour,
 * and the untyped fields are cast to whatever that variant expects. Variant 0 resets an
 * ActionBarView's apiComponent to NONE on end or cancel, reports label to its completion callback
 * only on end, and clears the listeners of the object in result. Variant 1 shows a view at start
 * when label is set, or makes it invisible at end otherwise, and forwards to an optional wrapped
 * listener. Variant 2 shows or hides an AnimatedView2 through VisibilityAnimator and destroys a
 * Destroyable after hiding; other variants keep the base adapter's empty callbacks.
 */
package Y;

import X._01g8;

import app.ui.ActionBarView;
import app.ui.AnimatedView2;
import app.ui.AnimationState2;
import app.ui.CompletionCallback;
import app.ui.Destroyable;
import app.ui.VisibilityAnimator;
import app.ui.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ALAdapterS0S0210000_14_I1 extends AnimatorListenerAdapter {
    /**
     * Chooses the behaviour of every callback and is fixed at construction, so one instance serves
     * one kind of animation.
     */
    public final int variant;
    public Object first;

    /**
     * For variant 0 this is the value handed to the completion callback; for variants 1 and 2,
     * true means a show animation and false a hide animation.
     */
    public boolean label;
    public Object result;

    public ALAdapterS0S0210000_14_I1(Object result, Object first, boolean label, int variant) {
        this.variant = variant;
        this.label = label;
        this.first = first;
        this.result = result;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Variant 0 also resets on cancel, so an interrupted animation does not leave apiComponent
        // set; the completion callback is only called from onAnimationEnd.
        if (this.variant != 0) {
            super.onAnimationCancel(animation);
            return;
        }
        ((ActionBarView) this.first).apiComponent = AnimationState2.NONE;
        ((_01g8) this.result).removeAllAnimatorListeners();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (variant) {
            case 0:
                ActionBarView actionBarView = (ActionBarView) this.first;
                // apiComponent is already NONE by the time the completion callback runs.
                actionBarView.apiComponent = AnimationState2.NONE;
                CompletionCallback completionCallback = actionBarView.completionCallback;
                if (completionCallback != null) {
                    completionCallback.onCompleted(this.label);
                }
                ((_01g8) this.result).removeAllAnimatorListeners();
                return;
            case 1:
                // For a show animation the end only forwards, because the view was made visible at
                // start.
                if (this.label) {
                    AnimatorListenerAdapter animatorListenerAdapter = (AnimatorListenerAdapter) this.result;
                    if (animatorListenerAdapter != null) {
                        animatorListenerAdapter.onAnimationEnd(animation);
                        return;
                    }
                    return;
                }
                View view = (View) this.first;
                // 4 is View.INVISIBLE, so after a hide the view keeps its layout space but is not
                // drawn.
                ViewUtils.setVisibility(4, view);
                AnimatorListenerAdapter animatorListenerAdapter2 = (AnimatorListenerAdapter) this.result;
                if (animatorListenerAdapter2 != null) {
                    animatorListenerAdapter2.onAnimationEnd(animation);
                    return;
                }
                return;
            case 2:
                super.onAnimationEnd(animation);
                boolean show = this.label;
                if (!show) {
                    AnimatedView2 animatedView2 = (AnimatedView2) this.first;
                    // The old visibility is read before GONE (8) is applied, so VisibilityAnimator
                    // receives both the old and the new value.
                    int visibility = animatedView2.getVisibility();
                    animatedView2.setVisibility(8);
                    VisibilityAnimator.animateVisibility(visibility, 8, animatedView2);
                    ((Destroyable) this.result).getClass();
                    ((Destroyable) this.result).onDestroy();
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean z) {
        // 1 - variant != 0 holds for every variant except 1. The super call reaches the listener
        // interface's default, which calls the one-argument onAnimationEnd, so those variants
        // still reach the switch above. Variant 1 handles its end here without calling that
        // method, so its case above runs only on a direct call.
        if (1 - this.variant != 0) {
            super.onAnimationEnd(animation, z);
            return;
        }
        if (this.label) {
            AnimatorListenerAdapter animatorListenerAdapter = (AnimatorListenerAdapter) this.result;
            if (animatorListenerAdapter != null) {
                animatorListenerAdapter.onAnimationEnd(animation);
                return;
            }
            return;
        }
        ViewUtils.setVisibility(4, (View) this.first);
        AnimatorListenerAdapter animatorListenerAdapter2 = (AnimatorListenerAdapter) this.result;
        if (animatorListenerAdapter2 != null) {
            animatorListenerAdapter2.onAnimationEnd(animation);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (variant) {
            case 1:
                if (!this.label) {
                    return;
                }
                // 0 is View.VISIBLE: a show animation makes the view visible when it starts and
                // then forwards the start.
                ViewUtils.setVisibility(0, (View) this.first);
                AnimatorListenerAdapter animatorListenerAdapter = (AnimatorListenerAdapter) this.result;
                if (animatorListenerAdapter != null) {
                    animatorListenerAdapter.onAnimationStart(animation);
                    return;
                }
                return;
            case 2:
                super.onAnimationStart(animation);
                if (this.label) {
                    ((Destroyable) this.result).getClass();
                    // The getClass() above throws if result is null, even though showing does not
                    // otherwise use the Destroyable. The same order as the hide path follows:
                    // capture the old visibility, apply VISIBLE, and pass both values.
                    AnimatedView2 animatedView2 = (AnimatedView2) this.first;
                    int visibility = animatedView2.getVisibility();
                    animatedView2.setVisibility(0);
                    VisibilityAnimator.animateVisibility(visibility, 0, animatedView2);
                    return;
                }
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }
}
