/*
 * Resumes the run step of UpdateAutoCutDraftTask2: it stores the resumed value in state, flags the
 * frame as resumed and re-enters run with this frame inside a trace section.
 */
package app.ui;

public final class UpdateAutoCutDraftRunState extends ContinuationImpl {

    public final UpdateAutoCutDraftTask2 task;
    public int label;
    public Object state;
    public Object result;

    public UpdateAutoCutDraftRunState(UpdateAutoCutDraftTask2 updateAutoCutDraftTask2, Continuation<? super UpdateAutoCutDraftRunState> continuation) {
        super((Continuation) continuation);
        this.task = updateAutoCutDraftTask2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UpdateAutoCutDraftAbsTask@4bed.run$1");
        // The resumed value is kept in state; result is not written by this method.
        this.state = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.task.run(null, this);
        TraceLogger.end("UpdateAutoCutDraftAbsTask@4bed.run$1");
        return value;
    }
}
