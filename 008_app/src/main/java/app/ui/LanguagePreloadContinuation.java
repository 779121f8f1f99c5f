/*
 * Keeps the suspended state of LanguageModelTask.preloadResource across its suspension points.
 * label records the resume point, result receives the resumed value, and model holds a
 * DataCallback between steps.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ml.tars.task.LanguageModelTask", f = "LanguageModelTask.kt", l = {131, 138, 146}, m = "preloadIntoMemory")
public final class LanguagePreloadContinuation extends ContinuationImpl {
    public DataCallback model;
    public Object result;
    public int label;
    public final LanguageModelTask owner;

    public LanguagePreloadContinuation(LanguageModelTask owner, Continuation<? super LanguagePreloadContinuation> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LanguageModelTask@fc90.preloadIntoMemory$1");
        this.result = obj;
        // The sign bit marks this frame as resumed, so preloadResource continues from label with
        // the saved DataCallback.
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.preloadResource(null, this);
        TraceLogger.end("LanguageModelTask@fc90.preloadIntoMemory$1");
        return result;
    }
}
