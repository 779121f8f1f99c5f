/*
 * Performs the same reduction as FlowStateUpdater: it copies the like UI state with an ErrorResult
 * built from the flow's error, which is read at invoke time, not at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FlowVisibilityUpdater extends LambdaBase implements Function1<NowLikeUiState, NowLikeUiState> {
    public final AsyncTasks<Boolean> flow;
    
    @Override
    public final Object invoke(Object o) {
        return NowLikeUiState.copy$default((NowLikeUiState) o, new ErrorResult(flow.getError()), null, null, null, null, 0, 62);
    }
    
    public FlowVisibilityUpdater(AsyncTasks<Boolean> asyncTasks2) {
        super(1);
        flow = asyncTasks2;
    }
}
