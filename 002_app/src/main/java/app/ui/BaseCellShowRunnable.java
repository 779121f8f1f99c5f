/*
 * Runnable that makes a cell's container view visible inside a trace section, with ExceptionFilter
 * deciding whether a failure is swallowed or rethrown.
 */
package app.ui;

import android.view.View;

public final class BaseCellShowRunnable implements Runnable {
    public final View containerView;

    public BaseCellShowRunnable(View view) {
        this.containerView = view;
    }

    public final void run() {
        TraceLogger.beginSection("BaseCellComponentKt@1f5a.containerViewShow$2");
        try {
            // The 0 passed here matches View.VISIBLE.
            ViewUtils.setVisibility(0, this.containerView);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("BaseCellComponentKt@1f5a.containerViewShow$2");
    }
}
