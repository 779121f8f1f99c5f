/*
 * Reacts only when an animation is cancelled: it restores full opacity, writes the saved
 * bottomMargin back into layoutParams, reapplies those params to the view and then runs the
 * callback. End, repeat and start do nothing, so a normal finish leaves the view as the animation
 * left it.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

/**
 * 动画取消时重置 alpha 和 margin，然后回调。
 */
public final class MarginResetOnCancelListener implements Animator.AnimatorListener {

    public final View view;
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int bottomMargin;
    public final Function0 callback;

    public MarginResetOnCancelListener(
            View view,
            ViewGroup.MarginLayoutParams layoutParams,
            int bottomMargin,
            AnimationCallback callback) {
        this.view = view;
        this.layoutParams = layoutParams;
        this.bottomMargin = bottomMargin;
        this.callback = callback;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        ViewUtils.setAlphaCompat(view, 1.0f);
        // With null layoutParams the margin step is skipped, but the params call and the callback
        // still run.
        if (layoutParams != null) {
            layoutParams.bottomMargin = bottomMargin;
        }
        ViewUtils.setLayoutParamsCompat(view, layoutParams);
        if (callback != null) {
            // The callback runs last, after alpha and margin are restored, so it sees the view in
            // its reset state.
            callback.invoke();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
