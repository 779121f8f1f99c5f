/*
 * Delivers a resource download callback later, picked by taskType: 0 reports failure and 1 reports
 * start, both with the stored id and path.
 */
package tasks;

import app.ui.DownloadResultCallback;
import app.ui.TraceLogger;

import kotlin.jvm.functions.Function2;

public class ResourceDownloadTask implements Runnable {
    public final int taskType;

    /**
     * Holds a DownloadResultCallback for taskType 0 and a Function2 for 1; the cast in the job
     * fails on a mismatch.
     */
    public Object callback;
    public String resourceId;
    public String resourcePath;

    public ResourceDownloadTask(Object callback, String resourceId, String resourcePath, int taskType) {
        this.taskType = taskType;
        this.callback = callback;
        this.resourceId = resourceId;
        this.resourcePath = resourcePath;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                onFail(this);
                break;
            case 1:
                onStart(this);
                break;
            default:
                break;
        }
    }

    public static final void onFail(ResourceDownloadTask task) {
        // The cast runs before tracing begins. A null callback is skipped quietly, but the trace
        // is still recorded.
        DownloadResultCallback cb = (DownloadResultCallback) task.callback;
        String id = task.resourceId;
        String path = task.resourcePath;
        TraceLogger.begin("GameResourceProvider$download$2@b1e9.onFail$1L");
        if (cb != null) {
            // Failure is reported as FALSE with the id and path and null in the last slot.
            cb.invoke(Boolean.FALSE, id, path, null);
        }
        TraceLogger.end("GameResourceProvider$download$2@b1e9.onFail$1L");
    }

    public static final void onStart(ResourceDownloadTask task) {
        Function2 cb = (Function2) task.callback;
        String id = task.resourceId;
        String path = task.resourcePath;
        TraceLogger.begin("GameResourceProvider$download$2@b1e9.onStart$1L");
        if (cb != null) {
            // Start passes only the id and path. Neither job filters throwables, so one from the
            // callback propagates and skips TraceLogger.end.
            cb.invoke(id, path);
        }
        TraceLogger.end("GameResourceProvider$download$2@b1e9.onStart$1L");
    }

    @Override
    public String toString() {
        return this.taskType + "_" + super.toString();
    }
}
