/*
 * State object for the suspending changeTrackingType call, which can suspend at several points.
 * invokeSuspend re-enters changeTrackingType with this object, so the saved step and values decide
 * where execution picks up.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.greenscreen.impl.TTGreenScreenFuncProvider", f = "TTGreenScreenFuncProvider.kt", l = {214, 215, 216, 217, 219, 221}, m = "changeTrackingType")
public final class ChangeTrackingTypeCont extends ContinuationImpl {
    public long J$0;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int label;
    public final TTGreenScreenFuncProvider this$0;

    public ChangeTrackingTypeCont(TTGreenScreenFuncProvider tTGreenScreenFuncProvider, Continuation<? super ChangeTrackingTypeCont> continuation) {
        super(continuation);
        this.this$0 = tTGreenScreenFuncProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTGreenScreenFuncProvider@4094.changeTrackingType$1");
        // The value the coroutine resumed with is stored in L$3 ahead of re-entry.
        this.L$3 = obj;
        // OR-ing in Integer.MIN_VALUE flags a resume, so changeTrackingType reuses this frame and
        // does not build a fresh one.
        this.label |= Integer.MIN_VALUE;
        Object obj1 = this.this$0.changeTrackingType(0L, null, this);
        TraceLogger.end("TTGreenScreenFuncProvider@4094.changeTrackingType$1");
        return obj1;
    }
}
