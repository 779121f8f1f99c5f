/*
 * Carries the state of a suspended autoAlignCutout call across its suspension. On resumption it
 * re-enters autoAlignCutout on the same provider, with itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.greenscreen.impl.TTGreenScreenFuncProvider", f = "TTGreenScreenFuncProvider.kt", l = 608, m = "autoAlignCutout")
public final class AutoAlignCutoutCont extends ContinuationImpl {
    public boolean Z$0;
    public boolean Z$1;
    public Object L$0;
    public Object L$1;
    public int label;
    public final TTGreenScreenFuncProvider this$0;

    public AutoAlignCutoutCont(TTGreenScreenFuncProvider tTGreenScreenFuncProvider, Continuation<? super AutoAlignCutoutCont> continuation) {
        super(continuation);
        this.this$0 = tTGreenScreenFuncProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTGreenScreenFuncProvider@4094.autoAlignCutout$1");
        // The resumed value goes into L$1 so that it is in place when the method runs again.
        this.L$1 = obj;
        // The top bit tells autoAlignCutout that this is its own resumed frame and must not be
        // wrapped again.
        this.label |= Integer.MIN_VALUE;
        Object obj1 = this.this$0.autoAlignCutout(0L, false, false, this);
        TraceLogger.end("TTGreenScreenFuncProvider@4094.autoAlignCutout$1");
        return obj1;
    }
}
