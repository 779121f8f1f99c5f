/*
 * Removes one cart line by its id through the view model's repository with a user-action reason,
 * then emits a cart effect on the view model's effect channel, a different one for success and
 * failure.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart.CartViewModel

internal class DeleteConfirmedJob(
    private val viewModel: CartViewModel,
    private val itemId: String,
) {

    suspend fun run() {
        when (viewModel.repository.removeItems(
            cartLineIds = listOf(itemId),
            reason = CartRemoveReason.USER_ACTION,
            itemIds = emptyList(),
        )) {
            is Success<List<CartLoadError>, Unit> -> {
                viewModel.effectChannel.emit(CartEffect.ShowAddedTickEffect)
            }
            is Failure<List<CartLoadError>, Unit> -> {
                viewModel.effectChannel.emit(CartEffect.ShowRemovedEffect)
            }
        }
    }
}
