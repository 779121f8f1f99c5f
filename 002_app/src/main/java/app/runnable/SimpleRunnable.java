/*
 * Carries a target object and a text string: taskKind 0 prints the text to a PerformanceLogger,
 * and 1 passes it to a Function1 callback, each inside TraceLogger begin and end.
 */
package app.runnable;

import app.ui.TraceLogger;
import app.ui.ExceptionFilter;

import com.ss.android.ugc.aweme.shortvideo.util.PerformanceLogger;

import kotlin.jvm.functions.Function1;

public class SimpleRunnable implements Runnable {
    public Object target;
    public String text;

    public final int taskKind;

    /**
     * Has no catch, so an exception from println leaves run() directly and skips TraceLogger.end.
     */
    public static final void runPrintlnPerformanceLog(SimpleRunnable shell) {
        PerformanceLogger logger = (PerformanceLogger) shell.target;
        String text = shell.text;
        TraceLogger.begin("AVPerformance@9056.printlnPerformanceLog$1L");
        logger.println(text);
        TraceLogger.end("AVPerformance@9056.printlnPerformanceLog$1L");
    }

    /**
     * Callback exceptions go through ExceptionFilter; those it rethrows skip TraceLogger.end.
     */
    public static final void runPublish(SimpleRunnable shell) {
        TraceLogger.begin("TextImageForwardResolver@7aa9.publishWithEditModel$1$3$1$1");
        try {
            ((Function1) shell.target).invoke(shell.text);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("TextImageForwardResolver@7aa9.publishWithEditModel$1$3$1$1");
    }

    public SimpleRunnable(Object target, String text, int taskKind) {
        this.taskKind = taskKind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        // Any other kind does nothing.
        switch (this.taskKind) {
            case 0:
                runPrintlnPerformanceLog(this);
                break;
            case 1:
                runPublish(this);
        }
    }

    @Override
    public String toString() {
        return taskKind + "_" + super.toString();
    }
}
