/*
 * A list cell renders the shipping-address section of the order submit page: a title, an address
 * view and a PudoCardView switch between shipping and pickup. Clicking the address calls
 * OspAddressViewModel.editAddress. Each bind can hide the cell when the feature flag is on.
 * Otherwise it binds both views with one pudoStyle flag and sends a show event only when the
 * switch type differs from the last one this cell recorded. Bind time is reported to the view
 * model's binder under "shipping_address", the same key onInit registers the view with.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import common.AddressItemView
import common.EcTrackUtils
import common.ItemViewInflater
import common.OrderSubmitStateProperty
import app.ui.PudoCardView
import app.ui.USPudoAddressItem
import common.ViewUtils
import common.assemConsumeVM
import common.bindText
import common.selectSubscribe
import online.lihon.tiktok.R

class USOspPudoAddressCell : ECPowerCell<USPudoAddressItem>() {
    private val titleView by lazy { itemView.findViewById<TextView>(R.id.tv_title) }
    private val pudoView by lazy { itemView.findViewById<AddressItemView>(R.id.pudo_view) }
    val switchView by lazy { itemView.findViewById<PudoCardView>(R.id.pudo_switch) }

    /**
     * 0 means nothing has been recorded yet. Otherwise this holds shipToAddressMode or
     * pickupLocationMode and persists across binds of this instance.
     */
    var lastSwitchType = 0

    /**
     * This is null when the switch type is absent or unknown.
     */
    var addressSwitchAction: String? = null

    val viewModel by assemConsumeVM<OrderSubmitAssemViewModel>()
    private val addressVM by assemConsumeVM<OspAddressViewModel>()

    /**
     * Last reported switch type:
     * 1：ship to an address
     * 2：pickup location
     */
    val shipToAddressMode = 1
    val pickupLocationMode = 2

    override fun onCreate() {
        super.onCreate()
    }

    override fun onBindItemView(item: USPudoAddressItem) {
        // This is the start time for the bind cost reported at the end.
        counter = System.currentTimeMillis()
        if (viewModel.isFeatureOn){
            // INVISIBLE keeps the cell's layout space. The early return skips binding, show
            // tracking and the bind-cost report.
            if (item.addressVO.hideAddress == true){
                ViewUtils.setVisibility(View.INVISIBLE, itemView)
                return
            } else {
                ViewUtils.setVisibility(View.VISIBLE, itemView)
            }
        }
        val accountCertificationScene: Int? = item.pudoItem.pudoType
        // pudoStyle is true only when pudoType is exactly 1. A null or any other value gives
        // false.
        val pudoStyle = accountCertificationScene == 1
        // The click passes "address" as the type and no validation flag, so editAddress adds no
        // enable_address_validation parameter.
        pudoView.bindItem(item.addressVO, viewModel, pudoStyle, {
                // click address view
                OspAddressViewModel.editAddress(addressVM, itemView.context, item.addressVO.editUrl!!.url, "address", item
                    .addressVO
                    .secUid, viewModel, item.addressVO.addressCapacity)
                viewModel.showCloseButton = true
            }) {
        }
        switchView.bindItem(
            item.pudoItem, viewModel,
            pudoStyle, { switchView.onWhatChooseClickWithRevert(item.pudoItem) },
            { checked: Boolean ->
                switchView.onWhatChooseCellViewChanged(
                    item.pudoItem,
                    checked
                )
            })

        // subscribe to a state of the order submit view model
        selectSubscribe(viewModel, OrderSubmitStateProperty) {
        }
        titleView.bindText(item.addressVO.titleText, "Shipping address")
        // reporting
        var existSameAction = false
        // The server type is mapped to the cell's mode: 0 becomes mode 1 and 1 becomes mode 2. For
        // example, binding type 0 first moves lastSwitchType from 0 to 1 and sends
        // "ship_to_an_address". A rebind with 0 sets existSameAction, so nothing is sent. A later
        // type 1 moves it to 2 and sends "choose_pickup_location".
        addressSwitchAction = item.addressVO.switchInfo?.addressSwitchType?.let {
            val result = when (it) {
                0 -> {
                    if (lastSwitchType != shipToAddressMode) {
                        lastSwitchType = shipToAddressMode
                    } else {
                        existSameAction = true
                    }
                    "ship_to_an_address"
                }

                1 -> {
                    if (lastSwitchType != pickupLocationMode) {
                        lastSwitchType = pickupLocationMode
                    } else {
                        existSameAction = true
                    }
                    "choose_pickup_location"
                }

                else -> null
            }
            result
        }
        // A show event is sent only for a known type that differs from the previously recorded
        // one.
        addressSwitchAction.takeIf { !it.isNullOrEmpty() && !existSameAction }?.apply {
            EcTrackUtils.sendShowBusinessTrack(
                name = this,
            )
        }

        // The cost is in milliseconds and is not reported when the cell is hidden.
        viewModel.binder?.reportBindCost(System.currentTimeMillis() - counter, "shipping_address")
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val context = parent.context
        return ItemViewInflater.inflate(context, R.layout.b3r, parent, false)
            .apply {
                this.tag = "address_item_view"
            }
    }

    override fun onInit() {
        // The view is registered under the same key used for the bind-cost report.
        viewModel.binder?.bindView("shipping_address", itemView)
        viewModel.binder?.setExposure(createTime - lastBindTime, "shipping_address")
    }

}
