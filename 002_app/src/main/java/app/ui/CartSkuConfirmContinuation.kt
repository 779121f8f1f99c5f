/*
 * Finishes a cart SKU change after the user confirms a new option. It sends the updated SKU to the
 * repository, then reports the outcome through the view model's effect channel. On success it
 * refreshes cart state, clears the item's loading flag and emits a dismiss event. On failure it
 * clears the loading flag and emits an event chosen by how the error is classified. The whole run
 * sits between a begin and an end trace mark.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.cart.model.UCPCartSelectedOption
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart.CartViewModel

internal class CartSkuConfirmContinuation(
    private val viewModel: CartViewModel,
    private val cartItem: CartItemModel,
    private val selectionKey: String,
    private val selectedOptions: List<UCPCartSelectedOption>,
    private val skuSelection: SkuSelection,
) {
    suspend fun run() {
        MethodTrace.begin("CartViewModel@8113.onCartSkuConfirmed\$1")
        // selectionKey is sent as the external product id, and quantity and its bounds come from
        // the same SkuSelection.
        val result = viewModel.repository.updateSku(
            lineItemId = cartItem.lineItemId,
            shopId = cartItem.externalShopId,
            externalProductId = selectionKey,
            internalProductId = cartItem.productId,
            selectedOptions = selectedOptions,
            quantity = skuSelection.quantity,
            lowerBound = skuSelection.lowerBound,
            upperBound = skuSelection.upperBound
        )
        when (result) {
            is Success -> {
                viewModel.dispatchRefresh(skuSelection)
                viewModel.effectChannel.emit(
                    CartSkuChangeLoading(
                        cartItem.lineItemId,
                        false
                    )
                )
                viewModel.effectChannel.emit(DismissEvent)
            }
            is Failure -> {
                viewModel.effectChannel.emit(
                    CartSkuChangeLoading(
                        cartItem.lineItemId,
                        false
                    )
                )
                val kind = FailureClassifier.classify(result.error)
                val event = when (kind) {
                    // Network errors map to DefaultReason rather than a message, and a Business
                    // error without its own text falls back to the generic retry message.
                    NetworkErrorKind -> DefaultReason
                    is Business -> ShowMessage(
                        kind.toastMessage ?: "Couldn't update item. Try again."
                    )
                    UnknownFailureKind -> ShowMessage("Couldn't update item. Try again.")
                }
                viewModel.effectChannel.emit(event)
            }
        }
        MethodTrace.end("CartViewModel@8113.onCartSkuConfirmed\$1")
    }
}
