/*
 * Creates the row view for a reachable-address list. onCreateItemView builds an AddressItemView,
 * wraps it in an AddressViewHolder given the current item count and a config provider tied to this
 * cell, stores that holder in viewHolder and returns the view.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.list

import android.view.View
import android.view.ViewGroup
import app.ui.AddressCellVmLazy
import app.ui.AddressItemView
import app.ui.LazyFactory
import app.ui.LazyValue
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress
import com.ss.android.ugc.aweme.ecommercebase.view.ECBaseCell
import kotlin.jvm.internal.AwS519S0100000_16_I1

class AddressCell : ECBaseCell<ReachableAddress, AddressViewHolder>() {

    @JvmField
    val cellLazy: LazyValue = LazyFactory.lazyOf(AddressCellVmLazy(this))

    override fun onCreateItemView(parent: ViewGroup): View {
        // The count is read once here, so the holder's last-row check uses the list size at
        // creation time.
        val itemCount = getItemCount()
        val context = parent.context
        val itemView = AddressItemView(context)
        getAbsoluteAdapterPosition()
        val configProvider = AwS519S0100000_16_I1(this, 41)
        viewHolder = AddressViewHolder(itemView, itemCount, configProvider)
        return itemView
    }

}
