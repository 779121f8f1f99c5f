/*
 * Holds the state of a suspended prepareGreenScreenByTrackingTypeInner call. When resumed,
 * invokeSuspend calls that method again and passes this object, so preparation continues from its
 * saved step with the values kept here.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.greenscreen.impl.TTGreenScreenDataResProvider", f = "TTGreenScreenDataResProvider.kt", l = {134, 150}, m = "prepareGreenScreenByTrackingTypeInner")
public final class PrepareByTrackingTypeCont extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public final TTGreenScreenDataResProvider this$0;

    public PrepareByTrackingTypeCont(TTGreenScreenDataResProvider tTGreenScreenDataResProvider, Continuation<? super PrepareByTrackingTypeCont> continuation) {
        super(continuation);
        this.this$0 = tTGreenScreenDataResProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTGreenScreenDataResProvider@2dc8.prepareGreenScreenByTrackingTypeInner$1");
        // The resumed value goes into L$1 before re-entry.
        this.L$1 = obj;
        // The top bit flags a resume, so the method reuses this frame instead of wrapping it.
        this.label |= Integer.MIN_VALUE;
        Object obj1 = this.this$0.prepareGreenScreenByTrackingTypeInner(null, this);
        TraceLogger.end("TTGreenScreenDataResProvider@2dc8.prepareGreenScreenByTrackingTypeInner$1");
        return obj1;
    }
}
