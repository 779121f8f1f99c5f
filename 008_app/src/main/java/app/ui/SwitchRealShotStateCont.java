/*
 * Holds the suspended state of switchRealShotState. When resumed, it re-enters that method with
 * itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.greenscreen.impl.TTGreenScreenFuncProvider", f = "TTGreenScreenFuncProvider.kt", l = {633, 635}, m = "switchRealShotState")
public final class SwitchRealShotStateCont extends ContinuationImpl {
    public long J$0;
    public Object L$0;
    public int label;
    public final TTGreenScreenFuncProvider this$0;

    public SwitchRealShotStateCont(TTGreenScreenFuncProvider tTGreenScreenFuncProvider, Continuation<? super SwitchRealShotStateCont> continuation) {
        super(continuation);
        this.this$0 = tTGreenScreenFuncProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTGreenScreenFuncProvider@4094.switchRealShotState$1");
        // The resumed value is stored in L$0.
        this.L$0 = obj;
        // The sign bit marks this as a resumed frame that switchRealShotState must reuse.
        this.label |= Integer.MIN_VALUE;
        // Here the continuation is passed before the boolean, unlike the other re-entry calls in
        // these classes.
        Object obj1 = this.this$0.switchRealShotState(0L, this, false);
        TraceLogger.end("TTGreenScreenFuncProvider@4094.switchRealShotState$1");
        return obj1;
    }
}
