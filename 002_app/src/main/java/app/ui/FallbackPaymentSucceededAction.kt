/*
 * Finishes a checkout order after a fallback payment reports success, then tells the caller and
 * moves the checkout flow on. The order is completed and its items synced on the caller's
 * dispatcher. After that, on the main dispatcher, the success callback fires and a route is sent
 * to the view model's navigation events.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutStoredUserAddress
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fallbackPaymentSucceededAction(
    viewModel: CheckoutViewModel,
    intent: CheckoutIntent,
    session: CheckoutSession,
    orderId: String,
    paymentType: String?,
    shippingAddress: CheckoutStoredUserAddress?,
    onResult: (Result<Unit>) -> Unit
) {
    // If completion or sync throws, the exception propagates, so onResult is never called and no
    // route is sent.
    viewModel.scopeHolder.completeOrder(intent = intent, session = session)
    viewModel.syncOrderItems(orderId)
    // A null paymentType is written as an empty string, and only the presence of a shipping
    // address is recorded, not its contents.
    StringBuilderUtils.release(StringBuilderUtils.obtain().append("fallbackPaymentSucceeded: completeOrder done, orderId=").append(orderId).append(" paymentType=").append(paymentType ?: "").append(" hasShippingAddress=").append(shippingAddress != null))
    withContext(Dispatchers.Main) {
        onResult(Result.success(Unit))
        viewModel.navigationEvents.send(
            CheckoutRoute(
                intent = intent,
                pageParams = viewModel.pageParams.copy(),
                permalinkUrl = session.order?.permalinkUrl
            )
        )
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("fallbackPaymentSucceeded: route ThankYou orderId=").append(orderId))
    }
}
