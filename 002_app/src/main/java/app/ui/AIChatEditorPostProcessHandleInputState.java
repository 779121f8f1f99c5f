/*
 * Resumes the post-process task's input-handling step by recording the resumed value, flagging the
 * frame as resumed and re-entering prepareSnapshot with this frame between trace begin and end.
 */
package app.ui;

public final class AIChatEditorPostProcessHandleInputState extends ContinuationImpl {
    public final AiChatNlePostProcessTask task;
    public int label;
    public Object result;

    public AIChatEditorPostProcessHandleInputState(AiChatNlePostProcessTask aiChatNlePostProcessTask, Continuation<? super AIChatEditorPostProcessHandleInputState> continuation) {
        super((Continuation) continuation);
        this.task = aiChatNlePostProcessTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIChatEditorNLEPostProcessTask@74dd.handleInput$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // prepareSnapshot receives this frame as its continuation, and its outcome is returned
        // unchanged to whoever resumed the frame.
        Object value = this.task.prepareSnapshot(null, this);
        TraceLogger.end("AIChatEditorNLEPostProcessTask@74dd.handleInput$1");
        return value;
    }
}
