/*
 * Defers a call to a Function2 callback that takes a boolean flag and a message string. Task 0
 * passes (message, flag), while tasks 1 and 2 pass (flag, message), so the callback's parameter
 * order must match the task. Every task runs in a TraceLogger section and rethrows only the errors
 * that ExceptionFilter does not handle.
 */
package Y;

import shared.ExceptionFilter;
import shared.TraceLogger;

import kotlin.jvm.functions.Function2;

public class ARunnableS0S1110000_12_I1 implements Runnable {
    public final int taskType;

    public Object callback;
    public boolean flag;
    public String message;

    public static final void runDispatchResult(ARunnableS0S1110000_12_I1 arg) {
        String section = "DMAlbumEditManager@3c6e" + ".dispatchResult$1";
        TraceLogger.beginSection(section);
        try {
            ((Function2) arg.callback).invoke(arg.message, arg.flag);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection(section);
    }

    public static final void runNotifyResult(ARunnableS0S1110000_12_I1 arg) {
        String section = "WheeDiversionImpl@88a5.notifyResult$1";
        TraceLogger.beginSection(section);
        try {
            ((Function2) arg.callback).invoke(arg.flag, arg.message);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection(section);
    }

    public static final void runNotifyReportNetwork(ARunnableS0S1110000_12_I1 arg) {
        String section = "WheeDiversionAfReportNetwork@fa3b" + ".notifyResult$1";
        TraceLogger.beginSection(section);
        try {
            ((Function2) arg.callback).invoke(arg.flag, arg.message);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection(section);
    }

    /**
     * Both branches assign the same three fields; only the order of assignment differs.
     */
    public ARunnableS0S1110000_12_I1(String message, Function2 function2, boolean flag, int taskType) {
        this.taskType = taskType;
        if (taskType != 0) {
            this.callback = function2;
            this.flag = flag;
            this.message = message;
            return;
        }
        this.callback = function2;
        this.message = message;
        this.flag = flag;
    }

    /**
     * Builds a fixed failure result for any taskType: flag is false and the message is a settings
     * rejection.
     */
    public ARunnableS0S1110000_12_I1(Function2 function2, int taskType) {
        this.taskType = taskType;
        this.callback = function2;
        this.flag = false;
        this.message = "media_source is not allowed by Settings";
    }

    @Override
    public final void run() {
        // Values other than 0, 1 or 2 do nothing.
        switch (taskType) {
            case 0:
                ARunnableS0S1110000_12_I1.runDispatchResult(this);
                break;
            case 1:
                ARunnableS0S1110000_12_I1.runNotifyResult(this);
                break;
            case 2:
                ARunnableS0S1110000_12_I1.runNotifyReportNetwork(this);
                break;
        }
    }

    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }
}
