/*
 * Watches global layout passes of one view. While that view is shown, each pass hands a task
 * carrying the laid-out and shown callbacks, the anchor view and the hide target to
 * HandlerHook.viewPost on the secondary view. Once the view is no longer shown, the listener
 * unregisters itself and hands a task with the hide target to the frame layout instead.
 */
package app.ui;

import Y.ARunnableS73S0200000_22_I1;
import Y.ARunnableS8S0500000_22_I1;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DelayedLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View watchedView;
    public final View secondaryView;
    public final FrameLayout frameLayout;
    public final Function1<ConstraintLayoutParams, Unit> onLaidOut;
    public final View anchorView;
    public final Function1<ConstraintLayoutParams, Unit> onShown;
    public final View hideTarget;

    @Override
    public void onGlobalLayout() {
        // isShown is false when the view or any ancestor is not visible, or when the view is
        // detached, so this branch also covers the screen going away.
        if (this.watchedView.isShown()) {
            View view = this.secondaryView;
            if (view != null) {
                // This runs on every layout pass while the view is shown, so the task can be
                // queued many times; nothing in this branch removes the listener.
                HandlerHook.viewPost(view, new ARunnableS8S0500000_22_I1(view, onLaidOut, anchorView, onShown, hideTarget, 5));
            }
        } else {
            ViewTreeObserver viewTreeObserver = watchedView.getViewTreeObserver();
            // Removing the listener stops later layout passes from queuing more work once the view
            // is gone; a null secondary or frame view only skips the post.
            ViewUtils.removeOnGlobalLayoutListener(viewTreeObserver, this);
            FrameLayout frameLayout = this.frameLayout;
            if (frameLayout != null) {
                HandlerHook.viewPost(frameLayout, new ARunnableS73S0200000_22_I1(frameLayout, hideTarget, 40));
            }
        }
    }

    public DelayedLayoutListener(View watchedView, View secondaryView, FrameLayout frameLayout, ViewLocationUpdater onLaidOut, View anchorView, ShownAction onShown, View hideTarget) {
        this.watchedView = watchedView;
        this.secondaryView = secondaryView;
        this.frameLayout = frameLayout;
        this.onLaidOut = onLaidOut;
        this.anchorView = anchorView;
        this.onShown = onShown;
        this.hideTarget = hideTarget;
    }
}
