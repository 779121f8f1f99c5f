/*
 * Handles uncaught exceptions from threads. When the checker is enabled and the throwable is
 * recognised as an oversized-bundle crash, the recorded points are passed as the deque's text to
 * the registered listener. The exception is then forwarded to the stored original handler if one
 * exists.
 */
package app.ui;

import com.bytedance.tt.reliability.monitor.bundlechecker.BundleTooLargeChecker;

public final class BundleTooLargeCrashHandler implements Thread.UncaughtExceptionHandler {
    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable e) {
        if (BundleTooLargeChecker.enableCheck && BundleTooLargeChecker.isBundleTooLargeCrash(e)) {
            BoundedDeque<?> boundedDeque = BundleTooLargeChecker.bundleTooLargePoints;
            // The listener is called only when at least one point has been recorded and a listener
            // is set.
            if (boundedDeque.items.size() > 0) {
                BundleTooLargeChecker.BundleTooLargeCrashListener bundleTooLargeCrashListener = BundleTooLargeChecker.listener;
                if (bundleTooLargeCrashListener != null) {
                    bundleTooLargeCrashListener.onCrash(boundedDeque.toString());
                }
            }
        }
        // This runs whether or not the check matched, so the stored handler sees every exception
        // that reaches this one.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = BundleTooLargeChecker.originalHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, e);
        }
    }
}
