/*
 * Resumes AiLiveI2vTask's run step: it stores the resumed value, flags the frame as resumed and
 * re-enters execute with this frame, bracketed by trace begin and end.
 */
package app.ui;

public final class AILiveI2VRunState extends ContinuationImpl {

    public final AiLiveI2vTask task;
    public TaskRequest outerTask;
    public int label;
    public Object result;

    public AILiveI2VRunState(AiLiveI2vTask aiLiveI2vTask, Continuation<? super AILiveI2VRunState> continuation) {
        super((Continuation) continuation);
        this.task = aiLiveI2vTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AILiveI2VTask@dffe.run$1");
        this.result = obj;
        // The sign bit marks a resumption while the step label stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        Object value = this.task.execute(null, this);
        TraceLogger.end("AILiveI2VTask@dffe.run$1");
        return value;
    }
}
