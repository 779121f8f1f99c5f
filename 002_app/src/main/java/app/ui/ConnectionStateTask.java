/*
 * Runnable that logs a connection state change and its reason to AVLog at level 4, between
 * TraceLogger enter and exit calls.
 */
package app.ui;

import com.ss.ttlivestreamer.core.utils.AVLog;

public final class ConnectionStateTask implements Runnable {

    public final int state;
    public final int reason;

    public ConnectionStateTask(int state, int reason) {
        this.state = state;
        this.reason = reason;
    }

    @Override
    public void run() {
        TraceLogger.enter("ClientImpl@5fd5.<field>$7$onConnectionStateChanged$1");
        try {
            AVLog.logKibana(4, "ClientImpl", "onConnectionStateChanged state:" + state + " reason:" + reason, null);
        } catch (Throwable th) {
            // Throwables that ExceptionFilter marks ignorable are swallowed, so exit is still
            // traced; any other propagates and skips the exit call.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.exit("ClientImpl@5fd5.<field>$7$onConnectionStateChanged$1");
    }
}
