package app.ui;

/**
 * Resume frame for shotScreen, which has two suspension points. label tells captureScreen which
 * one to continue from.
 */
@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectI2ILoadingComponent", f = "AIEffectI2ILoadingComponent.kt", l = {166, 167}, m = "shotScreen")
public final class ShotScreenContinuation extends ContinuationImpl {
    public Object result;
    public Object result2;
    public int label;
    public final I2ILoadingComponent owner;

    public ShotScreenContinuation(I2ILoadingComponent owner, Continuation<? super ShotScreenContinuation> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("AIEffectI2ILoadingComponent@5889.shotScreen$1");
        this.result2 = result;
        // The sign bit marks a resumption, so captureScreen reuses this frame instead of building
        // a new one.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.captureScreen(this);
        TraceLogger.endSection("AIEffectI2ILoadingComponent@5889.shotScreen$1");
        return r;
    }
}
