/*
 * Turns callkit actions arriving through a flow into call-room operations, but only for the call
 * this controller's session owns. Each emitted action is checked against the coordinator's current
 * state at that moment. It is dropped with a warning unless that state is a RegisteredState whose
 * session key matches callSession.key, and otherwise it is dispatched by action type. Equality and
 * hash come from functionDelegate, a reference to controller::onCallkitActionBroadcast, so two
 * collectors built on the same controller compare equal.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitAction
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class CallkitActionCollector2(val controller: CallkitModule) : FlowCollector<CallkitAction>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = controller::onCallkitActionBroadcast

    override suspend fun emit(action: CallkitAction) {
        val controller = this.controller
        // The state is read when each action is emitted, not when collection starts, so an action
        // that arrives after the call changes is judged against the new state.
        val currentCall = controller.callCoordinator.stateFlow().value
        val registeredCall = currentCall as? RegisteredState
        if (registeredCall == null) {
            BrowserHelper.warn("CallkitModule", "Drop broadcast, currentCall not Registered: action=" + action);
        } else {
            val params = registeredCall.params
            val roomInfo = params.roomInfo
            val rtcInfo = params.rtcInfo
            // A registered call from another session is dropped, so actions for a stale call never
            // touch the room.
            if (registeredCall.sessionKey() == controller.callSession.key) {
                BrowserHelper.info("CallkitModule", "onCallkitActionBroadcast=$action");
                // Activate and SwitchAudioEndpoint are accepted, but nothing is done for them.
                if (action is CallkitAction.Activate) {

                } else if (action is CallkitAction.Answer) {
                    // Answer accepts the call first and then reports an "answer" event tagged with
                    // the current session id.
                    controller.callRoomController.acceptCall(roomInfo, rtcInfo);
                    controller.callRoomController.sendEvent(CallEventListener("answer", controller.currentSessionId()));
                } else if (action is CallkitAction.Hold) {
                    controller.callRoomController.hold(roomInfo, rtcInfo);
                } else if (action is CallkitAction.Disconnect) {
                    // Cause code 6 takes the decline path and emits a "decline" event. Any other
                    // code ends the call and sends no event.
                    if (action.cause.code == 6) {
                        controller.callRoomController.declineCall(roomInfo, rtcInfo);
                        controller.callRoomController.sendEvent(CallEventListener("decline", controller.currentSessionId()));
                    } else {
                        controller.callRoomController.endCall(roomInfo, rtcInfo);
                    }
                } else if (action is CallkitAction.SwitchAudioEndpoint) {

                } else {
                    throw NoWhenBranchMatchedException();
                }
            } else {
                BrowserHelper.warn("CallkitModule", "Drop broadcast, wrong session! " + registeredCall.sessionKey() + " vs " + controller.callSession.key);
            }
        }
    }

    override operator fun equals(other: Any?): Boolean {
        // Any FlowCollector that is also a FunctionAdapter with an equal delegate counts as equal,
        // whatever its class.
        return (other is FlowCollector<*>) && (other is FunctionAdapter) && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
