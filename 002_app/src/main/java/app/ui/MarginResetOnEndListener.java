/*
 * Reacts only when an animation ends: it restores full opacity, writes the saved bottomMargin back
 * into layoutParams, reapplies those params to the view and then runs the callback. Cancel, repeat
 * and start do nothing here.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

/**
 * 动画结束时重置 alpha 和 margin，然后回调。
 */
public final class MarginResetOnEndListener implements Animator.AnimatorListener {

    public final View view;
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int bottomMargin;
    public final Function0 callback;

    public MarginResetOnEndListener(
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
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ViewUtils.setAlphaCompat(view, 1.0f);
        // With null layoutParams the margin step is skipped, but the params call and the callback
        // still run.
        if (layoutParams != null) {
            layoutParams.bottomMargin = bottomMargin;
        }
        ViewUtils.setLayoutParamsCompat(view, layoutParams);
        // Runs after alpha and margin are restored, so the callback sees the reset view.
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
