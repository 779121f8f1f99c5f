/*
 * Keeps the suspended state of checkGreenScreenUnique. When it is resumed, it hands itself back to
 * that method so the check can continue.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.greenscreen.impl.TTGreenScreenFuncProvider", f = "TTGreenScreenFuncProvider.kt", l = 644, m = "checkGreenScreenUnique")
public final class CheckUniqueCont extends ContinuationImpl {
    public boolean Z$0;
    public Object L$0;
    public int label;
    public final TTGreenScreenFuncProvider this$0;

    public CheckUniqueCont(TTGreenScreenFuncProvider tTGreenScreenFuncProvider, Continuation<? super CheckUniqueCont> continuation) {
        super(continuation);
        this.this$0 = tTGreenScreenFuncProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTGreenScreenFuncProvider@4094.checkGreenScreenUnique$1");
        // The resumed value is saved in L$0.
        this.L$0 = obj;
        // The sign bit marks the frame as resumed, so checkGreenScreenUnique does not wrap it
        // again.
        this.label |= Integer.MIN_VALUE;
        Object obj1 = this.this$0.checkGreenScreenUnique(null, this);
        TraceLogger.end("TTGreenScreenFuncProvider@4094.checkGreenScreenUnique$1");
        return obj1;
    }
}
