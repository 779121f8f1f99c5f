/*
 * Holds the suspended state of updateAdjustUiAnnotation and re-enters it on resume, with trace
 * markers around the call.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.filteradjust.AdjustPanelUtilExtKt", f = "AdjustPanelUtilExt.kt", l = 330, m = "updateAdjustUiAnnotation")
public final class UpdateAdjustUiAnnotationContinuation extends ContinuationImpl {
    public Object owner;
    public int label;

    public UpdateAdjustUiAnnotationContinuation(Continuation<? super UpdateAdjustUiAnnotationContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AdjustPanelUtilExtKt@cd4.updateAdjustUiAnnotation$1");
        // The resumed value is stored in owner, the only field this continuation has for it.
        this.owner = obj;
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation makes the function continue from the step in label. It returns
        // either the result or the suspended marker.
        Object value = AdjustPanelUtilExtKt.updateAdjustUiAnnotation(null, null, 0.0f, this);
        TraceLogger.end("AdjustPanelUtilExtKt@cd4.updateAdjustUiAnnotation$1");
        return value;
    }
}
