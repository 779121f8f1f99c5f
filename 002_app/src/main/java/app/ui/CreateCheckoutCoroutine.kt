/*
 * Runs one create-checkout request on a CheckoutViewModel and folds the result into view-model
 * state. A Success or a Failure from the protocol call is reported with a code and a description,
 * then logged. It then becomes a pending effect and a page-flow transition: READY when the session
 * is successful and CHECKOUT otherwise. The completion callback runs only on the two failure
 * paths. Every outcome clears createJob and emits state at the end.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutViewModel

private suspend fun CheckoutViewModel.createCheckoutCoroutine(
    input: CreateCheckoutInput,
    onComplete: (() -> Unit)?,
) {
    // The start time is stored before the suspending call so the success branch can measure
    // loading time. For example, a start at 1000 ms and a success at 1450 ms reports "450".
    requestStartTime = System.currentTimeMillis()

    val result = protocolConfig.createCheckout(
        intent = input.intent,
        address = input.address,
    )

    when (result) {
        is Success -> {
            val loadingDurationMs = (System.currentTimeMillis() - requestStartTime).toString()
            val session = result.value
            val ok = CheckoutSessionUtils2.isSuccessful(session)
            // On failure, the code comes from the first message. If that message has no code, the
            // session status is used instead. On success, both the code and the description are
            // empty strings.
            val code = if (ok) "" else session.messages.orEmpty().firstOrNull()?.code ?: session.status.orEmpty()
            // The description is the content of the first message whose type is "error". This may
            // not be the same message the code came from.
            val desc = if (ok) "" else session.messages.orEmpty()
                .firstOrNull { it.type == "error" }
                ?.content
                .orEmpty()
            reportCashierRefresh(code, desc, session.status.orEmpty(), messagesJson(session), ok)
            logCheckoutState(
                stage = "protocol.resolve.session.create",
                sessionOverride = session,
            )

            if (CheckoutSessionUtils2.isSuccessful(session)) {
                onCheckoutSessionReady(
                    checkoutSession = session,
                    reason = "create.applied",
                )
                // The analytics event is sent at most once while hasReportedCreateEvent stays
                // true. trySend does not suspend, and its returned result is ignored.
                if (!hasReportedCreateEvent) {
                    hasReportedCreateEvent = true
                    eventChannel.trySend(
                        CheckoutAnalyticsEvent(
                            ecpFlag = getEcpFlagText(),
                            processCheckoutState = getSessionStatus(session),
                            processCheckoutErrorMessages = messagesJson(session),
                            processCheckoutSessionId = session.id.orEmpty(),
                            flow = getFlowModelCode(),
                            loadingDurationMs = loadingDurationMs,
                            ecpFlags = ecpFlag,
                        ),
                    )
                }
                // A successful session can still carry messages. If the resolver maps one of them,
                // it is shown as a toast while the page still moves to READY.
                val requestId = nextRequestId()
                val message = UcpMessageResolver.resolve(
                    MessageResolveOptions(CheckoutErrors.messageMapping, MessageContentType.RAW_CONTENT),
                    null,
                    session.messages,
                )
                if (message != null) {
                    val effect = CheckoutErrors.toastError(
                        requestId = requestId,
                        message = message,
                        source = CheckoutSource.USER_ACTION_BLOCKED,
                    )
                    // toastError may return null, and in that case no effect is set.
                    effect?.let(::setPendingEffect)
                }
                transitionPageFlow(
                    targetStatus = PageFlowStatus.READY,
                    reason = "createCheckoutSuccess",
                )
            } else {
                setPendingEffect(
                    CheckoutErrors.sessionError(
                        requestId = nextRequestId(),
                        action = CheckoutAction.CREATE_CHECKOUT,
                        messages = session.messages,
                    ),
                )
                transitionPageFlow(
                    targetStatus = PageFlowStatus.CHECKOUT,
                    reason = "createCheckoutSessionFailure",
                )
                onComplete?.invoke()
            }
        }

        is Failure -> {
            // Unlike the session-failure branch, the callback here fires before the report, the
            // log and the error effect.
            onComplete?.invoke()
            val error = result.error
            // Any error that is not a CheckoutException reports the code "SYSTEM".
            val code = (error as? CheckoutException)?.code ?: "SYSTEM"
            reportCashierRefresh(code, error.message.orEmpty(), "", "", false)
            logCheckoutState(
                stage = "protocol.resolve.error.create",
                error = error.message,
            )
            setPendingEffect(
                CheckoutErrors.systemError(
                    requestId = nextRequestId(),
                    throwable = error,
                    scope = ErrorScope.PAGE,
                ),
            )
            transitionPageFlow(
                targetStatus = PageFlowStatus.CHECKOUT,
                reason = "createCheckoutSystemError",
            )
        }
    }
    // This is cleared on every outcome, after the effect and the transition are set, and then
    // state is emitted once.
    createJob = null
    emitState()
}
