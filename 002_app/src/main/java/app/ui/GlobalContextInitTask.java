/*
 * Startup runnable that stores the application in GlobalContext and CoverSaver inside a trace
 * span. Throwables judged ignorable are swallowed; any other is rethrown, and the span end is then
 * skipped.
 */
package app.ui;

import com.ss.android.common.applog.GlobalContext;

public final class GlobalContextInitTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("PrimeGlobalVariablesInitRunnable@6077.run");
        try {
            GlobalContext.setContext(AppContextHolder2.getApplication());
            CoverSaver.application = AppContextHolder2.getApplication();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("PrimeGlobalVariablesInitRunnable@6077.run");
    }
}
