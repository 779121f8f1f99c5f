/*
 * Resumes the persist task's run step by storing the resumed value in state, flagging the frame as
 * resumed and re-entering execute on the outer task within a trace section.
 */
package app.ui;

public final class AIChatEditorPersistRunState extends ContinuationImpl {

    public final AiChatEditorPersistTask outerTask;
    public int label;
    public Object state;
    public Object input;
    public Object result;

    public AIChatEditorPersistRunState(AiChatEditorPersistTask aiChatEditorPersistTask, Continuation<? super AIChatEditorPersistRunState> continuation) {
        super((Continuation) continuation);
        this.outerTask = aiChatEditorPersistTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIChatEditorPersistTaskNleTask@66e5.run$1");
        // The resumed value goes into state, not result; neither result nor input is written by
        // this method.
        this.state = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.outerTask.execute(null, this);
        TraceLogger.end("AIChatEditorPersistTaskNleTask@66e5.run$1");
        return value;
    }
}
