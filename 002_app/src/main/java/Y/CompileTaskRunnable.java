/*
 * Defers delivery of one piece of encoder output to a compile task, capturing the target, the
 * data, a timestamp, flags, a key-frame flag and a result object when the task is queued. On run,
 * kind 0 hands EncoderData straight to a CompileTask, while kind 1 wraps a raw byte array in a new
 * EncodedData and passes it to a VideoCompileTask. Both paths run inside a named trace section and
 * route any throwable through ExceptionFilter, rethrowing those it does not swallow.
 */
package Y;

import app.ui.CompileTask;
import app.ui.EncodedData;
import app.ui.EncoderData;
import app.ui.ExceptionFilter;
import app.ui.TraceLogger;
import app.ui.VideoCompileTask;

import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult;

public class CompileTaskRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;

    /**
     * Holds a CompileTask for kind 0 and a VideoCompileTask for kind 1; the data field likewise
     * holds EncoderData or a byte array.
     */
    public Object target;
    public Object data;
    public long timestamp;
    public int flags;
    public boolean keyFrame;
    public Object result;

    public static final void runEncoderData(CompileTaskRunnable task) {
        TraceLogger.beginSection("CompileTask@a3ca.onEncoderDataAvailable$task$1");
        try {
            CompileTask compileTask = (CompileTask)task.target;
            EncoderData data = (EncoderData)task.data;
            long timestamp = task.timestamp;
            int flags = task.flags;
            boolean keyFrame = task.keyFrame;
            SynthetiseResult result = (SynthetiseResult)task.result;
            compileTask.onEncoderDataAvailable(data, timestamp, flags, keyFrame, result);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("CompileTask@a3ca.onEncoderDataAvailable$task$1");
    }

    public static final void runEncodedData(CompileTaskRunnable task) {
        TraceLogger.beginSection("DMVideoCompileTask@c7d8.setupEncodedDataProducer$1$task$1");
        try {
            VideoCompileTask compileTask = (VideoCompileTask)task.target;
            // A fresh EncodedData wraps the byte array on every run, so kind 1 must be given a
            // byte[] and not an EncodedData, or the cast fails.
            EncodedData data = new EncodedData((byte[])task.data);
            long timestamp = task.timestamp;
            int flags = task.flags;
            boolean keyFrame = task.keyFrame;
            SynthetiseResult result = (SynthetiseResult)task.result;
            compileTask.compileEncodedData(data, timestamp, flags, keyFrame, result);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("DMVideoCompileTask@c7d8.setupEncodedDataProducer$1$task$1");
    }

    public CompileTaskRunnable(Object target, Object data, long timestamp, int flags, boolean keyFrame, Object result, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.timestamp = timestamp;
        this.flags = flags;
        this.keyFrame = keyFrame;
        this.result = result;
    }

    /**
     * Any kind other than 0 or 1 makes run() a no-op.
     */
    @Override public final void run() {
        switch (kind) {
            case 0: {
                 CompileTaskRunnable.runEncoderData(this);
                break;
            }
            case 1: {
                 CompileTaskRunnable.runEncodedData(this);
                break;
            }
        }
    }

    /**
     * Prefixes the kind to Object's default text, so a kind 1 task prints as "1_" followed by its
     * class name and hash.
     */
    @Override public String toString() {
        return kind + "_" + super.toString();
    }
}
