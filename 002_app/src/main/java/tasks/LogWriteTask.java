/*
 * Writes one log record, deferred, to the Alog held by a LogInstance, at the level set by
 * taskType: 0 debug, 1 info, 2 warn, 3 error. Each level method converts a fixed constant through
 * ALog.level2AlogCoreLevel. It then passes that level, pid, tid, tag and message to the core
 * logger. The pid and tid recorded are therefore the ones given at construction, not those of the
 * thread that runs the task. Recoverable throwables are swallowed around each write.
 */
package tasks;

import app.ui.ExceptionFilter;
import app.ui.LogInstance;
import app.ui.TraceLogger;

import com.bytedance.android.alog.Alog;
import com.ss.android.agilelogger.ALog;

public class LogWriteTask implements Runnable {
    public final int taskType;

    /**
     * This field is declared as Object, but the constructor only stores a LogInstance, which every
     * level method casts back.
     */
    public Object logInstance;
    public String tag;
    public String message;
    public long pid;
    public long tid;

    public LogWriteTask(LogInstance logInstance, String tag, String msg, long pid, long tid, int type) {
        this.taskType = type;
        this.logInstance = logInstance;
        this.tag = tag;
        this.message = msg;
        this.pid = pid;
        this.tid = tid;
    }

    @Override
    public final void run() {
        // taskType values outside 0 to 3 write nothing.
        switch (this.taskType) {
            case 0:
                logDebug(this);
                break;
            case 1:
                logInfo(this);
                break;
            case 2:
                logWarn(this);
                break;
            case 3:
                logError(this);
                break;
            default:
                break;
        }
    }

    public static final void logDebug(LogWriteTask task) {
        TraceLogger.begin("ALog$LogInstance@e31.d$1");
        try {
            // The constants rise with severity, from 3 for debug to 6 for error, and are converted
            // before they reach the core logger.
            int level = ALog.level2AlogCoreLevel(3);
            Alog coreLogger = ((LogInstance) task.logInstance).alog;
            String tag = task.tag;
            String msg = task.message;
            coreLogger.LJIILLIIL(level, task.pid, task.tid, tag, msg);
        } catch (Throwable throwable) {
            // A throwable the filter rejects is rethrown before TraceLogger.end, so only normal or
            // swallowed runs close the trace.
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ALog$LogInstance@e31.d$1");
    }

    public static final void logInfo(LogWriteTask task) {
        TraceLogger.begin("ALog$LogInstance@e31.i$1");
        try {
            // This follows the same path as logDebug with constant 4; only the level and the trace
            // label differ.
            int level = ALog.level2AlogCoreLevel(4);
            Alog coreLogger = ((LogInstance) task.logInstance).alog;
            String tag = task.tag;
            String msg = task.message;
            coreLogger.LJIILLIIL(level, task.pid, task.tid, tag, msg);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ALog$LogInstance@e31.i$1");
    }

    public static final void logWarn(LogWriteTask task) {
        TraceLogger.begin("ALog$LogInstance@e31.w$1");
        try {
            // Warn uses constant 5 and is otherwise identical to the other levels.
            int level = ALog.level2AlogCoreLevel(5);
            Alog coreLogger = ((LogInstance) task.logInstance).alog;
            String tag = task.tag;
            String msg = task.message;
            coreLogger.LJIILLIIL(level, task.pid, task.tid, tag, msg);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ALog$LogInstance@e31.w$1");
    }

    public static final void logError(LogWriteTask task) {
        TraceLogger.begin("ALog$LogInstance@e31.e$1");
        try {
            // Error uses constant 6, the highest of the four.
            int level = ALog.level2AlogCoreLevel(6);
            Alog coreLogger = ((LogInstance) task.logInstance).alog;
            String tag = task.tag;
            String msg = task.message;
            coreLogger.LJIILLIIL(level, task.pid, task.tid, tag, msg);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ALog$LogInstance@e31.e$1");
    }

    @Override
    public String toString() {
        return this.taskType + "_" + super.toString();
    }
}
