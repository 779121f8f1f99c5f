/*
 * Holds the suspended state of getPortraitCutoutDefaultPlaceHolder. Resuming re-enters that method
 * with this object, so the lookup continues from where it stopped.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.greenscreen.impl.TTGreenScreenFuncProvider", f = "TTGreenScreenFuncProvider.kt", l = 690, m = "getPortraitCutoutDefaultPlaceHolder")
public final class PortraitPlaceHolderCont extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final TTGreenScreenFuncProvider this$0;

    public PortraitPlaceHolderCont(TTGreenScreenFuncProvider tTGreenScreenFuncProvider, Continuation<? super PortraitPlaceHolderCont> continuation) {
        super(continuation);
        this.this$0 = tTGreenScreenFuncProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTGreenScreenFuncProvider@4094.getPortraitCutoutDefaultPlaceHolder$1");
        // The resumed value is stored in L$0 ahead of re-entry.
        this.L$0 = obj;
        // OR-ing in the top bit marks a resume, so the method reuses this frame and does not
        // allocate a new continuation.
        this.label |= Integer.MIN_VALUE;
        Object obj1 = this.this$0.getPortraitCutoutDefaultPlaceHolder(null, this);
        TraceLogger.end("TTGreenScreenFuncProvider@4094.getPortraitCutoutDefaultPlaceHolder$1");
        return obj1;
    }
}
