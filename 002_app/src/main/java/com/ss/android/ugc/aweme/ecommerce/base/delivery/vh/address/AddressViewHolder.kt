/*
 * Binds one ReachableAddress into an AddressItemView in the address selection list. The row is
 * disabled when the delegated editPreviewApi equals the position before this one. A tap sends the
 * address to AddressSelectViewModel as a select event. A subscription to the view model's
 * selectedAddress then keeps this row's selected look in step with whichever address is chosen.
 */
package com.ss.android.ugc.aweme.ecommerce.base.delivery.vh.address

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AddressActions
import app.ui.AddressDelegate
import app.ui.AddressItemView
import app.ui.AddressSelectEvent
import app.ui.AddressSelectProp
import app.ui.SubscribeUtils
import app.ui.ViewEnabler2
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectViewModel
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder

/**
 * The position is compared with editPreviewApi offset by one; for example, position 3 is disabled
 * while editPreviewApi is 2.
 */
class AddressViewHolder(val position: Int, viewGroup: ViewGroup) : ECJediViewHolder<Any>(AddressItemView(viewGroup.context)),
    AddressActions by AddressDelegate() {

    private val viewModel: AddressSelectViewModel by run {
        val viewModelClass = AddressSelectViewModel::class
        lazy<AddressSelectViewModel> { getHostViewModel(viewModelClass.java, viewModelClass.java.name) }
    }

    override fun onBind(data: Any) {
        // Data that is not a ReachableAddress makes this cast throw.
        val reachableAddress = data as ReachableAddress
        ViewEnabler2.setEnabled(itemView, editPreviewApi != position - 1)
        val addressItemView = itemView as AddressItemView
        addressItemView.setHasPrefix(false)
        // A null reachable flag counts as unreachable, both here and for clickability below.
        addressItemView.setReachable(reachableAddress.reachable ?: false)
        addressItemView.setSuffixType(3)
        // With no address, binding stops here, so no listener, clickability or selection
        // subscription is set up for this row.
        val address = reachableAddress.address ?: return
        bindAddress(
            addressItemView.reachable,
            addressItemView,
            address,
            null
        )
        ViewUtils.setOnClickListener({
            viewModel.selectEvent(reachableAddress)
        }, addressItemView)
        // Only reachable addresses take taps; this comes after the listener so that it sets the
        // final clickability.
        addressItemView.setClickable(reachableAddress.reachable ?: false)

        // Selection uses equals on the address. The selected state and the corner background
        // always change together, so exactly the rows equal to selectedAddress look chosen.
        SubscribeUtils.selectSubscribe(
            this,
            viewModel,
            AddressSelectProp::selectedAddress,
            AddressSelectEvent::selectedEvent
        ) { selectedAddress, _ ->
            addressItemView.setSelected(address == selectedAddress)
            addressItemView.setCornerBackground(address == selectedAddress)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
