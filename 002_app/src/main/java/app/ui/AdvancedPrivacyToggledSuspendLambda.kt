/*
 * Sends the requested advanced privacy value for the model's conversation through the chat detail
 * service and waits for the result. It then records the outcome, together with the requested
 * value, in an AdvancedPrivacyAction state update.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.privacy.AiChatPrivacyViewModel

import kotlin.coroutines.resume
import kotlin.text.b0

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun AdvancedPrivacyToggledSuspendLambda(model: AiChatPrivacyViewModel, on: Boolean) {
    TraceLogger.begin("AiChatPrivacyViewModel@c783.onAdvancedPrivacyToggled\$2")
    val conversationId = model.conversationId
    // If this check on the conversation id holds, no request is sent and the result is false.
    val isSuccess = if (b0.LJJJJIZL(conversationId)) {
        false
    } else {
        val service = IMChatDetailServiceHolder.service.value
        if (service == null) {
            false
        } else {
            // Waits for the request and disposes it when the coroutine is cancelled
            suspendCancellableCoroutine<Boolean> { continuation ->
                val disposable = service.setAdvancedPrivacy(conversationId, null, on)
                    .subscribe({ continuation.resume(true) }, { continuation.resume(false) })
                continuation.invokeOnCancellation { disposable.dispose() }
            }
        }
    }
    // This runs on every path, so a request that was never sent still reports failure.
    model.setStateImmediate(
        AdvancedPrivacyAction(
            isSuccess, on
        )
    )
    TraceLogger.end("AiChatPrivacyViewModel@c783.onAdvancedPrivacyToggled\$2")
}
