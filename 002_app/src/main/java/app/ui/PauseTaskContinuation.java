/*
 * Holds the state of one suspended call to the task queue's pauseTaskProcessing: the PauseLock
 * kept across the suspension in L$0, the resume value, and the label.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.api.component.idlepreload.CommerceIDLEPreloadModule", f = "CommerceIDLEPreloadModule.kt", l = {284}, m = "pauseTaskProcessing")
public final class PauseTaskContinuation extends ContinuationImpl {
    public PauseLock L$0;
    public Object result;
    public int label;
    public final IdlePreloadTaskQueue taskQueue;

    public PauseTaskContinuation(IdlePreloadTaskQueue idlePreloadTaskQueue, Continuation<? super PauseTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.taskQueue = idlePreloadTaskQueue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommerceIDLEPreloadModule@18dd.pauseTaskProcessing$1");
        this.result = obj;
        // sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // Calls pauseTaskProcessing again with this object, so that method reads the stored result
        // and label and continues from where it suspended.
        Object pauseResult = this.taskQueue.pauseTaskProcessing(this);
        TraceLogger.end("CommerceIDLEPreloadModule@18dd.pauseTaskProcessing$1");
        return pauseResult;
    }
}
