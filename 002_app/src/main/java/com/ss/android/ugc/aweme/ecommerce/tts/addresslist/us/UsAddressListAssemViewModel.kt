/*
 * Builds the row list for the US address list and routes selection and item events into view-model
 * state. buildItems puts an add-address item and a spacer first unless creationVmLazy is set. It
 * then passes the list under construction to withCurrentState, with a helper whose last argument
 * depends on FLAG_BITS.
 */
package com.ss.android.ugc.aweme.ecommerce.tts.addresslist.us

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressListData
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListAssemViewModel
import kotlin.jvm.internal.AwS207S0300000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import ui.AddAddressItem
import app.ui.AddressCallback
import ui.AddressSpacer
import ui.HostActivity
import app.ui.LaneContext
import app.ui.ListItem2

class UsAddressListAssemViewModel : AddressListAssemViewModel(), AddressCallback {

    override fun buildItems(data: AddressListData): List<ListItem2> {
        return mutableListOf<ListItem2>().apply {
            if (!creationVmLazy) {
                add(AddAddressItem(0))
                add(AddressSpacer())
            }

            // Scene 4 builds the list with its own section layout
            when (FLAG_BITS) {
                4 -> {
                    withCurrentState(AwS207S0300000_16_I1(data, this@UsAddressListAssemViewModel, this, 80))
                }
                else -> {
                    withCurrentState(AwS207S0300000_16_I1(data, this@UsAddressListAssemViewModel, this, 81))
                }
            }
        }
    }

    /**
     * Selection goes through setState, with a helper that carries the chosen address.
     */
    override fun selectAddress(address: Address) {
        setState(AwS381S0200000_16_I1(address, this, 219))
    }

    override fun handleItemEvent(
        page: HostActivity,
        key: LaneContext,
        event: AwS519S0100000_16_I1,
    ) {
        // Item events go to withState with a helper that carries the event; page and key are not
        // used here.
        withState(AwS381S0200000_16_I1(event, this, 220))
    }
}
