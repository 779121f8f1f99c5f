/*
 * Continuation for the owner's getResultImagePath suspend method. On resume it saves the resumed
 * value in result, marks label and calls the method again with null and itself, inside a trace
 * section.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectI2ILoadingComponent", f = "AIEffectI2ILoadingComponent.kt", l = {183}, m = "getResultImagePath")
public final class GetResultImagePathContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final I2ILoadingComponent owner;

    public GetResultImagePathContinuation2(I2ILoadingComponent owner, Continuation<? super GetResultImagePathContinuation2> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("AIEffectI2ILoadingComponent@5889.getResultImagePath$1");
        this.result = result;
        // Setting label's sign bit before re-entry is the usual coroutine mark that this
        // continuation is being resumed, not created fresh.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.getResultImagePath(null, this);
        TraceLogger.endSection("AIEffectI2ILoadingComponent@5889.getResultImagePath$1");
        return r;
    }
}
