/*
 * Resets the render thread through JatoXL inside a TraceLogger section.
 */
package app.ui;

import com.bytedance.common.jato.JatoXL;

public final class ResetRenderThreadTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.enter("MainActivity@93b6.afterCallSceneActivityCreated$1");
        try {
            JatoXL.resetRenderThread();
        } catch (Throwable th) {
            // Errors the filter accepts are swallowed; any other error is rethrown, and
            // TraceLogger.exit is then not reached.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.exit("MainActivity@93b6.afterCallSceneActivityCreated$1");
    }
}
