/*
 * Runs action when the animation finishes; on cancel the view is first set to alpha 0, so a
 * cancelled animation leaves the view fully transparent before action runs.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

/**
 * 动画结束时执行回调；动画取消时先把目标 View 的 alpha 置 0 再执行回调。
 */
public final class RunOnAnimationEndListener implements Animator.AnimatorListener {

    /** 动画结束时要执行的回调。 */
    public final Runnable action;

    /** 动画取消时需要置 alpha 的目标 View。 */
    public final View view;

    public RunOnAnimationEndListener(View view, AnimationEndAction action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Alpha is set before action runs, so action already sees the view transparent.
        ViewUtils.setAlphaCompat(view, 0.0f);
        action.run();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        action.run();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
