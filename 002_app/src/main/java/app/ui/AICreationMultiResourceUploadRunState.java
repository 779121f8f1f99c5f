/*
 * Resumes the multi-resource upload task's run step: the resumed value is stored in state, the
 * frame is flagged as resumed and run is re-entered with this frame inside a trace section.
 */
package app.ui;

public final class AICreationMultiResourceUploadRunState extends ContinuationImpl {

    public final AICreationMultiResourceUploadTask task;
    public int label;
    public Object uploads;
    public Object input;
    public Object state;
    public Object result;

    public AICreationMultiResourceUploadRunState(AICreationMultiResourceUploadTask aICreationMultiResourceUploadTask, Continuation<? super AICreationMultiResourceUploadRunState> continuation) {
        super((Continuation) continuation);
        this.task = aICreationMultiResourceUploadTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationMultiResourceUploadTask@a170.run$1");
        // The resumed value goes into state; uploads, input and result are not set by this method.
        this.state = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.task.run(null, this);
        TraceLogger.end("AICreationMultiResourceUploadTask@a170.run$1");
        return value;
    }
}
