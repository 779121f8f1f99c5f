/*
 * Exposes call-room state to the UI by turning store and repository flows into StateFlows tied to
 * the view-model scope, and sends floating-button and status-text events through the call
 * controller. Collaborators arrive as lazy values. The constructor resolves the state store and
 * the call-info flow at once, while the controller and repository are read only when a send method
 * or getStateFlow needs them. Whether UI state comes from fixedStateFlow or from the repository
 * depends on featureFlag. Both send methods read the current session from the call-info flow to
 * fill in whether this side is the caller.
 */
package com.ss.android.ugc.aweme.im.callroom.viewmodel;

import helpers.CallController;
import helpers.CallInfoFlowFactory;
import app.ui.CallRoomUiState;
import app.ui.CallSession;
import helpers.CallStateDefaults;
import app.ui.CallStateRepositoryApi;
import app.ui.CallStateStoreApi;
import app.ui.CallStatus2;
import app.ui.CallUiState;
import app.ui.CallViewModelFlatMapLatest;
import app.ui.CallViewModelOnPrepared;
import helpers.CoroutineLauncher;
import helpers.CoroutineScope;
import app.ui.FeatureFlags52;
import helpers.FixedStateFlowFactory;
import app.ui.Flow;
import app.ui.FlowKt2;
import app.ui.FloatButtonShowEvent;
import helpers.LazyFactory;
import helpers.LazyValue;
import app.ui.MappedBooleanFlow;
import app.ui.MappedStateFlow;
import app.ui.RoomEventListener2;
import app.ui.StateFlow2;
import app.ui.StateFlow3;
import helpers.StatusTextEvent;
import app.ui.TickerDefaults;
import app.ui.TickerPolicy;
import app.ui.ViewState;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

/**
 * CallViewModel - UI layer state management
 */
public final class CallViewModel extends AssemViewModel<CallRoomUiState> {
    /**
     * Field initializers run before the constructor body, so this value is already set when the
     * constructor tests it; a negative value selects the fixed-state path here and in
     * getStateFlow.
     */
    public final int featureFlag = FeatureFlags52.VALUE;

    public final LazyValue callStateHolder;
    public final LazyValue callStateSource;
    public final LazyValue callController;
    public final LazyValue mediaController;
    public final LazyValue callInfoFlowHolder;
    public final LazyValue fixedStateFlow;

    /**
     * Filled on the first getStateFlow call on the repository path and reused after that; it stays
     * null while featureFlag is negative.
     */
    public StateFlow3 cachedStateFlow;

    public final StateFlow3 isActiveFlow;
    public final StateFlow3 durationFlow;

    public CallViewModel(LazyValue<? extends CallController> callController,
                         LazyValue<? extends CallStateStoreApi> callStateHolder,
                         LazyValue<? extends CallStateRepositoryApi> callStateSource,
                         LazyValue<? extends RoomEventListener2> mediaController) {

        this.callController = callController;
        this.callStateHolder = callStateHolder;
        this.callStateSource = callStateSource;
        this.mediaController = mediaController;

        // Created only when featureFlag is negative and left null otherwise; getStateFlow reads it
        // under the same test, so the null is never dereferenced.
        this.fixedStateFlow = (featureFlag < 0)
                ? LazyFactory.create(new FixedStateFlowFactory(this))
                : null;

        // Must be assigned before the getCallInfoFlow calls below, which read this holder and
        // would otherwise dereference a null field.
        this.callInfoFlowHolder = LazyFactory.create(new CallInfoFlowFactory(this));

        // Reads the store's value right away, so the state-store dependency is resolved during
        // construction rather than on first use.
        StateFlow3 state = ((CallStateStoreApi) callStateHolder.getValue()).getState();
        MappedStateFlow flow = new MappedStateFlow((StateFlow2) state);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        TickerPolicy defaultPolicy = TickerDefaults.DEFAULT;
        TickerPolicy policy = TickerPolicy.withTimeout(defaultPolicy, 5000L, 2);
        CallUiState initialValue = CallUiState.INITIALIZED;
        FlowKt2.toStateFlow(
                flow,
                scope,
                policy,
                initialValue
        );

        // Resolves the call-info lazy value, and the session flow it returns feeds the isActive
        // mapping below.
        StateFlow2<CallSession> sessionFlow = getCallInfoFlow();

        // isActiveFlow: derived from sessionFlow
        isActiveFlow = FlowKt2.toStateFlow(
                new MappedBooleanFlow(sessionFlow),
                ViewModelKt.getViewModelScope(this),
                TickerPolicy.IMMEDIATE,
                Boolean.FALSE
        );

        // durationFlow: timer derived from sessionFlow
        durationFlow = FlowKt2.toStateFlow(
                FlowKt2.flatMapLatest(getCallInfoFlow(), new CallViewModelFlatMapLatest(null)),
                ViewModelKt.getViewModelScope(this),
                TickerPolicy.withTimeout(defaultPolicy, 5000L, 2),
                "00:00"
        );
    }

