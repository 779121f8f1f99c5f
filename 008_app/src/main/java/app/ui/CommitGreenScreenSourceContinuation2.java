/*
 * Continuation for the owner's commitGreenScreenSource suspend method. On resume, invokeSuspend
 * saves the resumed value in result, marks label and calls that method again with itself. A trace
 * section named for the method wraps the call.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectI2ILoadingComponent", f = "AIEffectI2ILoadingComponent.kt", l = {494}, m = "commitGreenScreenSource")
public final class CommitGreenScreenSourceContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final I2ILoadingComponent owner;

    public CommitGreenScreenSourceContinuation2(I2ILoadingComponent owner, Continuation<? super CommitGreenScreenSourceContinuation2> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("AIEffectI2ILoadingComponent@5889.commitGreenScreenSource$1");
        this.result = result;
        // Setting label's sign bit before re-entry is the usual coroutine mark that this
        // continuation is being resumed, not created fresh.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.commitGreenScreenSource(this);
        TraceLogger.endSection("AIEffectI2ILoadingComponent@5889.commitGreenScreenSource$1");
        return r;
    }
}
