/*
 * Runnable posted by RingProgressView to retry startAnimation inside a trace section; throwables
 * the filter marks ignorable are swallowed, and any other is rethrown.
 */
package app.ui;

public final class StartAnimationRunnable implements Runnable {
    public final RingProgressView view;

    public StartAnimationRunnable(RingProgressView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("AiCoachRingView@d9ed.pendingStartRunnable$1");
        try {
            view.startAnimation();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("AiCoachRingView@d9ed.pendingStartRunnable$1");
    }
}
