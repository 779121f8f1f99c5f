/*
 * Reports that the user agreed to the payment signal prompt, turning any reporting failure into a
 * toast so the caller's flow continues.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun paymentSignalPrimaryActionCoroutine(
    session: GuideMaterial,
    view: PostPaymentGuideHost,
) {
    kotlin.runCatching {
        PaymentGuideUtils.reportUserAction(session = session, action = "agree", target = "VISA_PAYMENT_SIGNAL")
    }.onFailure { error ->
        view.showToast("payment signal report agree failed: ${error.message.orEmpty()}")
    }
    withContext(Dispatchers.Main) {
    }
}
