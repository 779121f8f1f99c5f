/*
 * Specialises the delivery panel for the US. From deliveryData it adds the shipping-methods block,
 * a trailing title, and either an appendix or a multi-logistics entry. Selection behaviour depends
 * on selectResultCode: only the value 1 returns a packed result, resets the selected ship-to
 * addresses on clear, and sets firstLoad. Whether the district page opens comes from the
 * ec_delivery_config setting, while getDeliveryEnabled and getSelectableFlag always return false.
 */
package com.ss.android.ugc.aweme.ecommerce.us.logistic.vm

import app.ui.AppendixItem
import app.ui.EcDeliveryConfigDefaults
import app.ui.ShippingMethodsData
import app.ui.TitleItem
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelState
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcDeliveryConfigModel

class USDeliveryPanelViewModel : DeliveryPanelViewModel() {

    override fun buildLogisticItems(list: MutableList<Any>) {
        val data = this.deliveryData
        // A missing deliveryData or missing logistics gives an empty list, so a
        // ShippingMethodsData row is added in every case.
        val logistics = data?.logistics.orEmpty()
        val expressionAreas =  data?.logisticPanelModule?.logisticArea?.logisticExpressionAreas
        list.add(ShippingMethodsData(logistics, expressionAreas, 2))
    }

    override fun onBuildTailItems(list: MutableList<Any>) {
        val title = this.deliveryData?.logisticPanelModule?.logisticArea?.title
        list.add(TitleItem(title))
    }

    override fun onBuildExtraItems(list: MutableList<Any>) {
        // The appendix takes precedence over multi-logistics info. With neither of them, or with
        // no deliveryData, nothing is added.
        deliveryData?.let {
            val appendixArea = it.logisticPanelModule?.appendixArea
            val multiLogisticsPanelInfo = it.multiLogisticsPanelInfo
            if (appendixArea != null) {
                list.add(AppendixItem(appendixArea.additionalLogisticsDescriptions))
            } else if (multiLogisticsPanelInfo != null) {
                //multi logistics
                list.add(multiLogisticsPanelInfo)
            }
        }
    }

    override fun onClearItems() {
        // Replaces the selected address list with a single entry: the current shipping address,
        // else the PDP default. If both are missing, the list becomes empty.
        if (selectResultCode == 1) {
            withState { state ->
                val item = state.shippingToAddressInfo ?: state.pdpLogisticModule?.defaultShipTOAddressInfo
                state.selectedShipToInfo.setAddressInfoList(item?.let { addressInfo -> listOf(addressInfo) } ?: emptyList())
            }
        }
    }

    override fun isDeliveryEnabled():Boolean {
        val defaultModel = EcDeliveryConfigDefaults.DEFAULT
        val model = SettingsManager.LIZLLL().LJIIIIZZ("ec_delivery_config", EcDeliveryConfigModel::class.java, defaultModel)
        // A missing setting falls back to the defaults, and a null flag counts as disabled.
        return (model ?: defaultModel).enableOpenDistrictSelectPage ?: false
    }

    override fun getDeliveryEnabled():Boolean {
        return false
    }

    override fun getSelectableFlag():Boolean {
        return false
    }

    override fun buildSelectResult(state:DeliveryPanelState): DeliveryPanelStarter.PackedDeliverySelectResult? {
        val selectedLogistic = state.selectedLogistic
        val address =  state.selectedShipToInfo.selectedAddress()?.address?.id
        val list = state.selectedShipToInfo.selectedRegions()
        val shippingToAddressInfo = state.shippingToAddressInfo
        val logistics = state.logistics
        val data = DeliveryPanelStarter.PackedDeliverySelectResult(selectedLogistic, address, list, shippingToAddressInfo, logistics, state.pdpLogisticModule, false, null, null)
        // The result is built for every code but returned only when selectResultCode is 1. Any
        // other code returns null.
        return when(selectResultCode) {
            1 -> {
                data
            }
            else -> {
                null
            }
        }
    }

    override fun resetFirstLoad() {
        firstLoad = selectResultCode == 1
    }
}
