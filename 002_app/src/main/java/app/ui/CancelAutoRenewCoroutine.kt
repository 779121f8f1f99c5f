/*
 * Runs the view model's purchase state through Purchasing while a service request is awaited, then
 * Success with a formatted expiry message, then a reload of the subscription config, and finally
 * back to Idle.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.series.vip.viewmodel.SeriesVipSubscriptionViewModel

// Cancels the auto-renewal, shows the confirmation text and reloads the subscription detail.
suspend fun SeriesVipSubscriptionViewModel.cancelAutoRenew(
    subscriptionId: String,
    context: Context,
) {
    setState { copy(purchaseState = SubscriptionPurchaseState.Purchasing) }
    try {
        // A null service returns early, and the finally block still resets the state to Idle.
        val cancelRequest = subscriptionService?.queryOrder(subscriptionId) ?: return
        cancelRequest.await()
        setState { copy(purchaseState = SubscriptionPurchaseState.Success(message = null)) }
        val message = context.getString(R.string.gpp, "Play store", formatExpireDate())
        setState { copy(purchaseState = SubscriptionPurchaseState.Success(message = message)) }
        subscriptionService?.getSubscriptionConfig()?.await()?.let { config ->
            onDetailLoaded(config)
            syncProductQueries()
        }
    } catch (e: Throwable) {
        // A SubscriptionException leaves no Failed state behind.
        if (e !is SubscriptionException) {
            setState { copy(purchaseState = SubscriptionPurchaseState.Failed) }
        }
    } finally {
        setState { copy(purchaseState = SubscriptionPurchaseState.Idle) }
    }
}
