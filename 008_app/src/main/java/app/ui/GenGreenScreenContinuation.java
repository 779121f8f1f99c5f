/*
 * Continuation for GreenScreenHelper.genGreenScreenVeParamsByBitmap. When resumed it stores the
 * incoming result, sets the sign bit of label and calls that method again inside a trace section.
 * The call passes nulls for the first three arguments and itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.data.PlDataBean;

/**
 * GenGreenScreenContinuation - Continuation for suspend call.
 */
@CoroutineDebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.edithint.TTGreenScreenHelperV1", f = "TTGreenScreenHelperV1.kt", l = {112}, m = "genGreenScreenVeParamsByBitmap")
public final class GenGreenScreenContinuation extends ContinuationImpl {
    // bitmapState, plDataBean and secondState through fifthState are not written in this class.
    // Only resultValue and label are set here.
    public Object bitmapState;
    public PlDataBean plDataBean;
    public Object secondState;
    public Object thirdState;
    public Object fourthState;
    public Object fifthState;
    public Object resultValue;
    public int label;
    public final GreenScreenHelper outer;

    public GenGreenScreenContinuation(GreenScreenHelper outer, Continuation<? super GenGreenScreenContinuation> c) {
        super(c);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("TTGreenScreenHelperV1@b92c.genGreenScreenVeParamsByBitmap$1");
        resultValue = result;
        // The OR keeps the lower 31 bits of label intact and sets only the top bit.
        label |= Integer.MIN_VALUE;
        Object genGreenScreenVeParamsByBitmap = outer.genGreenScreenVeParamsByBitmap(null, null, null, this);
        TraceLogger.endSection("TTGreenScreenHelperV1@b92c.genGreenScreenVeParamsByBitmap$1");
        // Returns exactly what the re-entered method returned, unchanged.
        return genGreenScreenVeParamsByBitmap;
    }


}
