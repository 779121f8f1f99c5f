/*
 * Runs one update-checkout request on a CheckoutViewModel and applies the result. For native
 * protocol types, a response whose ucp map lacks a JWT inherits the local session's JWT, and also
 * its status if the response has none. The merged session is then reported, logged and judged
 * successful or not. Success applies the session and moves the page to READY. Session failures and
 * thrown errors set an error effect, reset productManager, return the page to INIT and invoke the
 * callback. Every path ends by clearing activeRequest and emitting state.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutViewModel

private suspend fun CheckoutViewModel.updateCheckoutCoroutine(
    input: UpdateCheckoutInput,
    checkoutId: String,
    onComplete: (() -> Unit)?,
) {
    // The request uses input.checkoutId, while the checkoutId parameter is used only for
    // reporting.
    val result = protocolConfig.updateCheckout(
        checkoutId = input.checkoutId,
        intent = input.intent,
        address = input.address,
        currentSession = session,
    )
    when (result) {
        is Success -> {
            val incomingSession = result.value
            val localSession = session
            val mergedSession = if (isNativeProtocolType()) {
                // Only String keys are kept. A ucp that is missing or is not a map becomes an
                // empty map, so the lookups below always get a map.
                val localUcp = (localSession?.ucp as? Map<*, *>)
                    ?.entries
                    ?.mapNotNull { (key, value) -> (key as? String)?.let { it to value } }
                    ?.toMap()
                    ?: emptyMap()
                val incomingUcp = (incomingSession.ucp as? Map<*, *>)
                    ?.entries
                    ?.mapNotNull { (key, value) -> (key as? String)?.let { it to value } }
                    ?.toMap()
                    ?: emptyMap()
                val localJwt = localUcp["jwt_token"]?.toString().orEmpty()
                val incomingJwt = incomingUcp["jwt_token"]?.toString().orEmpty()
                // Keep the locally held JWT when the update response comes back without one
                if (localJwt.isNotBlank() && incomingJwt.isBlank()) {
                    val nextUcp = incomingUcp.toMutableMap()
                    nextUcp["jwt_token"] = localJwt
                    // Without a status, the merged session would fail isSuccessful, so it takes
                    // the local status or "success". For example, local {jwt_token: "a", status:
                    // "success"} and incoming {} merge to {jwt_token: "a", status: "success"}.
                    if (nextUcp["status"]?.toString().isNullOrBlank()) {
                        nextUcp["status"] = localUcp["status"]?.toString()?.takeIf { it.isNotBlank() }
                            ?: "success"
                    }
                    // copy yields a new session with the merged ucp and leaves incomingSession
                    // unchanged.
                    incomingSession.copy(ucp = nextUcp)
                } else {
                    incomingSession
                }
            } else {
                incomingSession
            }
            // Success still requires a non-blank session id in the response.
            val ok = CheckoutSessionUtils2.isSuccessful(mergedSession)
            val code = if (ok) "" else mergedSession.messages.orEmpty().firstOrNull()?.code ?: mergedSession.status.orEmpty()
            val desc = if (ok) "" else mergedSession.messages.orEmpty()
                .firstOrNull { it.type == "error" }
                ?.content.orEmpty()
            // The code and description are derived as in the create flow: the first message's code
            // or the status, then the content of the first "error" message.
            reportCashierEvent(checkoutId, code, desc, mergedSession.status.orEmpty(), messagesJson(mergedSession), ok)
            logCheckoutState(
                stage = "protocol.resolve.session.update",
                sessionOverride = mergedSession,
            )

            if (CheckoutSessionUtils2.isSuccessful(mergedSession)) {
                onCheckoutSessionReady(
                    checkoutSession = mergedSession,
                    reason = "update.applied",
                )
                // A successful session's messages may still surface as a toast.
                val requestId = nextRequestId()
                val message = UcpMessageResolver.resolve(
                    MessageResolveOptions(CheckoutErrors.messageMapping, MessageContentType.RAW_CONTENT),
                    null,
                    mergedSession.messages,
                )
                if (message != null) {
                    val effect = CheckoutErrors.toastError(
                        requestId = requestId,
                        message = message,
                        source = CheckoutSource.USER_ACTION_BLOCKED,
                    )
                    effect?.let(::setPendingEffect)
                }
                transitionPageFlow(
                    targetStatus = PageFlowStatus.READY,
                    reason = "updateCheckoutSuccess",
                )
            } else {
                // The effect uses the response's messages, which match the merged ones because
                // merging changes only ucp.
                setPendingEffect(
                    CheckoutErrors.sessionError(
                        requestId = nextRequestId(),
                        action = CheckoutAction.UPDATE_CHECKOUT,
                        messages = incomingSession.messages,
                    ),
                )
                // Both failure paths reset productManager and go back to INIT, whereas create
                // failures return to CHECKOUT.
                productManager.reset()
                transitionPageFlow(
                    targetStatus = PageFlowStatus.INIT,
                    reason = "updateCheckoutSessionFailure",
                )
                onComplete?.invoke()
            }
        }

        is Failure -> {
            val error = result.error
            val code = (error as? CheckoutException)?.code ?: "SYSTEM"
            reportCashierEvent(checkoutId, code, error.message.orEmpty(), "", "", false)
            logCheckoutState(
                stage = "protocol.resolve.error.update",
                error = error.message,
            )
            // Thrown errors here are scoped to FIELD, whereas the create flow uses PAGE.
            setPendingEffect(
                CheckoutErrors.systemError(
                    requestId = nextRequestId(),
                    throwable = error,
                    scope = ErrorScope.FIELD,
                ),
            )
            productManager.reset()
            transitionPageFlow(
                targetStatus = PageFlowStatus.INIT,
                reason = "updateCheckoutSystemError",
            )
            onComplete?.invoke()
        }
    }
    // This is cleared on every outcome after the callback, and then state is emitted.
    activeRequest = null
    emitState()
}
