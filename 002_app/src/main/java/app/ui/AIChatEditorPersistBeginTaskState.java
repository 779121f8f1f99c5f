/*
 * Resumes the persist task's begin step: it stores the resumed value, flags this frame as resumed
 * and re-enters markStarted inside a named trace section.
 */
package app.ui;

public final class AIChatEditorPersistBeginTaskState extends ContinuationImpl {

    public final AiChatEditorPersistTask task;
    public int label;
    public Object result;

    public AIChatEditorPersistBeginTaskState(AiChatEditorPersistTask aiChatEditorPersistTask, Continuation<? super AIChatEditorPersistBeginTaskState> continuation) {
        super((Continuation) continuation);
        this.task = aiChatEditorPersistTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIChatEditorPersistTaskNleTask@66e5.beginTask$1");
        this.result = obj;
        // Under the Kotlin continuation convention, setting the sign bit of label marks this frame
        // as a resumption, so markStarted can reuse it rather than wrap a new one.
        this.label |= Integer.MIN_VALUE;
        Object value = this.task.markStarted(null, null, this);
        TraceLogger.end("AIChatEditorPersistTaskNleTask@66e5.beginTask$1");
        return value;
    }
}
