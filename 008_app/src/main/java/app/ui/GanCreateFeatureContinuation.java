/*
 * Holds the suspended state of GanViewModel.createFeature and resumes it through the model, with
 * trace begin and end markers around the call.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanViewModel", f = "GanViewModel.kt", l = 371, m = "createFeature")
public final class GanCreateFeatureContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * View model whose createFeature is re-entered on resume.
     */
    public final GanViewModel model;

    public GanCreateFeatureContinuation(GanViewModel viewModel, Continuation<? super GanCreateFeatureContinuation> continuation) {
        super((Continuation) continuation);
        this.model = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GanViewModel@586e.createFeature$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Hands createFeature's result, or the suspended marker when it suspends again, straight
        // back to the resuming caller.
        Object c = this.model.createFeature(null, null, this);
        TraceLogger.end("GanViewModel@586e.createFeature$1");
        return c;
    }
}
