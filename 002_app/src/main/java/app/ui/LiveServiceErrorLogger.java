/*
 * Consumer that reports a throwable's stack trace to ErrorReporter under "Live", inside a trace
 * section.
 */
package app.ui;

import android.util.Log;

public final class LiveServiceErrorLogger implements Consumer2 {

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        TraceLogger.begin("LiveServiceAdapter@4348.<init>$1L");
        // A null throwable is replaced by IllegalStateException("unknown error"), so a stack trace
        // string is still reported.
        ErrorReporter.report("Live", Log.getStackTraceString(th != null ? th : new IllegalStateException("unknown error")));
        TraceLogger.end("LiveServiceAdapter@4348.<init>$1L");
    }
}
