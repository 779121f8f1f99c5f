/*
 * Adapts the call store's mutable state holder into a read-only flow of call-room UI state,
 * wrapping each downstream collector in CallStateUserFlow.
 */
package app.ui;

import kotlin.Unit;

public final class CallStateFlow2 implements Flow2<CallRoomUiState> {

    public final Flow2 source;

    public CallStateFlow2(MutableStateHolder state) {
        this.source = (Flow2) state;
    }

    @Override
    public Object collect(FlowCollector2 flowCollector, Continuation2 continuation) {
        Flow2 stateFlow = this.source;

        // The holder is collected through the wrapping collector, so every emitted state passes
        // through CallStateUserFlow before reaching the caller's collector.
        Object collect = stateFlow.collect(new CallStateUserFlow<>(flowCollector), continuation);
        // The suspension marker must be passed back unchanged so the coroutine machinery resumes
        // later; any other result means collection finished, reported as Unit.
        return collect == CoroutineMarkers.getSuspended() ? collect : Unit.INSTANCE;
    }
}
