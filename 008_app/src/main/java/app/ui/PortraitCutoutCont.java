/*
 * State object for the suspending portraitCutout call. It keeps the provider and working values,
 * and re-enters portraitCutout with itself when resumed so the cutout continues from its saved
 * step.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.greenscreen.impl.TTGreenScreenFuncProvider", f = "TTGreenScreenFuncProvider.kt", l = 570, m = "portraitCutout")
public final class PortraitCutoutCont extends ContinuationImpl {
    public boolean Z$0;
    public boolean Z$1;
    public Object L$0;
    public Object L$1;
    public int label;
    public final TTGreenScreenFuncProvider this$0;

    public PortraitCutoutCont(TTGreenScreenFuncProvider tTGreenScreenFuncProvider, Continuation<? super PortraitCutoutCont> continuation) {
        super(continuation);
        this.this$0 = tTGreenScreenFuncProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTGreenScreenFuncProvider@4094.portraitCutout$1");
        // The resumed value is saved in L$1.
        this.L$1 = obj;
        // The sign bit tells portraitCutout that this frame is its own resumed continuation.
        this.label |= Integer.MIN_VALUE;
        Object obj1 = this.this$0.portraitCutout(0L, false, false, this);
        TraceLogger.end("TTGreenScreenFuncProvider@4094.portraitCutout$1");
        return obj1;
    }
}
