/*
 * Resumes the post-process task's begin step: it keeps the resumed value, flags the frame as
 * resumed and calls reportStartedState again with this frame, bracketed by trace calls.
 */
package app.ui;

public final class AIChatEditorPostProcessBeginState extends ContinuationImpl {

    public final AiChatNlePostProcessTask task;
    public int label;
    public Object result;

    public AIChatEditorPostProcessBeginState(AiChatNlePostProcessTask aiChatNlePostProcessTask, Continuation<? super AIChatEditorPostProcessBeginState> continuation) {
        super((Continuation) continuation);
        this.task = aiChatNlePostProcessTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIChatEditorNLEPostProcessTask@74dd.beginTask$1");
        this.result = obj;
        // The set sign bit leaves label negative, which is how the Kotlin continuation convention
        // tells a resumed frame from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object value = this.task.reportStartedState(null, null, this);
        TraceLogger.end("AIChatEditorNLEPostProcessTask@74dd.beginTask$1");
        return value;
    }
}