    /**
     * The default view state is a CallRoomUiState built with 0.
     */
    public final ViewState defaultState() {
        return new CallRoomUiState(0);
    }

    /**
     * Returns the session flow from callInfoFlowHolder; its current value may be null, which both
     * send methods check before reading the caller flag.
     */
    public final StateFlow2<CallSession> getCallInfoFlow() {
        return (StateFlow2) ((LazyValue) this.callInfoFlowHolder).getValue();
    }

    @Override
    public final void onPrepared() {
        // The base preparation runs first, then the CallViewModelOnPrepared block is launched in
        // the Assem view-model scope, so its work runs asynchronously within that scope.
        super.onPrepared();
        CoroutineScope scope = getAssemVMScope();
        CoroutineLauncher.launch(
                scope,
                null,
                null,
                new CallViewModelOnPrepared(this, null),
                3
        );
    }

    public final CallController getCallController() {
        return (CallController) ((LazyValue) this.callController).getValue();
    }

    public final StateFlow2<CallRoomUiState> getStateFlow() {
        if (featureFlag < 0) {
            return (StateFlow2) ((LazyValue) this.fixedStateFlow).getValue();
        }
        // On the repository path the observed flow is converted on the first call, starting from
        // CallStateDefaults.initialState(), and cached so later calls share one StateFlow instead
        // of building a new one each time.
        StateFlow3 current = this.cachedStateFlow;
        if (current == null) {
            Flow<CallRoomUiState> uiState = ((CallStateRepositoryApi) ((LazyValue) this.callStateSource).getValue()).observeState();
            CoroutineScope scope = ViewModelKt.getViewModelScope(this);
            current = FlowKt2.toStateFlow(
                    uiState,
                    scope,
                    TickerPolicy.IMMEDIATE,
                    CallStateDefaults.initialState()
            );
            this.cachedStateFlow = current;
        }
        return (StateFlow2) current;
    }

    /**
     * Send CallState
     */
    public final void sendCallState() {
        // The status comes from the StateFlow's current value, so it reflects the latest emitted
        // state, or the initial state if nothing has arrived yet.
        CallStatus2 callStatus = ((CallRoomUiState) getStateFlow().getValue()).callStatus;

        String defaultState;
        // Maps ACTIVE to "calling" and ENDED to "drop"; any other status is sent as "ringing".
        switch (callStatus) {
            case ACTIVE:
                defaultState = "calling";
                break;
            case ENDED:
                defaultState = "drop";
                break;
            default:
                defaultState = "ringing";
                break;
        }

        CallSession session = (CallSession) getCallInfoFlow().getValue();
        // With no current session no event is sent, since the caller flag comes from the session.
        if (session != null) {
            getCallController().sendEvent(
                    new FloatButtonShowEvent(defaultState, session.isCaller)
            );
        }
    }

    /**
     * Send status text
     */
    public final void sendStatusText(String message) {
        CallController controller = getCallController();
        CallSession session = (CallSession) getCallInfoFlow().getValue();
        // Unlike sendCallState, a missing session does not stop the event: it is still sent, with
        // the caller flag set to false.
        boolean isCaller = session != null && session.isCaller;
        controller.sendEvent(new StatusTextEvent(message, isCaller));
    }
}
