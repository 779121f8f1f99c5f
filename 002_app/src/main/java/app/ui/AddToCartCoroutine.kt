/*
 * Runs one add-to-cart attempt through the view model. It emits a start event and the pending
 * selection event, asks the line adder to add the request, then reports the outcome through
 * onAddToCartResult and either a success toast or the failure handler.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart.feedback.CartFeedbackViewModel
import kotlinx.coroutines.CoroutineScope

class AddToCartCoroutine(
    val viewModel: CartFeedbackViewModel,
    val attemptId: Long,
    val pendingEvent: CartSelectionEvent,
    val request: CartAddRequest,
    val requestId: String
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        viewModel.events.emit(CartAddStartedEvent(attemptId))
        viewModel.events.emit(pendingEvent)
        // Both events above are already emitted when this suspends, so listeners see them even
        // when the add fails.
        val addResult = viewModel.cartLineAdder.addLineItem(request)
        when (addResult) {
            is AddSuccess -> {
                viewModel.onAddToCartResult(request, requestId, true, addResult.writeResult)
                UcpLogger.info("page", "add to cart succeeded, attemptId=${attemptId}".let { StringBuilder().apply { append(it) }.append(", show success toast").toString() })
                viewModel.events.emit(CartToastEvent(viewModel.messageProvider.successMessage()))
            }
            is AddFailure -> {
                // No write result is reported on failure, and the adder's own message goes to
                // showAddToCartFailure.
                viewModel.onAddToCartResult(request, requestId, false, null)
                UcpLogger.error("page", "add to cart failed, attemptId=${attemptId}".let { StringBuilder().apply { append(it) }.append(", show failure toast").toString() }, null)
                viewModel.showAddToCartFailure(attemptId, addResult.message)
            }
        }
    }
}
