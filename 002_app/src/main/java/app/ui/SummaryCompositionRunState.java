/*
 * Resumes SummaryCompositionTask's run step: it stores the resumed value in result, flags the
 * frame as resumed and re-enters run with this frame inside a named trace section.
 */
package app.ui;

public final class SummaryCompositionRunState extends ContinuationImpl {

    public final SummaryCompositionTask task;
    public int label$0;
    public Object result;
    public TaskRequest outerTask;

    public SummaryCompositionRunState(SummaryCompositionTask summaryCompositionTask, Continuation<? super SummaryCompositionRunState> continuation) {
        super((Continuation) continuation);
        this.task = summaryCompositionTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SummaryCompositionTask@31ac.run$1");
        this.result = obj;
        // The step label lives in label$0 in this class, and its sign bit marks the resumption.
        this.label$0 |= Integer.MIN_VALUE;
        Object value = this.task.run(null, this);
        TraceLogger.end("SummaryCompositionTask@31ac.run$1");
        return value;
    }
}
