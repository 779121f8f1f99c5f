/*
 * Holds the state of one suspended call to the task queue's processNextTask. The ProcessLock, the
 * queue and a long value are kept across suspensions in L$0, L$1 and J$0, along with the resume
 * value and the label.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.api.component.idlepreload.CommerceIDLEPreloadModule", f = "CommerceIDLEPreloadModule.kt", l = {284, 211}, m = "processNextTask")
public final class ProcessNextTaskContinuation extends ContinuationImpl {
    public ProcessLock L$0;
    public IdlePreloadTaskQueue L$1;
    public long J$0;
    public Object result;
    public int label;
    public final IdlePreloadTaskQueue taskQueue;

    public ProcessNextTaskContinuation(IdlePreloadTaskQueue idlePreloadTaskQueue, Continuation<? super ProcessNextTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.taskQueue = idlePreloadTaskQueue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommerceIDLEPreloadModule@18dd.processNextTask$1");
        this.result = obj;
        // sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // Calls processNextTask again with this object, so that method reads the saved fields and
        // continues from where it suspended.
        Object processResult = this.taskQueue.processNextTask(this);
        TraceLogger.end("CommerceIDLEPreloadModule@18dd.processNextTask$1");
        return processResult;
    }
}
