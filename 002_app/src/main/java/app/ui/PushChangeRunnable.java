/*
 * Completion task for a push change transition, run in a trace section with filtered throwables.
 * It hides the outgoing view unless the incoming record is translucent and puts back its saved
 * alpha. It restores both views through ViewDetacher, removes the outgoing view from the root
 * overlay when the overlay condition holds, cleans that view and runs the callback.
 */
package app.ui;

import android.view.View;

// Restores the views once the push change animation has ended
public final class PushChangeRunnable implements Runnable {
    public final Runnable callback;
    public final AnimHolderPair executor;
    public final TransitionRecord toRecord;
    public final TransitionRecord fromRecord;
    public final float savedAlpha;
    public final View fromView;
    public final View toView;

    public PushChangeRunnable(AnimHolderPair nevigationViewHolderPair, TransitionRecord transitionRecord, View view, float f, View view2, TransitionRecord transitionRecord2, Runnable runnable) {
        this.executor = nevigationViewHolderPair;
        // The first TransitionRecord argument is stored as toRecord and the second as fromRecord.
        this.toRecord = transitionRecord;
        this.fromView = view;
        this.savedAlpha = f;
        this.toView = view2;
        this.fromRecord = transitionRecord2;
        this.callback = runnable;
    }

    public final void executeChange() {
        if (!this.toRecord.translucent) {
            ViewUtils.setVisibility(8, this.fromView);
        }
        float f = this.savedAlpha;
        // Only a positive saved alpha is written back. A value of 0 leaves the view's current
        // alpha as it is.
        if (f > 0.0f) {
            ViewInsetsHelper.setAlpha(this.fromView, f);
        }
        ViewDetacher.restore(this.fromView);
        ViewDetacher.restore(this.toView);
        if (!this.executor.overlayDisabled && this.fromRecord.state.value < LifecycleState.VIEW_CREATED.value) {
            this.executor.rootView.getOverlay().remove(this.fromView);
        }
        ViewCleaner.clean(this.fromView);
        this.callback.run();
    }

    @Override
    public final void run() {
        TraceLogger.begin("SafAnimationResourceExecutor@fd05.executePushChangeDelayable$1");
        try {
            executeChange();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("SafAnimationResourceExecutor@fd05.executePushChangeDelayable$1");
    }
}
