/*
 * Suspended state for updateGreenScreenMetaData on TTGreenScreenFuncProvider. When resumed,
 * invokeSuspend calls that method again and passes this object, so the update continues from the
 * step it had reached.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.greenscreen.impl.TTGreenScreenFuncProvider", f = "TTGreenScreenFuncProvider.kt", l = {467, 468}, m = "updateGreenScreenMetaData")
public final class UpdateMetaDataCont extends ContinuationImpl {
    public boolean Z$0;
    public long J$0;
    public Object L$0;
    public Object L$1;
    public int label;
    public final TTGreenScreenFuncProvider this$0;

    public UpdateMetaDataCont(TTGreenScreenFuncProvider tTGreenScreenFuncProvider, Continuation<? super UpdateMetaDataCont> continuation) {
        super(continuation);
        this.this$0 = tTGreenScreenFuncProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTGreenScreenFuncProvider@4094.updateGreenScreenMetaData$1");
        // The resumed value is kept in L$1 before re-entry.
        this.L$1 = obj;
        // OR-ing in Integer.MIN_VALUE flags the resume, so updateGreenScreenMetaData reuses this
        // frame.
        this.label |= Integer.MIN_VALUE;
        Object obj1 = this.this$0.updateGreenScreenMetaData(0L, null, false, this);
        TraceLogger.end("TTGreenScreenFuncProvider@4094.updateGreenScreenMetaData$1");
        return obj1;
    }
}
