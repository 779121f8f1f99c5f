/*
 * Resumes AimeCustomizeViewModelV2.handleFreeStyle after it suspends. Each invokeSuspend stores
 * the delivered result, flags label with its sign bit and re-enters the method with itself as
 * continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.AimeCustomizeViewModelV2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.AimeCustomizeViewModelV2", f = "AimeCustomizeViewModelV2.kt", l = {535, 537}, m = "handleFreeStyle")
public final class HandleFreeStyleContinuation extends SuspendContinuationBase {
    // combiner through styleSource are never set in this class; they sit on the continuation so
    // their values survive between calls.
    public Combiner3 combiner;
    public Function0 onCancel;
    public Function2 onFailure;
    public Function2 onPageLoaded;
    public Object payload;
    public Combiner4 styleSource;
    public int label;
    public Object result;
    public final AimeCustomizeViewModelV2 viewModel;

    public HandleFreeStyleContinuation(AimeCustomizeViewModelV2 viewModel, SuspendContinuation<? super HandleFreeStyleContinuation> completion) {
        super((SuspendContinuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AimeCustomizeViewModelV2@83ed.handleFreeStyle$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The six nulls fill handleFreeStyle's six ordinary parameters; the last argument is this
        // continuation, and the method's return value is handed back untouched.
        Object returned = viewModel.handleFreeStyle(
            null, null, null, null, null, null, this);
        TraceLogger.end("AimeCustomizeViewModelV2@83ed.handleFreeStyle$1");
        return returned;
    }
}
