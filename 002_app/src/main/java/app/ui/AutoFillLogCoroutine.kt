/*
 * Runs auto-fill for an address item and applies the result to the holder's input view. Then, if
 * an edit fragment is current, it launches an event carrying both items and the result.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.AddressToCandidateItemViewHolder
import kotlin.jvm.internal.AwS109S0400000_30_I1

suspend fun AddressToCandidateItemViewHolder.autoFillLogCoroutine(
    item: AddressItemVO, otherItem: AddressItemVO
) {
    val result = viewModel.autoFill(item, null)
    // Throws if itemView is not an AddressInputView.
    viewModel.applyAutoFillResult(itemView as AddressInputView, item, result)
    val fragment = AddressEditFragment.currentFragment
    if (fragment != null) {
        AddressEventLauncher().launch(fragment, AwS109S0400000_30_I1(item, otherItem, result, this, 10))
    }
}
