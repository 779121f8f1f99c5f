/*
 * Runs a wrapped runnable only while a given view still has a parent, between begin and end trace
 * markers. Throwables that ExceptionFilter reports as ignorable are dropped.
 */
package app.ui;

import android.view.View;

public final class SafePostRunnable implements Runnable {
    public final View view;
    public final Runnable runnable;

    public SafePostRunnable(View view, Runnable runnable) {
        this.view = view;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        boolean hasParent;
        TraceLogger.begin("ExtraUtilsKt@787e.safePost$1");
        try {
            // Only run while the view is still attached to a parent
            if (this.view.getParent() != null) {
                hasParent = true;
            } else {
                hasParent = false;
            }
            if (hasParent) {
                this.runnable.run();
            }
        } catch (Throwable th) {
            // Non-ignorable throwables propagate to the caller; ignorable ones are dropped, and
            // the trace end marker is still recorded.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ExtraUtilsKt@787e.safePost$1");
    }
}
