/*
 * Runnable that leaves clear mode on a PageInfo2: it drops messages with code 1002 still queued on
 * the handler, then calls setClearMode(false, true).
 */
package app.ui;

import android.os.Handler;

import com.bytedance.common.utility.collection.WeakHandler;

public final class ExitClearModeRunnable implements Runnable {
    public final WeakHandler handler;
    public final PageInfo2 pageInfo;

    public ExitClearModeRunnable(WeakHandler weakhandler, PageInfo2 pageinfo) {
        this.handler = weakhandler;
        this.pageInfo = pageinfo;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ClearModePanelComponent@24bc.exitUnstableClearModeInternal$msg$1");
        try {
            Handler handler = this.handler;
            // A null handler only skips the message removal; clear mode is still turned off.
            if (handler != null) {
                handler.removeMessages(1002);
            }
            pageInfo.setClearMode(false, true);
        } catch (Throwable th) {
            // Throwables that ExceptionFilter reports as handled are swallowed; any other is
            // rethrown, and then TraceLogger.end is not reached.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("ClearModePanelComponent@24bc.exitUnstableClearModeInternal$msg$1");
    }
}
