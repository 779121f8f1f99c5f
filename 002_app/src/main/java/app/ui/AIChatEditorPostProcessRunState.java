/*
 * Resumes the post-process task's run step: the resumed value is kept in input, the frame is
 * flagged as resumed and runTask is re-entered with this frame inside a trace section.
 */
package app.ui;

public final class AIChatEditorPostProcessRunState extends ContinuationImpl {

    public final AiChatNlePostProcessTask task;
    public Object input;
    public TaskRequest outerTask;
    public int label;
    public Object result;

    public AIChatEditorPostProcessRunState(AiChatNlePostProcessTask aiChatNlePostProcessTask, Continuation<? super AIChatEditorPostProcessRunState> continuation) {
        super((Continuation) continuation);
        this.task = aiChatNlePostProcessTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIChatEditorNLEPostProcessTask@74dd.run$1");
        // Here the resumed value lands in input; result and outerTask are not touched by this
        // method.
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.task.runTask(null, this);
        TraceLogger.end("AIChatEditorNLEPostProcessTask@74dd.run$1");
        return value;
    }
}
