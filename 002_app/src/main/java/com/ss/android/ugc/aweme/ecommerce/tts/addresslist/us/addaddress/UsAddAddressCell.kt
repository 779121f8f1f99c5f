/*
 * Supplies the add-address row: it inflates R.layout.b1j for the parent and assigns a
 * UsAddAddressVH built on that view, with a provider created from this cell; viewModelLazy holds a
 * LazyFactory-created holder.
 */
package com.ss.android.ugc.aweme.ecommerce.tts.addresslist.us.addaddress

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommercebase.view.ECBaseCell
import kotlin.jvm.internal.AwS533S0100000_30_I1
import online.lihon.tiktok.R
import ui.AddAddressItem
import ui.LazyFactory
import app.ui.UsAddAddressCellVmLazy
import ui.ViewUtils

class UsAddAddressCell : ECBaseCell<AddAddressItem, UsAddAddressVH>() {
    val viewModelLazy = LazyFactory.create(UsAddAddressCellVmLazy(this))

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.b1j, parent, false).also {
            viewHolder = UsAddAddressVH(it, AwS533S0100000_30_I1(this, 524))
        }
    }
}
