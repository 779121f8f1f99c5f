/*
 * State reducer that records a failure by copying the like UI state with an ErrorResult wrapping
 * the error currently held by the AsyncTasks flow.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FlowStateUpdater extends LambdaBase implements Function1<NowLikeUiState, NowLikeUiState> {
    public final AsyncTasks<Boolean> flow;
    
    @Override
    public final Object invoke(Object o) {
        return NowLikeUiState.copy$default((NowLikeUiState) o, new ErrorResult(flow.getError()), null, null, null, null, 0, 62);
    }
    
    public FlowStateUpdater(AsyncTasks<Boolean> asyncTasks2) {
        super(1);
        flow = asyncTasks2;
    }
}
