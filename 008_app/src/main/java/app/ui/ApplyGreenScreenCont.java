/*
 * Holds the suspended state of applyGreenScreen on TTGreenScreenFuncProvider. When resumed,
 * invokeSuspend calls applyGreenScreen again and passes itself, so the method can continue from
 * its saved step.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.greenscreen.impl.TTGreenScreenFuncProvider", f = "TTGreenScreenFuncProvider.kt", l = {135, 171}, m = "applyGreenScreen")
public final class ApplyGreenScreenCont extends ContinuationImpl {
    public Object L$0;
    public Effect L$1;
    public Object L$2;
    public int label;
    public final TTGreenScreenFuncProvider this$0;

    public ApplyGreenScreenCont(TTGreenScreenFuncProvider tTGreenScreenFuncProvider, Continuation<? super ApplyGreenScreenCont> continuation) {
        super(continuation);
        this.this$0 = tTGreenScreenFuncProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTGreenScreenFuncProvider@4094.applyGreenScreen$1");
        // The resumed value is kept in L$2 before re-entry.
        this.L$2 = obj;
        // Setting the sign bit marks this object as a resumed continuation, so applyGreenScreen
        // reuses it instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        Object obj1 = this.this$0.applyGreenScreen(null, null, this);
        TraceLogger.end("TTGreenScreenFuncProvider@4094.applyGreenScreen$1");
        return obj1;
    }
}
