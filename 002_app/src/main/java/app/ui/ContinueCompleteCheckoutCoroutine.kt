/*
 * Runs the final checkout-completion step as one suspend routine over a CheckoutViewModel and a
 * single CompleteCheckoutInput. A stored flag can cut it short by rewriting the session with no
 * order and one error message, then passing it to the business-failure handler on the main
 * dispatcher. Otherwise it reports prepare progress and runs prepareToCompleteOrderSync; if that
 * fails, it shows a toast and moves to ReadyStatusH. If it succeeds, it records timing and coupon
 * codes, posts a SessionEvent2 and calls protocolConfig.completeCheckout. The result goes either
 * to onCompleteCheckoutResult or to failure tracking, a toast and a page transition, and then
 * emitState.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.UcpMessage
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContinueCompleteCheckoutCoroutine(
    private val viewModel: CheckoutViewModel,
    private val input: CompleteCheckoutInput,
) {
    /**
     * Must be called from a coroutine; only the flag branch switches dispatcher, so every other
     * view model call runs in the caller's context.
     */
    suspend fun run() {

            // Compared as the string "true": a missing key yields the default "false", and any
            // other stored text also skips this branch.
            if (KeyValueStore4.getString(
                    "ucp_demo.checkout.complete_business_failure",
                    "false"
                ) == "true"
            ) {
                // With no current session, an empty CheckoutSession is the base, so the copied
                // session always exists and always carries exactly one error message.
                val baseSession = viewModel.session ?: CheckoutSession()
                val failedSession = baseSession.copy(
                    order = null,
                    messages = listOf(
                        UcpMessage(
                            "error",
                            null,
                            "DEBUG_BUSINESS_FAILURE",
                            "[Debug] Simulate payment failure \uff1aorder=null",
                            "error",
                            null,
                        )
                    )
                )
                withContext(Dispatchers.Main) {
                    viewModel.updateSessionState(failedSession)
                    // The session is read again after updateSessionState, so the handler receives
                    // whatever the view model holds now rather than the local copy.
                    val session = viewModel.session
                    val latestSession = session
                    if (latestSession != null) {
                        viewModel.handleCompleteBusinessFailure(
                            session = input.intent,
                            latestSession = latestSession,
                            messages = latestSession.messages.orEmpty(),
                            source = input.checkoutId,
                            deagreementId = input.address.consent
                        )
                    } else {
                        // A null session at this point falls back to the single-argument result
                        // callback, which gets no outcome.
                        viewModel.onCompleteCheckoutResult(input)
                    }
                }

                // Returning here skips the prepare call, the completion request and the final
                // emitState.
                return
            }
            viewModel.reportPrepareProgress(
                checkout_id = null,
                source = "native",
                scene = ""
            )
            // The prepare step has to succeed before any completion request is sent; its Result is
            // checked rather than thrown.
            val prepareResult = viewModel.scopeHolder.prepareToCompleteOrderSync(
                session = input.intent,
                latestSession = viewModel.session
            )
            // On failure the routine logs, notifies the view model and queues a toast with a fresh
            // request id. transitionAndEmit then both changes status and emits, which is why the
            // return below can skip emitState.
            if (prepareResult.isFailure) {
                CheckoutLogger.logError(
                    "CheckoutViewModel",
                    "prepareToCompleteOrderSync: failure",
                    prepareResult.exceptionOrNull()
                )
                viewModel.onPrepareOrderSyncFailed(
                    source = "native",
                    error = prepareResult.exceptionOrNull(),
                    scene = "",
                    null
                )
                val rid = viewModel.nextRequestId()
                viewModel.setPendingEffect(
                    CheckoutErrors.toastError(
                        requestId = rid,
                        message = StringResolver10.resolve(2131859961),
                        source = CheckoutSource.REQUEST_FAILED
                    )
                )
                viewModel.transitionAndEmit(
                    ReadyStatusH,
                    "prepareToCompleteOrderSyncFailure"
                )
                return
            }
            viewModel.reportPrepareResult(
                checkout_id = null,
                source = "native",
                scene = ""
            )
            // The timestamp is taken only after prepare succeeds, just before the completion
            // request, so early exits leave it untouched.
            viewModel.completeStartTime = System.currentTimeMillis()
            // 构建 coupon_code 字符串（用","连接已使用的券代码）
            val usedCouponCodes = input.intent.items.orEmpty()
                .orEmpty()
                .flatMap { it.appliedCoupons.orEmpty().mapNotNull { coupon -> coupon.code } }
            // Example: items with applied coupons having codes "A", null and "B" give "A,B". No
            // items or no codes give an empty string.
            viewModel.couponCodes = usedCouponCodes.joinToString(",")
            // The event is posted before completeCheckout and reads couponCodes as just assigned,
            // so the assignment above must come first.
            viewModel.eventBus.post(
                SessionEvent2(
                    pageSource = viewModel.pageSource,
                    checkoutId = viewModel.checkoutId.orEmpty(),
                    flowModelCode = viewModel.getFlowModelCode(),
                    paymentMethod = viewModel.paymentMethod,
                    couponCode = viewModel.couponCodes
                )
            )

            // The intent, address and payment fields all come from input, while latestSession is
            // whatever the view model holds at call time.
            val resolved = viewModel.protocolConfig.completeCheckout(
                checkoutId = input.checkoutId,
                session = input.intent,
                address = input.address,
                latestSession = viewModel.session,
                paymentToken = input.paymentToken,
                paymentMethodType = input.paymentMethodType,
                billingAddress = input.billingAddress,
                paymentMethodId = input.paymentMethodId,
                instrumentId = input.instrumentId
            )
            // Both branches fall through to emitState at the end, so each branch only queues
            // effects and transitions.
            when (resolved) {
                is ResolveResult.Success -> {
                    val outcome = resolved.value
                    viewModel.onCompleteCheckoutResult(input, outcome)
                }

                is ResolveResult.Failure -> {
                    val throwable = resolved.throwable
                    val ex = throwable as? CheckoutException
                    // Any throwable that is not a CheckoutException, or one with a null code, is
                    // reported with status "SYSTEM"; the same fallback feeds reportCompleteResult.
                    val status = ex?.code ?: "SYSTEM"
                    viewModel.trackPaymentResult(
                        0,
                        status,
                        throwable.message.orEmpty(),
                        null
                    )
                    val intent = input.intent
                    viewModel.logCheckoutState(
                        eventKey = "protocol.resolve.error.complete",
                        content = throwable.message
                    )
                    viewModel.reportCompleteResult(
                        error_code = ex?.code ?: "SYSTEM",
                        error_msg = throwable.message.orEmpty(),
                        balance_type = null
                    )
                    // The payment-failure report always uses "SYSTEM_ERROR" and a "SYSTEM_ERROR::"
                    // prefixed message, whatever code the exception carried.
                    viewModel.reportPaymentFailure(
                        error_code = "SYSTEM_ERROR",
                        response_msg = "SYSTEM_ERROR::${throwable.message.orEmpty()}",
                        session = viewModel.session
                    )
                    val scopeHolder = viewModel.scopeHolder
                    val session = viewModel.session
                    // The routing report is launched in scopeHolder.scope and not awaited, so the
                    // toast and transition below proceed straight away; it uses the intent and
                    // session captured just above.
                    scopeHolder.scope.launch {
                        scopeHolder.routingAdapter.reportPaymentResult(
                            intent = intent,
                            session = session,
                            paymentResult = OrderConstants2.RESULT_FAILED
                        )
                    }
                    val rid = viewModel.nextRequestId()
                    // A non-blank toastMessage from the exception wins. A null exception, a null
                    // message or whitespace such as "  " falls back to the resolved string
                    // resource.
                    val resolved = (ex?.toastMessage)
                        ?.takeIf { it.isNotBlank() }
                        ?: StringResolver10.resolve(
                            2131860103
                        )
                    viewModel.setPendingEffect(
                        CheckoutErrors.toastError(
                            requestId = rid,
                            message = resolved,
                            source = CheckoutSource.REQUEST_FAILED
                        )
                    )
                    viewModel.transitionPageFlow(
                        ReadyStatusH,
                        "completeCheckoutSystemError"
                    )
                }
            }
            // Reached after both the success and failure branches, but never after the two early
            // returns above.
            viewModel.emitState()

    }
}
