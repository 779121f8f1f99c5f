/*
 * Holds the suspended state of updateAdjustEnableState and re-enters it on resume, with trace
 * markers around the call.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.filteradjust.AdjustPanelUtilExtKt", f = "AdjustPanelUtilExt.kt", l = 344, m = "updateAdjustEnableState")
public final class UpdateAdjustEnableStateContinuation extends ContinuationImpl {
    public Object owner;
    public int label;

    public UpdateAdjustEnableStateContinuation(Continuation<? super UpdateAdjustEnableStateContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AdjustPanelUtilExtKt@cd4.updateAdjustEnableState$1");
        // The resumed value is stored in owner, the only field this continuation has for it.
        this.owner = obj;
        this.label |= Integer.MIN_VALUE;
        // The call passes this continuation, so the function resumes from the step in label. It
        // returns either the result or the suspended marker.
        Object value = AdjustPanelUtilExtKt.updateAdjustEnableState(null, null, false, this);
        TraceLogger.end("AdjustPanelUtilExtKt@cd4.updateAdjustEnableState$1");
        return value;
    }
}
