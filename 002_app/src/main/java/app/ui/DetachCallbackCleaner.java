/*
 * When the view detaches from its window, removes a pending runnable from the view's handler queue
 * through HandlerHook and then unregisters itself, so the cleanup runs once for each registration.
 */
package app.ui;

import Y.DelayedRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class DetachCallbackCleaner implements View.OnAttachStateChangeListener {

    public final View view;
    public final Runnable task;

    public DetachCallbackCleaner(View view, DelayedRunnable runnable) {
        this.view = view;
        this.task = runnable;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        HandlerHook.viewRemoveCallbacks(this.view, this.task);
        this.view.removeOnAttachStateChangeListener(this);
    }
}
