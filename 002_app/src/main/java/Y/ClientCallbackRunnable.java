/*
 * Packs one client event callback into a Runnable so it can be posted now and run later. The
 * constructor stores the listener, the client, a code, two time values and a payload, and run()
 * uses kind to pick the info or the error path. Each path casts the stored fields back to their
 * real types, calls the listener inside a named trace section, and lets ExceptionFilter decide
 * whether a thrown error is dropped or passed on.
 */
package Y;

import app.ui.ClientEventCallback;
import app.ui.ExceptionFilter;
import app.ui.RtcClient;
import app.ui.TraceLogger;

public class ClientCallbackRunnable implements Runnable {
    // Selects which callback run() performs.
    public final int kind;

    public Object listener;
    public Object event;
    public int code;
    public long timeA;
    public long timeB;
    /**
     * Holds an Object[] for the info kind and an Exception for the error kind; a payload of the
     * other type makes the runner's cast fail with ClassCastException.
     */
    public Object args;

    public static final void runInfo(ClientCallbackRunnable task) {
        TraceLogger.beginSection("ClientImpl@5fd5.<field>$5$onInfo$1");
        try {
            ClientEventCallback callback = (ClientEventCallback)task.listener;
            RtcClient client = (RtcClient)task.event;
            int code = task.code;
            long timeA = task.timeA;
            long timeB = task.timeB;
            Object[] args = (Object[])task.args;
            callback.onInfo(client, code, timeA, timeB, args);
        } catch (Throwable throwable) {
            // A throwable that the filter does not swallow is rethrown unchanged to whoever runs
            // the task.
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("ClientImpl@5fd5.<field>$5$onInfo$1");
    }

    public static final void runError(ClientCallbackRunnable task) {
        TraceLogger.beginSection("ClientImpl@5fd5.<field>$5$onError$1");
        try {
            ClientEventCallback callback = (ClientEventCallback)task.listener;
            RtcClient client = (RtcClient)task.event;
            int code = task.code;
            long timeA = task.timeA;
            long timeB = task.timeB;
            Exception error = (Exception)task.args;
            callback.onError(client, code, timeA, timeB, error);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("ClientImpl@5fd5.<field>$5$onError$1");
    }

    public ClientCallbackRunnable(Object listener, Object event, int code, long timeA, long timeB, Object args, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.event = event;
        this.code = code;
        this.timeA = timeA;
        this.timeB = timeB;
        this.args = args;
    }

    /**
     * Kind 0 delivers onInfo and kind 1 delivers onError; any other value returns without doing
     * anything.
     */
    @Override public final void run() {
        switch (kind) {
            case 0: {
                 ClientCallbackRunnable.runInfo(this);
                break;
            }
            case 1: {
                 ClientCallbackRunnable.runError(this);
                break;
            }
        }
    }

    @Override public String toString() {
        return kind + "_" + super.toString();
    }
}
