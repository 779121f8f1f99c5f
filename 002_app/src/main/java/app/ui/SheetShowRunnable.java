/*
 * Runnable that calls ViewUtils.setViewFlag with 0 on the captured view inside a named trace
 * section.
 */
package app.ui;

import android.view.View;

public final class SheetShowRunnable implements Runnable {
    public final View view;

    public SheetShowRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.beginSection("TuxSheet@5e9f.onActivityCreated$1$1$3");
        try {
            // A throwable accepted by ExceptionFilter lets run finish and close its trace section;
            // any other throwable is rethrown before endSection runs.
            ViewUtils.setViewFlag(0, view);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("TuxSheet@5e9f.onActivityCreated$1$1$3");
    }
}
