/*
 * Holds the suspended state of EffectImgCreatorVEUtils.renderImageAsyncNLE. invokeSuspend records
 * the delivered result, marks label, and re-enters renderImageAsyncNLE with itself. Whatever that
 * call returns, a suspended marker or a value, goes back unchanged, with no Result2 boxing.
 */
package app.ui;

// renderImageAsyncNLE 的挂起续体
@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.utils.EffectImgCreatorVEUtils", f = "EffectImgCreatorVEUtils.kt", l = 120, m = "renderImageAsyncNLE")
public final class RenderImageContinuation extends ContinuationImpl {
    public long J$0;
    public ImageRenderState L$0;
    public Object result;
    public int label;
    public final EffectImgCreatorVEUtils this$0;

    public RenderImageContinuation(EffectImgCreatorVEUtils effectImgCreatorVEUtils, Continuation<? super RenderImageContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = effectImgCreatorVEUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object asyncInstance;
        TraceLogger.beginSection("EffectImgCreatorVEUtils@fa0a.renderImageAsyncNLE$1");
        this.result = obj;
        // OR sets the sign bit of label and keeps whatever lower bits it already holds.
        this.label |= Integer.MIN_VALUE;
        asyncInstance = this.this$0.renderImageAsyncNLE(null, this);
        TraceLogger.endSection("EffectImgCreatorVEUtils@fa0a.renderImageAsyncNLE$1");
        return asyncInstance;
    }
}
