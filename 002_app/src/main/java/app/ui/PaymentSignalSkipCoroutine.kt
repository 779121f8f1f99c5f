/*
 * Reports that the user skipped the payment signal prompt, and a reporting failure becomes a toast
 * rather than an exception reaching the caller.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun paymentSignalSkipCoroutine(
    session: GuideMaterial,
    view: PostPaymentGuideHost,
) {
    kotlin.runCatching {
        PaymentGuideUtils.reportUserAction(session = session, action = "skip", target = "VISA_PAYMENT_SIGNAL")
    }.onFailure { error ->
        view.showToast("payment signal report skip failed: ${error.message.orEmpty()}")
    }
    withContext(Dispatchers.Main) {
    }
}
