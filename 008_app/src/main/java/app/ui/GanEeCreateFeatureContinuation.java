/*
 * Holds the suspended state of GanViewModel.eeCreateFeature and, on resume, re-enters it through
 * the stored model, with begin and end trace markers.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanViewModel", f = "GanViewModel.kt", l = 383, m = "eeCreateFeature")
public final class GanEeCreateFeatureContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GanViewModel model;

    public GanEeCreateFeatureContinuation(GanViewModel viewModel, Continuation<? super GanEeCreateFeatureContinuation> continuation) {
        super((Continuation) continuation);
        this.model = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GanViewModel@586e.eeCreateFeature$1");
        this.result = obj;
        // With the sign bit set, eeCreateFeature treats this call as a resume and continues from
        // the step stored in label.
        this.label |= Integer.MIN_VALUE;
        // The returned value is either the final result or the suspended marker, and it is passed
        // straight back.
        Object value = this.model.eeCreateFeature(null, null, this);
        TraceLogger.end("GanViewModel@586e.eeCreateFeature$1");
        return value;
    }
}
