/*
 * Passes a connection event to the connection's callback on whatever thread runs this runnable.
 * Opcode 0 reports a state change and opcode 1 reports an error, both with the same state,
 * errorCode and message. The callback is read from the connection when the task runs, not when it
 * is built.
 */
package app.tasks;

import app.ui.ExceptionFilter;
import app.ui.TraceLogger;

import com.ttnet.org.chromium.net.impl.TTFrontierConnection;

// One runnable shared by several tasks; the opcode selects which one runs.
public class FrontierConnectionRunnable implements Runnable {
    public final int opcode;
    public Object connection;
    /**
     * Passed through unchanged; the callback gives it meaning.
     */
    public int state;
    public String errorCode;
    public String message;

    public FrontierConnectionRunnable(TTFrontierConnection connection, int state, String errorCode, String message, int opcode) {
        this.opcode = opcode;
        this.connection = connection;
        this.state = state;
        this.errorCode = errorCode;
        this.message = message;
    }

    public static final void runStateChanged(FrontierConnectionRunnable task) {
        TraceLogger.beginSection("TTFrontierConnection@4ff9.onConnectionStateChanged$1");
        try {
            TTFrontierConnection connection = (TTFrontierConnection) task.connection;
            // Any Exception from the callback, including a NullPointerException when callback is
            // null, is swallowed by the first catch. Only Errors and other non-Exception
            // throwables reach the filter and may be rethrown.
            connection.callback.onConnectionStateChanged(connection, task.state, task.errorCode, task.message);
        } catch (Exception ignored) {
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) throw e;
        }
        TraceLogger.endSection("TTFrontierConnection@4ff9.onConnectionStateChanged$1");
    }

    public static final void runError(FrontierConnectionRunnable task) {
        TraceLogger.beginSection("TTFrontierConnection@4ff9.onConnectionError$1");
        try {
            TTFrontierConnection connection = (TTFrontierConnection) task.connection;
            // The error path handles failures the same way as the state path: Exceptions are
            // dropped and other throwables are filtered.
            connection.callback.onConnectionError(connection, task.state, task.errorCode, task.message);
        } catch (Exception ignored) {
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) throw e;
        }
        TraceLogger.endSection("TTFrontierConnection@4ff9.onConnectionError$1");
    }

    @Override
    public final void run() {
        // Opcodes other than 0 and 1 do nothing.
        switch (opcode) {
            case 0:
                runStateChanged(this);
                break;
            case 1:
                runError(this);
                break;
        }
    }

    @Override
    public String toString() {
        return opcode + "_" + super.toString();
    }
}
