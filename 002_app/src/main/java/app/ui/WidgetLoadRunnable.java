/*
 * Runnable that loads the widget held by a load phase inside a trace section; throwables the
 * filter marks ignorable are swallowed, and any other is rethrown.
 */
package app.ui;

public final class WidgetLoadRunnable implements Runnable {
    public final LoadPhase controller;

    public WidgetLoadRunnable(LoadPhase loadPhase) {
        this.controller = loadPhase;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("WidgetLoadController@d8f9.runAfterFrameDraw$1");
        try {
            controller.widget.load();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("WidgetLoadController@d8f9.runAfterFrameDraw$1");
    }
}
