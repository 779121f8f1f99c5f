/*
 * Suspends while collecting the view model's UI state flow and renders every emitted state on the
 * order details activity.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.ordersv2.OrdersV2OrderDetailsActivity
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.ordersv2.details.OrderDetailsV2ViewModel

internal suspend fun OrdersV2OrderDetailsActivity.observeOrderDetails(orderDetailsViewModel: OrderDetailsV2ViewModel) {
    orderDetailsViewModel.uiState.collect { uiState ->
        this.render(uiState)
    }
}
