/*
 * Keeps the suspended state of LanguageModelTask.resolveEngine across its suspension points. label
 * records the resume point, and result receives the value passed on each resumption.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ml.tars.task.LanguageModelTask", f = "LanguageModelTask.kt", l = {167, 174}, m = "resolveRuntimeEngine")
public final class ResolveRuntimeEngineContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LanguageModelTask owner;

    public ResolveRuntimeEngineContinuation(LanguageModelTask owner, Continuation<? super ResolveRuntimeEngineContinuation> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LanguageModelTask@fc90.resolveRuntimeEngine$1");
        this.result = obj;
        // Setting the sign bit marks this frame as resumed, so resolveEngine continues from label
        // with this object instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.resolveEngine(this);
        TraceLogger.end("LanguageModelTask@fc90.resolveRuntimeEngine$1");
        return result;
    }
}
