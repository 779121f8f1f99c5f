/*
 * Runnable that logs a warning under the tag "NCTBPManager" and then throws. The shared
 * ExceptionFilter decides whether that throwable is swallowed or propagated.
 */
package app.ui;

public final class TabBadgeDelayRunnable implements Runnable {
    @Override
    public final void run() {
        TraceLogger.begin("NoticeCountTabBadgePresentManager@eea3.delayShowTabBadge$callback$1");
        try {
            Logger3.warn("NCTBPManager", "delayShowTabBadge is remove");
            // Always ends in a NullPointerException, which the filter below may swallow.
            throw null;
        } catch (Throwable t) {
            // When the filter declines, the throwable escapes and TraceLogger.end is not reached.
            if (!ExceptionFilter.shouldHandle(t)) {
                throw t;
            }
            TraceLogger.end("NoticeCountTabBadgePresentManager@eea3.delayShowTabBadge$callback$1");
            return;
        }
    }
}
