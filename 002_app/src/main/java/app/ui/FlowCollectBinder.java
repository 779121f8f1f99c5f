/*
 * Takes a listener and starts it as a coroutine in the view model's scope, using the stored
 * context. Returns Unit without waiting for the listener to run.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FlowCollectBinder implements Function1 {
    public final FlowViewModel viewModel;
    public final CoroutineContextHolder2 contextHolder;

    public FlowCollectBinder(FlowViewModel flowViewModel, CoroutineContextHolder2 coroutineContextHolder2) {
        this.viewModel = flowViewModel;
        this.contextHolder = coroutineContextHolder2;
    }

    // Launches the given listener in the view model's scope.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FlowViewModel flowViewModel = this.viewModel;
        CoroutineContextHolder2 coroutineContextHolder2 = this.contextHolder;
        Function0 listener = (Function0) obj;
        // The argument must be a Function0 or the cast fails. Each call launches a separate
        // FlowCollectAction, so invoking this twice runs the listener twice.
        CoroutineLauncher.launch(flowViewModel.scope, coroutineContextHolder2, null, new FlowCollectAction(listener, null), 2);
        return Unit.INSTANCE;
    }
}
