/*
 * Resumes AiLiveI2vTask's begin step by storing the resumed value, flagging the frame as resumed
 * and re-entering startTask inside a named trace section.
 */
package app.ui;

public final class AILiveI2VBeginTaskState extends ContinuationImpl {

    public final AiLiveI2vTask task;
    public int label;
    public Object result;

    public AILiveI2VBeginTaskState(AiLiveI2vTask aiLiveI2vTask, Continuation<? super AILiveI2VBeginTaskState> continuation) {
        super((Continuation) continuation);
        this.task = aiLiveI2vTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AILiveI2VTask@dffe.beginTask$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // startTask takes this frame as its only argument.
        Object value = this.task.startTask(this);
        TraceLogger.end("AILiveI2VTask@dffe.beginTask$1");
        return value;
    }
}
