/*
 * Shows an incoming-call notification when a RegisteredState for the controller's own session
 * arrives and its params are marked incoming; states from other sessions are only logged.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class IncomingCallStateCollector<T>(val controller: CallkitModule) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked, so a value that is not a RegisteredState throws a
        // ClassCastException.
        val registeredState = value as RegisteredState
        val controller = this.controller
        if (registeredState.sessionKey() == controller.callSession.key) {
            if (registeredState.params.isIncoming) {
                controller.notifier.notifyIncomingCall(controller.currentSessionId());
            }
        } else {
            BrowserHelper.warn("CallkitModule", "Drop broadcast, wrong session! " + registeredState.sessionKey() + " vs " + controller.callSession.key);
        }
    }
}
