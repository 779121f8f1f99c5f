/*
 * Holds the suspended state of createAdjustFeature and re-enters that function when the coroutine
 * resumes, with trace markers around the call.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.filteradjust.AdjustPanelUtilExtKt", f = "AdjustPanelUtilExt.kt", l = {361, 362, 363}, m = "createAdjustFeature")
public final class CreateAdjustFeatureContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    // Effect value stored on this continuation so that it survives between suspensions of
    // createAdjustFeature.
    public Effect effect;

    public CreateAdjustFeatureContinuation(Continuation<? super CreateAdjustFeatureContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AdjustPanelUtilExtKt@cd4.createAdjustFeature$1");
        this.result = obj;
        // The sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation lets the function see the set sign bit and continue from the
        // step recorded in label instead of starting over.
        Object value = AdjustPanelUtilExtKt.createAdjustFeature(this);
        TraceLogger.end("AdjustPanelUtilExtKt@cd4.createAdjustFeature$1");
        return value;
    }
}
