/*
 * A shared Runnable that calls CpusetManager.resetCoreBind inside a named trace section,
 * swallowing only throwables that ExceptionFilter marks as ignorable.
 */
package app.ui;

import com.bytedance.common.jato.boost.CpusetManager;

public final class SafResetCoreBindTask implements Runnable {
    public static final SafResetCoreBindTask INSTANCE = new SafResetCoreBindTask();

    @Override
    public final void run() {
        TraceLogger.beginSection("SAFOpenPageOptKt@482c.optOpenSAFPage$1");
        try {
            CpusetManager.resetCoreBind();
        } catch (Throwable th) {
            // Any other throwable is rethrown to whoever runs this task.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SAFOpenPageOptKt@482c.optOpenSAFPage$1");
    }
}
