/*
 * Serves as the call room entry point, turning UI requests into calls on CallCoordinator,
 * CallStateController and the state store. Cancel-or-end choices read the store's current UI
 * state, ending runs a coroutine on the given scope and dispatcher while dispatching a
 * CallStateEvent, and joining goes through RtcPermissionGate with accept and decline callbacks.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class CallRoomManager implements CallRoomController {
    public final CallCoordinator roomActions;
    public final CallStateStoreApi stateStore;
    public final CallStateController stateController;
    public final AudioRouteController audioRouter;
    public final RtcPermissionGate rtcCoordinator;
    public final CallAnalytics analytics;

    public final CoroutineScope scope;
    public final DispatcherContext dispatcher;

    @Override
    public boolean restoreActiveCall() {
        // Rejoins only when the store holds a session, using that session's room and RTC info;
        // returns false and does nothing when there is none.
        CallSession session = stateStore.getCurrentState().session;
        if (session != null) {
            roomActions.rejoinCall(session.roomInfo, session.rtcInfo);
            return true;
        }
        return false;
    }

    @Override
    public void updateParams(Function1<? super CallParams, CallParams> transform) {
        stateController.updateParams(transform);
    }

    @Override
    public void endCall(String callId) {
        // The coroutine is launched and the event dispatched right away, without waiting for it;
        // the false flag marks this event as not muted.
        CoroutineLauncher.launch(scope, dispatcher, null, new EndCallCoroutine(this, null), 2);
        stateStore.dispatch(new CallStateEvent(callId, false));
    }

    @Override
    public void endCallAndMute(String callId) {
        // Same order as endCall, but it launches the mute continuation and dispatches the event
        // with the flag set to true.
        CoroutineLauncher.launch(scope, dispatcher, null, new MuteLocalAudioContinuation(this, null), 2);
        stateStore.dispatch(new CallStateEvent(callId, true));
    }

    @Override
    public void applyAction(CallRoomAction action) {
        // Each known action subtype maps to one state controller call; any other subtype throws
        // NoWhenBranchMatchedException rather than being ignored.
        if (action instanceof EndpointAction) {
            stateController.selectEndpoint(((EndpointAction) action).value);
        } else if (action instanceof EndpointPairAction) {
            stateController.updateEndpoint(((EndpointPairAction) action).first, ((EndpointPairAction) action).second);
        } else if (action instanceof AudioEventAction) {
            stateController.updateAudio(((AudioEventAction) action).first, ((AudioEventAction) action).second);
        } else if (action instanceof ClearAction) {
            stateController.resetRoute(null);
        } else if (action instanceof RouteAction) {
            stateController.updateRoute(((RouteAction) action).first, ((RouteAction) action).second);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void cancelIncomingCall(RoomInfo roomInfo, RtcInfo rtcInfo) {
        roomActions.cancelIncomingCall(roomInfo, rtcInfo);
    }

    @Override
    public void requestJoin(RoomInfo roomInfo, RtcInfo rtcInfo) {
        // Both callbacks capture this manager with the same room and RTC info, and the permission
        // gate decides which one runs.
        rtcCoordinator.requestRtcJoin(
                new AcceptCallLambda(this, roomInfo, rtcInfo),
                new AutoDeclineCallLambda(this, roomInfo, rtcInfo)
        );
    }

    @Override
    public void rejoinCall(RoomInfo roomInfo, RtcInfo rtcInfo) {
        roomActions.rejoinCall(roomInfo, rtcInfo);
    }

    @Override
    public void cancelOrEnd(RoomInfo roomInfo, RtcInfo rtcInfo) {
        // Example: with uiState RINGING the call is cancelled with reason "manual_cancel"; with
        // any state outside INITIALIZED and RINGING it is ended with reason "call_end".
        CallUiState currentState = ((CallRoomState) stateStore.getState().getValue()).uiState;
        // 如果当前通话状态为初始化/响铃，则走取消流程，否则结束流程
        boolean isCalling = CollectionsKt.listOf(CallUiState.INITIALIZED, CallUiState.RINGING).contains(currentState);
        if (isCalling) {
            roomActions.cancelCall(roomInfo, rtcInfo, "manual_cancel");
        } else {
            endWithReason(roomInfo, rtcInfo, "call_end");
        }
    }

    @Override
    public void declineOrEnd(RoomInfo roomInfo, RtcInfo rtcInfo) {
        // Uses the same state check as cancelOrEnd, but an early call is routed to
        // cancelIncomingCall instead of cancelCall.
        CallUiState currentState = ((CallRoomState) stateStore.getState().getValue()).uiState;
        boolean isCalling = CollectionsKt.listOf(CallUiState.INITIALIZED, CallUiState.RINGING).contains(currentState);
        if (isCalling) {
            cancelIncomingCall(roomInfo, rtcInfo);  // 取消来电，拒绝通话
        } else {
            endWithReason(roomInfo, rtcInfo, "call_end");
        }
    }

    @Override
    public void endWithReason(RoomInfo roomInfo, RtcInfo rtcInfo, String reason) {
        roomActions.endCall(roomInfo, rtcInfo, reason);
    }

    @Override
    public synchronized void finishCall(RoomInfo roomInfo, RtcInfo rtcInfo, String callId, String reason) {
        analytics.reportFinish(roomInfo, rtcInfo, reason);
        roomActions.markEnded(reason);
        roomActions.finish(roomInfo, rtcInfo, reason, callId);
    }

    @Override
    public void createOutgoingCall(List<Long> uids, String videoScene, String roomSrc, String scene, Long externalEventType, Long uiSceneType) {
        // 生成 callId 并透传给协调器
        String callId = UUID.randomUUID().toString();
        // A new random UUID is made on each call, so two outgoing calls never share a callId from
        // this method.
        roomActions.createCall(uids, videoScene, callId, roomSrc, scene, externalEventType, uiSceneType);
    }

    /**
     * The scope arrives as CoroutineScopeImpl and the dispatcher as CallDispatcher, and both are
     * stored behind their wider field types for later launches.
     */
    public CallRoomManager(CallCoordinator roomActions,
                           CallStateStoreApi stateStore,
                           CallStateController stateController,
                           AudioRouteController audioRouter,
                           RtcPermissionGate rtcCoordinator,
                           CallAnalytics analytics,
                           CoroutineScopeImpl scope,
                           CallDispatcher dispatcher) {
        this.roomActions = roomActions;
        this.stateStore = stateStore;
        this.stateController = stateController;
        this.audioRouter = audioRouter;
        this.rtcCoordinator = rtcCoordinator;
        this.analytics = analytics;
        this.scope = scope;
        this.dispatcher = dispatcher;
    }
}
