/*
 * Coroutine continuation for the view model's ensureRequiredModelsAsync suspend call. When
 * resumed, it stores the incoming result, marks its label and re-enters ensureRequiredModels with
 * itself as the continuation.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel", f = "AIGESessionViewModel.kt", l = {4402}, m = "ensureRequiredModelsAsync-gIAlu-s")
public final class EnsureRequiredModelsContinuation extends ContinuationImpl {
    public Object result;
    public Object lastResult;
    public int label;
    public final AIGESessionViewModel model;

    public EnsureRequiredModelsContinuation(AIGESessionViewModel viewModel, Continuation<? super EnsureRequiredModelsContinuation> continuation) {
        super(continuation);
        this.model = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("AIGESessionViewModel@da8a.ensureRequiredModelsAsync$1");
        this.lastResult = obj;
        // Setting the sign bit of label tells the re-entered suspend function that it is being
        // resumed rather than called afresh.
        this.label |= Integer.MIN_VALUE;
        Object ensureResult = this.model.ensureRequiredModels(null, this);
        // If the call suspends again, the suspended marker is returned as is; otherwise the value
        // is boxed into a Result. The trace is ended on both paths.
        if (ensureResult == CoroutineSingletons.getCOROUTINE_SUSPENDED()) {
            MethodTrace.end("AIGESessionViewModel@da8a.ensureRequiredModelsAsync$1");
            return ensureResult;
        }
        Object boxed = Result.box_impl(ensureResult);
        MethodTrace.end("AIGESessionViewModel@da8a.ensureRequiredModelsAsync$1");
        return boxed;
    }
}
