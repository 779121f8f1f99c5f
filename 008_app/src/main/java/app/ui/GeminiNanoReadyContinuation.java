/*
 * Keeps the suspended state of LanguageModelTask.isGeminiNanoReady. label records the resume
 * point, and result receives the value passed on resumption.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ml.tars.task.LanguageModelTask", f = "LanguageModelTask.kt", l = 190, m = "isGeminiNanoReady")
public final class GeminiNanoReadyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LanguageModelTask owner;

    public GeminiNanoReadyContinuation(LanguageModelTask owner, Continuation<? super GeminiNanoReadyContinuation> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LanguageModelTask@fc90.isGeminiNanoReady$1");
        this.result = obj;
        // Setting the sign bit marks this frame as resumed, so isGeminiNanoReady continues from
        // label with this object instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.isGeminiNanoReady(this);
        TraceLogger.end("LanguageModelTask@fc90.isGeminiNanoReady$1");
        return result;
    }
}
