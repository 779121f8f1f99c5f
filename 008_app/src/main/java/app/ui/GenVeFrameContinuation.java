/*
 * Continuation for GreenScreenHelper.genVeFrame. Each resume stores the result, sets the sign bit
 * of label and re-enters genVeFrame with three null arguments and this object. The call is traced
 * by TraceLogger.
 */
package app.ui;

/**
 * GenVeFrameContinuation - Continuation for suspend call.
 */
@CoroutineDebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.edithint.TTGreenScreenHelperV1", f = "TTGreenScreenHelperV1.kt", l = {126, 133}, m = "genVeFrame")
public final class GenVeFrameContinuation extends ContinuationImpl {
    public ImageItem2 frameState;
    public Object result;
    public int label;
    public final GreenScreenHelper outer;

    public GenVeFrameContinuation(GreenScreenHelper outer, Continuation<? super GenVeFrameContinuation> c) {
        super(c);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("TTGreenScreenHelperV1@b92c.genVeFrame$1");
        this.result = result;
        // Only the top bit changes, and the lower bits of label are kept across the call.
        label |= Integer.MIN_VALUE;
        Object genVeFrame = outer.genVeFrame(null, null, null, this);
        TraceLogger.endSection("TTGreenScreenHelperV1@b92c.genVeFrame$1");
        return genVeFrame;
    }


}
