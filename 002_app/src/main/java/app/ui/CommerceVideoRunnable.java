/*
 * Runs the delegate's handleViewHolderSelected inside a named trace section, and drops any
 * throwable that ExceptionFilter.isIgnorable accepts.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;

public final class CommerceVideoRunnable implements Runnable {
    public final CommerceVideoDelegateKt delegate;

    public CommerceVideoRunnable(CommerceVideoDelegateKt commerceVideoDelegateKt) {
        this.delegate = commerceVideoDelegateKt;
    }

    @Override
    public final void run() {
        TraceLogger.begin("CommerceVideoDelegateKt@740c.onViewHolderSelected$2");
        try {
            this.delegate.handleViewHolderSelected();
        } catch (Throwable th) {
            // An ignorable throwable is dropped and the trace section still closes; any other is
            // rethrown, and then the end call below is never reached.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("CommerceVideoDelegateKt@740c.onViewHolderSelected$2");
    }
}
