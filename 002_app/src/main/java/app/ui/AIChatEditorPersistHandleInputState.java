/*
 * Resumes the persist task's input-handling step: the resumed value is kept in result, the frame
 * is flagged as resumed and syncRecord is re-entered with this frame inside a trace section.
 */
package app.ui;

public final class AIChatEditorPersistHandleInputState extends ContinuationImpl {

    public final AiChatEditorPersistTask task;
    public int label;
    public Object result;

    public AIChatEditorPersistHandleInputState(AiChatEditorPersistTask aiChatEditorPersistTask, Continuation<? super AIChatEditorPersistHandleInputState> continuation) {
        super((Continuation) continuation);
        this.task = aiChatEditorPersistTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIChatEditorPersistTaskNleTask@66e5.handleInput$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.task.syncRecord(null, this);
        TraceLogger.end("AIChatEditorPersistTaskNleTask@66e5.handleInput$1");
        // Returns whatever syncRecord returns, its finished value or the suspended marker, once
        // the trace section is closed.
        return value;
    }
}
