/*
 * Settles a preload's result holder once the underlying task finishes, inside a trace section that
 * opens at the start of then and closes just before Unit is returned. A usable result is passed
 * straight to the holder. On any other outcome the acquired task is handed back to
 * ChunkPreloadManager for the request key, and the holder receives an error instead.
 * MainThreadPoster5.post() is called on both paths.
 */
package app.ui;

import kotlin.Unit;

import tasks.MediaAction;

public final class ChunkPreloadDeferredTask<TTaskResult, TContinuationResult> implements TaskContinuation {

    public final PreloadRequestKey<Object> domain;
    public final PreloadAcquireResult<Object> acquireResult;
    public final MediaAction<ApiResult2<Object>> resultHolder;
    public final String errorMessage;
    public final String key;
    public final LongRef startTimeRef;
    public final long returnTime;

    @Override
    public final Object then(TaskExecutor task) {
        TraceLogger.begin("ChunkPreloadDeferredManager@81a.preloadTaskDirect$2$1");

        long requestTime = System.currentTimeMillis();

        // Success needs all three checks: the task must not have faulted, must not have been
        // cancelled, and must have returned a non-null result; a null result takes the failure
        // path.
        boolean hasResult = !task.isFaulted() && !task.isCancelled() && task.getResult() != null;
        if (!hasResult) {
            ChunkPreloadManager manager = ChunkPreloadManager.INSTANCE;
            PreloadRequestKey<Object> requestKey = domain;
            TaskExecutor<ApiResult2<Object>> acquireTask = acquireResult.task;
            manager.getClass();
            // Release happens before the error is set, so the acquired task is returned to the
            // manager on every unsuccessful outcome.
            ChunkPreloadManager.releasePreload(requestKey, acquireTask);
            Exception error = task.getError();
            // A cancelled or null-result task may carry no error, so the stored message is wrapped
            // in a new Exception; this way the holder always gets a non-null error.
            resultHolder.setError(error != null ? error : new Exception(errorMessage));
        } else {
            ((MediaAction) resultHolder).setResult(task.getResult());
        }

        new TaskDoneLogMessage(domain, key, task, hasResult, requestTime, startTimeRef, returnTime);
        MainThreadPoster5.post();
        Unit unit = Unit.INSTANCE;

        TraceLogger.end("ChunkPreloadDeferredManager@81a.preloadTaskDirect$2$1");
        return unit;
    }

    public ChunkPreloadDeferredTask(PreloadRequestKey<Object> domain,
            PreloadAcquireResult<Object> acquireResult, MediaAction<ApiResult2<Object>> resultHolder,
            String errorMessage, String key, LongRef startTimeRef, long returnTime) {
        this.domain = domain;
        this.acquireResult = acquireResult;
        this.resultHolder = resultHolder;
        this.errorMessage = errorMessage;
        this.key = key;
        this.startTimeRef = startTimeRef;
        this.returnTime = returnTime;
    }
}
