/*
 * Suspended state for getPrefabByTrackingType on TTGreenScreenDataResProvider. On each resumption
 * it re-enters that method with itself, so the lookup continues from the step it reached.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.greenscreen.impl.TTGreenScreenDataResProvider", f = "TTGreenScreenDataResProvider.kt", l = {75, 87}, m = "getPrefabByTrackingType")
public final class PrefabByTrackingTypeCont extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public final TTGreenScreenDataResProvider this$0;

    public PrefabByTrackingTypeCont(TTGreenScreenDataResProvider tTGreenScreenDataResProvider, Continuation<? super PrefabByTrackingTypeCont> continuation) {
        super(continuation);
        this.this$0 = tTGreenScreenDataResProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTGreenScreenDataResProvider@2dc8.getPrefabByTrackingType$1");
        // The resumed value is kept in L$1.
        this.L$1 = obj;
        // Setting the sign bit makes getPrefabByTrackingType treat this as its own resumed
        // continuation.
        this.label |= Integer.MIN_VALUE;
        Object obj1 = this.this$0.getPrefabByTrackingType(null, this);
        TraceLogger.end("TTGreenScreenDataResProvider@2dc8.getPrefabByTrackingType$1");
        return obj1;
    }
}
