/*
 * Runnable that calls show on the casters background widget between trace markers. Ignorable
 * throwables from show are swallowed; any other propagates without the end marker.
 */
package app.ui;

import com.bytedance.android.livesdk.programmedlive.ui.CastersBackgroundWidget;

public final class ShowCastersBackgroundTask implements Runnable {
    public final CastersBackgroundWidget widget;

    public ShowCastersBackgroundTask(CastersBackgroundWidget castersBackgroundWidget) {
        this.widget = castersBackgroundWidget;
    }

    public final void run() {
        TraceLogger.begin("CastersBackgroundWidget@af9f.toggleVisibility$1$1");
        try {
            this.widget.show();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("CastersBackgroundWidget@af9f.toggleVisibility$1$1");
    }
}
