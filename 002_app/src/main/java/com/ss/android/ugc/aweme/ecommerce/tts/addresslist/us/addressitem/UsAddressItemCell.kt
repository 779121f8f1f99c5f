/*
 * Supplies the row for a SelectableItem2 in the US address list: it inflates R.layout.b1n and
 * assigns a UsAddressItemVH built on that view, with a provider created from this cell;
 * viewModelLazy holds a LazyFactory-created holder.
 */
package com.ss.android.ugc.aweme.ecommerce.tts.addresslist.us.addressitem

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommercebase.view.ECBaseCell
import kotlin.jvm.internal.AwS519S0100000_16_I1
import online.lihon.tiktok.R
import ui.LazyFactory
import app.ui.SelectableItem2
import app.ui.UsAddressItemCellVmLazy
import ui.ViewUtils

class UsAddressItemCell : ECBaseCell<SelectableItem2, UsAddressItemVH>() {
    val viewModelLazy = LazyFactory.create(UsAddressItemCellVmLazy(this))

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.b1n, parent, false).also {
            viewHolder = UsAddressItemVH(it, AwS519S0100000_16_I1(this, 1722))
        }
    }
}
