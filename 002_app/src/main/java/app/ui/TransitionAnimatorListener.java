/*
 * Animator listener that moves a TransitionHost through a show or hide transition. It toggles the
 * host's check view and hands the host a ChatListEntrance task at start, end and cancel. Android
 * calls onAnimationEnd after onAnimationCancel, so a cancelled animation reports a finished state
 * twice and dispatches both cancelTask and endTask.
 */
package app.ui;

import android.animation.Animator;

public final class TransitionAnimatorListener implements Animator.AnimatorListener {

    public final boolean isShowing;
    public final TransitionHost transitionHost;
    public final ChatListEntrance endTask;
    public final boolean cancelFlag;
    public final ChatListEntrance cancelTask;
    public final boolean startFlag;
    public final ChatListEntrance startTask;

    public TransitionAnimatorListener(
            boolean isShowing,
            TransitionHost transitionHost,
            ChatListEntrance endTask,
            boolean cancelFlag,
            ChatListEntrance cancelTask,
            boolean startFlag,
            ChatListEntrance startTask) {
        this.isShowing = isShowing;
        this.transitionHost = transitionHost;
        this.endTask = endTask;
        this.cancelFlag = cancelFlag;
        this.cancelTask = cancelTask;
        this.startFlag = startFlag;
        this.startTask = startTask;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationCancel(Animator animator) {
        // cancelFlag, not isShowing, picks which finished call runs on cancel; it is followed by
        // the end callback, which chooses by isShowing.
        if (cancelFlag) {
            transitionHost.showFinished(null);
        } else {
            transitionHost.hideFinished(null);
        }
        transitionHost.dispatchTask(cancelTask);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // When showing, the check view is left as it is; when hiding, it is removed before
        // hideFinished is reported.
        if (isShowing) {
            transitionHost.showFinished(null);
        } else {
            CheckableView2 checkView = transitionHost.getCheckView();
            if (checkView != null) {
                // 8 is View.GONE, so the check view also stops taking layout space once hiding
                // ends.
                ViewUtils.setViewVisibility(checkView, 8);
            }
            transitionHost.hideFinished(null);
        }
        transitionHost.dispatchTask(endTask);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (startFlag) {
            CheckableView2 checkView = transitionHost.getCheckView();
            if (checkView != null) {
                // 0 is View.VISIBLE, so with startFlag set the check view appears before the
                // animation runs.
                ViewUtils.setViewVisibility(checkView, 0);
            }
        }
        // Start uses dispatchStartTask, while end and cancel use dispatchTask.
        transitionHost.dispatchStartTask(startTask);
    }
}
