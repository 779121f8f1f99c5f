/*
 * Keeps the suspended state of LanguageModelTask.processNode across its suspension points. label
 * records the resume point, and model and result carry values between steps.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ml.tars.task.LanguageModelTask", f = "LanguageModelTask.kt", l = {54, 56, 57, 58}, m = "forwardSingle")
public final class ForwardSingleContinuation extends ContinuationImpl {
    public ChainNode model;
    public Object result;
    public Object input;
    public int label;
    public final LanguageModelTask owner;

    public ForwardSingleContinuation(LanguageModelTask owner, Continuation<? super ForwardSingleContinuation> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LanguageModelTask@fc90.forwardSingle$1");
        // On this path the resumed value lands in input, not result.
        this.input = obj;
        // The sign bit marks this frame as resumed, so processNode continues from label.
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.processNode(null, this);
        TraceLogger.end("LanguageModelTask@fc90.forwardSingle$1");
        return result;
    }
}
