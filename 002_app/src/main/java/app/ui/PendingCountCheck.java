/*
 * Predicate over a StateFlowHolder that is true while the current PendingState has pending items.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PendingCountCheck extends Lambda implements Function0 {
    public final StateFlowHolder<PendingState> state;

    public PendingCountCheck(StateFlowHolder<PendingState> favoriteListStateFlow) {
        super(0);
        this.state = favoriteListStateFlow;
    }

    @Override
    public final Object invoke() {
        // The state is read on each call, so the result follows the latest value; a count of 0 or
        // below gives false.
        return Boolean.valueOf(this.state.getValue().pendingCount > 0);
    }
}
