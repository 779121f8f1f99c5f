/*
 * Gates CallKit actions on the session's current state before acting on them. Only a
 * RegisteredState session accepts actions. Even then, Answer or Activate is refused once
 * activeTimeMs is set, and Hold is refused while the call is already on hold. Accepted actions
 * either call the session directly or ask the handler first and apply its result. Every refused
 * action, and every action in any other state, falls through to one error log.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each [CallkitAction] to the [CallkitSession] and the [CallkitHandler].
 *
 * Actions that do not fit the current session state are only logged and ignored.
 */
class CallkitActionCollector(
    private val callSession: CallkitSession,
    private val handler: CallkitHandler,
) : FlowCollector<CallkitAction> {
    override suspend fun emit(value: CallkitAction) {
        when (val state = callSession.state.value) {
            is RegisteredState -> {
                // Example: with activeTimeMs = 5000, an Answer makes canAnswer false and is only
                // logged, while a Disconnect still passes.
                val canAnswer = state.activeTimeMs == null ||
                    (value !is CallkitAction.Answer && value !is CallkitAction.Activate)
                val canHold = !state.isOnHold || value !is CallkitAction.Hold
                if (canAnswer && canHold) {
                    // Forward the action to the session or the handler.
                    when (value) {
                        is CallkitAction.Answer -> callSession.answer(handler)
                        is CallkitAction.Disconnect -> callSession.disconnect(handler, value)
                        is CallkitAction.SwitchAudioEndpoint -> callSession.switchAudioEndpoint(handler, value)
                        CallkitAction.Hold -> {
                            // A pending result from the handler defers to holdUpdate, while a
                            // ready value is dispatched into the session as a state action.
                            when (val r = handler.onHold()) {
                                is CallUpdatePending -> callSession.holdUpdate()
                                is CallUpdateValue -> callSession.dispatch(SetAvatarStateAction(r))
                            }
                        }
                        CallkitAction.Activate -> {
                            when (val r = handler.onActivate()) {
                                is CallUpdatePending -> callSession.activateUpdate()
                                is CallUpdateValue -> callSession.dispatch(SetAvatarUrlStateAction(r))
                            }
                        }
                    }
                    // Returning here skips the log below, so that log is reached only by refused
                    // actions or non-registered states.
                    return
                }
            }
            else -> {
            }
        }
        Logger44.error(
            "CallkitSession",
            "Ignore action! action=$value, status=${callSession.state.value}",
        )
    }
}
