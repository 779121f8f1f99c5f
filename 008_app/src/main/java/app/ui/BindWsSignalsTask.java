/*
 * Clears the view model's wsSignalsBound flag, then launches FetchChatHistoryContinuation in the
 * view model's scope when ExperimentGate10 and three view-model conditions all hold. The body has
 * no suspension point, so one invokeSuspend call runs it to the end.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(
        className = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel$bindWSSignals$1$1",
        fileName = "AIGESessionViewModel.kt",
        lineNumbers = {},
        methodName = "invokeSuspend"
)
public final class BindWsSignalsTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AIGESessionViewModel viewModel;

    public BindWsSignalsTask(AIGESessionViewModel viewModel, Continuation<? super BindWsSignalsTask> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return new BindWsSignalsTask(this.viewModel, (Continuation<? super BindWsSignalsTask>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BindWsSignalsTask) ((BindWsSignalsTask) this).create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AIGESessionViewModel@da8a.bindWSSignals$1$1");
        CoroutineSingletons.markSuspended();
        ResultUtils.throwOnFailure(value);

        AIGESessionViewModel viewModel = this.viewModel;
        // Cleared before the checks, so the flag ends false even when nothing is launched.
        viewModel.wsSignalsBound = false;

        // All four conditions must hold and are checked left to right with short-circuit. The
        // loading state is unboxed, so its value must be a non-null Boolean.
        if (ExperimentGate10.isEnabled()
                && viewModel.enabled
                && (Boolean) viewModel.loadingState.getValue()
                && viewModel.previewStore.items.isEmpty()) {

            CoroutineScope scope = viewModel.scope;
            FetchChatHistoryContinuation handler = new FetchChatHistoryContinuation(viewModel, null);

            // Launched without waiting, so this body returns Unit at once while the launched work
            // runs in the view model's scope.
            CoroutineLauncher.launch(scope, null, null, handler, 3);
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGESessionViewModel@da8a.bindWSSignals$1$1");
        return unit;
    }
}
