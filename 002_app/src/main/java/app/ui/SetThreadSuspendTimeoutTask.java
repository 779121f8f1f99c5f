/*
 * Passes a stored seconds value to ThreadSuspendTimeout.setSuspendTimeoutInSeconds inside a trace
 * section, filtering throwables through ExceptionFilter.
 */
package app.ui;

import com.bytedance.common.jato.threads.ThreadSuspendTimeout;

public final class SetThreadSuspendTimeoutTask implements Runnable {

    /**
     * Passed through unchanged with no range check here, so zero or negative values reach the
     * callee as given.
     */
    public final int timeoutSeconds;

    public SetThreadSuspendTimeoutTask(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public final void run() {
        TraceLogger.begin("JatoXL@558d.setThreadSuspendTimeoutInSeconds$1");
        try {
            ThreadSuspendTimeout.setSuspendTimeoutInSeconds(timeoutSeconds);
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceLogger.end("JatoXL@558d.setThreadSuspendTimeoutInSeconds$1");
    }
}
