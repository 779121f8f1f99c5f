/*
 * Reports a skip on the after-payment bind-retain step, turning any reporting failure into a toast
 * instead of throwing.
 */
package app.ui

internal suspend fun bindRetainSkipCoroutine(
    session: GuideMaterial,
    view: PostPaymentGuideHost,
) {
    kotlin.runCatching {
        PaymentGuideUtils.reportUserAction(
            session = session,
            action = "skip",
            target = "AFTER_PAYMENT_BIND_RETAIN",
        )
    }.onFailure { error ->
        view.showToast("report skip failed: ${error.message.orEmpty()}")
    }
}
