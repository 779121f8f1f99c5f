/*
 * Holds the single source of truth for a voice call and reduces every CallAction2 into a new
 * immutable CallState2. dispatch reads the current value once, builds the next state from that
 * snapshot by action type, logs the transition and writes it back to the holder. getStateFlow and
 * mapState both read that same holder, so every write through dispatch becomes visible to their
 * collectors. The state has three parts, kept in step by the reducer: the call session
 * (protocol-level status, timing, end reason), the room UI state (coarse status, mute, message,
 * toast, dismissed) and a per-room member status map.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class CallStateStore implements CallStateStoreApi {

    /**
     * Only dispatch writes to this holder; every flow this store returns is built on it.
     */
    public final MutableStateHolder _state;
    public final CohostBannerView state;

    public CallStateStore() {
        // The store starts from a CallState2 constructed with a zero argument.
        MutableStateHolder stateHolder = StateFlowFactory.create(new CallState2(0));
        this._state = stateHolder;
        // Read-only view over the same holder, handed out by getState so callers cannot write it.
        this.state = FlowUtils.asReadOnly((StateSource) stateHolder);
    }

    @Override
    public Flow2<CallRoomUiState> getStateFlow() {
        MutableStateHolder mutableStateHolder = this._state;
        // A new flow object is built on each call, all backed by the one holder.
        return FlowUtils.distinctFlow(
                new CallStateFlow2(
                        mutableStateHolder));
    }

    @Override
    public CallState2 getCurrentState() {
        return (CallState2) this._state.getValue();
    }

    @Override
    public CohostBannerView getState() {
        return this.state;
    }

    @Override
    public void dispatch(CallAction2 callAction2) {
        // Snapshot taken once; every branch below derives the next state from this value, and it
        // is also logged as the old state.
        CallState2 value = getCurrentState();
        CallState2 newState;
        if (callAction2 instanceof IncomingCallAction) {
            IncomingCallAction incoming = (IncomingCallAction) callAction2;
            // An incoming call replaces any existing session with a new RINGING one built entirely
            // from the action's fields.
            CallSession callSession = new CallSession(
                    incoming.conversationId,
                    incoming.roomInfo,
                    incoming.inviter,
                    CallStatus.RINGING,
                    incoming.source,
                    incoming.callType,
                    incoming.scene,
                    incoming.userId,
                    3584);
            // Only the session is replaced; UI state and member map are carried over by the copy.
            newState = CallState2.copy(value, callSession, null, 6);
        } else if (callAction2 instanceof UiStateChangeAction) {
            UiStateChangeAction change = (UiStateChangeAction) callAction2;
            CallUiState callUiState = change.uiState;
            CallSession session = value.session;
            boolean isCaller;
            // With no session yet the local user is treated as the caller, so the early UI states
            // map to OUTGOING rather than INCOMING.
            if (session != null) {
                isCaller = session.isCaller;
            } else {
                isCaller = true;
            }
            CallStatus2 currentStatus = value.uiState.status;
            CallStatus2 derivedStatus;
            // The table groups each CallUiState into a case; a value missing from the table hits
            // default and throws.
            switch (CallStatus2Map.table[callUiState.ordinal()]) {
                case 1:
                    if (isCaller) {
                        derivedStatus = CallStatus2.OUTGOING;
                        break;
                    }
                    derivedStatus = CallStatus2.INCOMING;
                    break;
                case 2:
                    if (isCaller) {
                        derivedStatus = CallStatus2.OUTGOING;
                        break;
                    }
                    derivedStatus = CallStatus2.INCOMING;
                    break;
                case 3:
                    derivedStatus = CallStatus2.ACTIVE;
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    derivedStatus = CallStatus2.ENDED;
                    break;
                default:
                    throw new NoWhenBranchError();
            }
            // The UI status never moves back to an earlier stage
            if (derivedStatus.compareTo(currentStatus) <= 0) {
                // For example, if the UI is already ACTIVE and a late state maps to OUTGOING, the
                // UI stays ACTIVE, while ENDED can still replace ACTIVE.
                derivedStatus = currentStatus;
            }
            CallStatus callStatus;
            // Separately maps the same CallUiState to the session's protocol status, which unlike
            // the UI status is not clamped and may move backwards.
            switch (CallStatusMap.table[callUiState.ordinal()]) {
                case 1:
                    callStatus = CallStatus.INITIALIZING;
                    break;
                case 2:
                    callStatus = CallStatus.RINGING;
                    break;
                case 3:
                    callStatus = CallStatus.ON_GOING;
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    callStatus = CallStatus.TERMINATED;
                    break;
                default:
                    throw new NoWhenBranchError();
            }
            CallStatus onGoing = CallStatus.ON_GOING;
            Long startTime;
            // The first ON_GOING update stamps the start time from the action timestamp; later
            // ones keep the existing session start, so repeats do not restart the timer.
            if (callStatus == onGoing) {
                CallSession current = value.session;
                Long currentStart;
                long longValue;
                if (current != null && (currentStart = current.startTime) != null) {
                    longValue = currentStart;
                } else {
                    longValue = change.timestamp;
                }
                startTime = longValue;
            } else {
                CallSession current = value.session;
                if (current != null) {
                    startTime = current.startTime;
                } else {
                    startTime = null;
                }
            }
            CallSession previous;
            long duration;
            // Duration is computed only when an ON_GOING session terminates. Example: start 10000
            // ms, terminate timestamp 25500 ms gives (25500 - 10000) / 1000 = 15 seconds,
            // truncated by integer division. Any other transition keeps the previous duration, or
            // 0 with no session.
            if (callStatus == CallStatus.TERMINATED && (previous = value.session) != null && previous.status == onGoing) {
                if (startTime != null) {
                    long longValue = startTime;
                    duration = (change.timestamp - longValue) / 1000;
                } else {
                    duration = 0L;
                }
            } else {
                CallSession current = value.session;
                if (current != null) {
                    duration = current.duration;
                } else {
                    duration = 0L;
                }
            }
            CallSession oldSession = value.session;
            // UI-state changes never create a session; without one the session stays null.
            CallSession newSession = oldSession != null
                    ? CallSession.copy(oldSession, callStatus, callUiState, duration, startTime, null, 2535)
                    : null;
            CallRoomUiState uiState = value.uiState;
            CallRoomUiState newUiState;
            // The clamped status picks the UI state: IDLE rebuilds a fresh idle state, the others
            // copy the current UI state with the new status.
            switch (derivedStatus) {
                case IDLE:
                    newUiState = IdleRoomUiState.create();
                    break;
                case OUTGOING:
                    newUiState = CallRoomUiState.copy(uiState, CallStatus2.OUTGOING, false, null, null, false, 30);
                    break;
                case INCOMING:
                    newUiState = CallRoomUiState.copy(uiState, CallStatus2.INCOMING, false, null, null, false, 30);
                    break;
                case ACTIVE:
                    newUiState = CallRoomUiState.copy(uiState, CallStatus2.ACTIVE, false, null, null, false, 30);
                    break;
                case ENDED:
                    newUiState = CallRoomUiState.copy(uiState, CallStatus2.ENDED, false, null, null, false, 30);
                    break;
                default:
                    throw new NoWhenBranchError();
            }
            CallLogger.info("voice_call",
                    StringBuilderUtils.build(StringBuilderUtils.obtain().append("deriveUIState=").append(newUiState)));
            // A terminal UI state clears all member statuses; otherwise the map is carried over
            // untouched.
            Map map = callUiState.isTerminal() ? MapUtils2.emptyMap() : value.statusMap;
            newState = new CallState2(newSession, newUiState, map);
        } else if (callAction2 instanceof StartCallAction) {
            StartCallAction start = (StartCallAction) callAction2;
            // Starting a call opens an INITIALIZING session whose RoomInfo is built from the room
            // id and call type, with no inviter.
            CallSession callSession = new CallSession(
                    start.conversationId,
                    new RoomInfo(start.roomId, null, null, start.callType),
                    null,
                    CallStatus.INITIALIZING,
                    start.source,
                    start.callType,
                    start.scene,
                    start.userId,
                    3604);
            CallRoomUiState uiState = CallRoomUiState.copy(value.uiState, CallStatus2.OUTGOING, false, null, null, false, 30);
            Map<String, MemberStatus> statusMap = value.statusMap;
            String roomId = start.roomId;
            MemberStatus memberStatus = new MemberStatus(start.userId, value.localUser, "local_optimistic_calling");
            // An optimistic local member entry is added under the room id so the caller appears as
            // calling before the server confirms; the plus call yields a new map, adding the key
            // or replacing an existing entry.
            Map map = MapUtils2.plus(statusMap, new Pair(roomId, memberStatus));
            newState = new CallState2(callSession, uiState, map);
        } else if (callAction2 instanceof AcceptCallAction) {
            AcceptCallAction accept = (AcceptCallAction) callAction2;
            CallRoomUiState uiState = CallRoomUiState.copy(value.uiState, CallStatus2.ACTIVE, false, null, null, false, 30);
            CallSession session = value.session;
            // Accepting moves the UI to ACTIVE at once but the session only to CONNECTING;
            // ON_GOING comes later from CallConnectedAction.
            CallSession accepted = session != null
                    ? CallSession.copy(session, CallStatus.CONNECTING, null, 0L, null, null, 4087)
                    : null;
            Map<String, MemberStatus> statusMap = value.statusMap;
            String roomId = accept.roomId;
            MemberStatus memberStatus = new MemberStatus(accept.userId, value.localUser, "local_accepting");
            Map map = MapUtils2.plus(statusMap, new Pair(roomId, memberStatus));
            newState = new CallState2(accepted, uiState, map);
        } else if (callAction2 instanceof DeclineCallAction) {
            // Decline, cancel, hang-up and ring timeout all set the UI to ENDED, terminate the
            // session with their own CallUiState and reason string, and clear the member map.
            CallRoomUiState uiState = CallRoomUiState.copy(value.uiState, CallStatus2.ENDED, false, null, null, false, 30);
            CallSession session = value.session;
            CallSession declined = session != null
                    ? CallSession.copy(session, CallStatus.TERMINATED, CallUiState.REJECTED, 0L, null, "user_declined", 2023)
                    : null;
            Map map = MapUtils2.emptyMap();
            newState = new CallState2(declined, uiState, map);
        } else if (callAction2 instanceof CancelCallAction) {
            CallRoomUiState uiState = CallRoomUiState.copy(value.uiState, CallStatus2.ENDED, false, null, null, false, 30);
            CallSession session = value.session;
            CallSession cancelled = session != null
                    ? CallSession.copy(session, CallStatus.TERMINATED, CallUiState.CANCELLED, 0L, null, "user_cancelled", 2023)
                    : null;
            Map map = MapUtils2.emptyMap();
            newState = new CallState2(cancelled, uiState, map);
        } else if (callAction2 instanceof HangUpAction) {
            HangUpAction hangUp = (HangUpAction) callAction2;
            CallRoomUiState uiState = CallRoomUiState.copy(value.uiState, CallStatus2.ENDED, false, null, null, false, 30);
            CallSession session = value.session;
            CallSession ended;
            if (session != null) {
                CallStatus terminated = CallStatus.TERMINATED;
                CallUiState endedState = CallUiState.ENDED;
                String reason = hangUp.reason;
                // A hang-up without a reason is recorded as user_hangup.
                ended = CallSession.copy(session, terminated, endedState, 0L, null, reason == null ? "user_hangup" : reason, 2023);
            } else {
                ended = null;
            }
            Map map = MapUtils2.emptyMap();
            newState = new CallState2(ended, uiState, map);
        } else if (callAction2 instanceof RingTimeoutAction) {
            CallRoomUiState uiState = CallRoomUiState.copy(value.uiState, CallStatus2.ENDED, false, null, null, false, 30);
            CallSession session = value.session;
            CallSession timedOut = session != null
                    ? CallSession.copy(session, CallStatus.TERMINATED, CallUiState.NO_ANSWER, 0L, null, "ring_timeout", 2023)
                    : null;
            Map map = MapUtils2.emptyMap();
            newState = new CallState2(timedOut, uiState, map);
        } else if (callAction2 instanceof CallConnectedAction) {
            CallConnectedAction connected = (CallConnectedAction) callAction2;
            CallSession session = value.session;
            // Connecting sets the session and UI to their running states and uses the action's
            // connected time as the session start, which the duration calculation later subtracts
            // from.
            newState = CallState2.copy(
                    value,
                    session != null
                            ? CallSession.copy(session, CallStatus.ON_GOING, CallUiState.ON_GOING, 0L, Long.valueOf(connected.connectedTime), null, 3047)
                            : null,
                    CallRoomUiState.copy(value.uiState, CallStatus2.ACTIVE, false, null, null, false, 30),
                    4);
        } else if (!(callAction2 instanceof StateSyncAction) && !(callAction2 instanceof PeerUpdateAction)
                && !(callAction2 instanceof NetworkChangeAction)) {
            // Only actions other than StateSync, PeerUpdate and NetworkChange reach here; those
            // three fall to the last else and leave the state as it was.
            if (callAction2 instanceof CallStatusTextAction) {
                CallStatusTextAction statusText = (CallStatusTextAction) callAction2;
                // Status text is shown only when debug mode is on, formatted as code: message; in
                // release the action is ignored.
                if (AppConfigProxy.getInstance().isDebugEnabled()) {
                    newState = CallState2.copy(value, null,
                            CallRoomUiState.copy(value.uiState, null, false,
                                    StringBuilderUtils.build(StringBuilderUtils.obtain().append(statusText.code).append(": ").append(statusText.message)),
                                    null, false, 27),
                            5);
                } else {
                    newState = value;
                }
            } else if (callAction2 instanceof CallResetAction) {
                CallSession session = value.session;
                CallSession reset;
                if (session != null) {
                    // Reset passes no new field values to either copy; the copy methods decide
                    // which fields return to their defaults.
                    reset = CallSession.copy(session, null, null, 0L, null, null, 3583);
                } else {
                    reset = null;
                }
                newState = CallState2.copy(value, reset,
                        CallRoomUiState.copy(value.uiState, null, false, null, null, false, 31), 4);
            } else if (callAction2 instanceof CallMuteAction) {
                CallMuteAction mute = (CallMuteAction) callAction2;
                // Mute replaces only the muted flag of the UI state; the session is kept.
                newState = CallState2.copy(value, null,
                        CallRoomUiState.copy(value.uiState, null, mute.muted, null, null, false, 29), 5);
            } else if (callAction2 instanceof CallErrorAction) {
                CallErrorAction error = (CallErrorAction) callAction2;
                // The error message goes into the same UI text slot used by debug status text.
                newState = CallState2.copy(value, null,
                        CallRoomUiState.copy(value.uiState, null, false, error.message, null, false, 27), 5);
            } else if (!(callAction2 instanceof CallToastAction)) {
                if (!(callAction2 instanceof DismissAction6)) {
                    // An action type not handled by any branch throws rather than being dropped
                    // silently.
                    throw new NoWhenBranchError();
                }
                newState = CallState2.copy(value, null,
                        CallRoomUiState.copy(value.uiState, null, false, null, null, true, 15), 5);
            } else {
                CallRoomUiState uiState = value.uiState;
                // Once the UI has been dismissed, later toasts are dropped and the state is kept
                // unchanged.
                if (!uiState.dismissed) {
                    newState = CallState2.copy(value, null,
                            CallRoomUiState.copy(uiState, null, false, null, ((CallToastAction) callAction2).toast, false, 23), 5);
                } else {
                    newState = value;
                }
            }
        } else {
            newState = value;
        }
        // Both states are logged, even when newState is the same object as the old one.
        CallLogger.debug("voice_call",
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("dispatch action: ").append(callAction2)
                        .append(", newState: ").append(newState)
                        .append(", oldState: ").append(value)));
        // Writing the holder publishes the new state to every flow built by getStateFlow and
        // mapState.
        this._state.setValue(newState);
    }

    @Override
    public <T> Flow2<T> mapState(Function1<? super CallState2, ? extends T> function1) {
        MutableStateHolder mutableStateHolder = this._state;
        // The selector runs on each state the holder emits, through MappedStateFlow2, and a new
        // flow is built on each call.
        return FlowUtils.distinctFlow(
                new MappedStateFlow2(
                        mutableStateHolder,
                        function1));
    }
}
