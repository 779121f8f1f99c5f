/*
 * A shared Runnable that calls JatoXL.lightJitBlockStop inside a named trace section, tolerating
 * throwables that ExceptionFilter treats as ignorable.
 */
package app.ui;

import com.bytedance.common.jato.JatoXL;

public final class SafLightJitBlockStopTask implements Runnable {
    public static final SafLightJitBlockStopTask INSTANCE = new SafLightJitBlockStopTask();

    @Override
    public final void run() {
        TraceLogger.beginSection("SAFOpenPageOptKt@482c.optOpenSAFPage$2");
        try {
            JatoXL.lightJitBlockStop();
        } catch (Throwable th) {
            // Only ignorable throwables are swallowed; any other is rethrown to whoever runs this
            // task.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SAFOpenPageOptKt@482c.optOpenSAFPage$2");
    }
}
