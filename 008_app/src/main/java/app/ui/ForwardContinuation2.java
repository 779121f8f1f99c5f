/*
 * Keeps the suspended state of LanguageModelTask.process. label records the resume point, result
 * receives the resumed value, and model holds a ChainNode across the suspension.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ml.tars.task.LanguageModelTask", f = "LanguageModelTask.kt", l = 47, m = "forward")
public final class ForwardContinuation2 extends ContinuationImpl {
    public ChainNode model;
    public Object result;
    public int label;
    public final LanguageModelTask owner;

    public ForwardContinuation2(LanguageModelTask owner, Continuation<? super ForwardContinuation2> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LanguageModelTask@fc90.forward$1");
        this.result = obj;
        // The sign bit marks this frame as resumed, so process continues from label using these
        // fields.
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.process(null, this);
        TraceLogger.end("LanguageModelTask@fc90.forward$1");
        return result;
    }
}
