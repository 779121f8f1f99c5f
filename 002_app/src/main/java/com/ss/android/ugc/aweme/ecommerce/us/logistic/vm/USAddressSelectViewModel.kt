/*
 * Builds the US address-selection list from the incoming rows and a template order read from
 * settings. onBuildExtraItems walks the template ids from the ec_delivery_address_data setting (or
 * its defaults) and appends one kind of item for each recognised id. It then publishes the result
 * with setStateImmediate. Along the way, defaultSelectedIndex counts the items placed ahead of the
 * address entries. addLogisticItems adds no rows; it only records the chosen address id in
 * AddressCache when the entry parameter asks for it.
 */
package com.ss.android.ugc.aweme.ecommerce.us.logistic.vm

import app.ui.AddressBlankItem
import app.ui.AddressCache
import app.ui.AddressTemplate
import app.ui.DescriptionItem
import app.ui.EcDeliveryAddressDefaults
import app.ui.ListHolder
import app.ui.ShipToInfo
import app.ui.SpacerItem
import app.ui.TitleItem
import app.ui.ZipcodeBindData
import app.ui.isNotNullOrEmpty
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectViewModel
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcDeliveryAddressDataModel

class USAddressSelectViewModel: AddressSelectViewModel() {
    override fun addLogisticItems(address: ReachableAddress?) {
        // A null enterParam or an updateCache of false skips the cache write. A null address
        // passes a null id.
        if (this.enterParam?.updateCache == true) {
            AddressCache.updateSelectedAddressId(address?.address?.id)
        }
    }

    /**
     * The incoming list is stored in the items field. The rows built here go into a local list of
     * the same name that shadows that field. list[0] is expected to be a ShipToInfo, and the
     * remaining entries are address rows.
     */
    override fun onBuildExtraItems(list:List<Any>) {
        items = list
        defaultSelectedIndex = 0
        val items = mutableListOf<Any>()
        val defaultModel = EcDeliveryAddressDefaults.DEFAULT
        val model = SettingsManager.LIZLLL().LJIIIIZZ("ec_delivery_address_data", EcDeliveryAddressDataModel::class.java, defaultModel)
        val templateList = (model ?: defaultModel).dataTemplateList
        // Item order follows the template list, and unrecognised ids add nothing. Example:
        // templates description, district, address, with description text set and a list of size
        // 3, give [Description, ListHolder, Title, row1, row2, Spacer] and defaultSelectedIndex 3,
        // which points at row1.
        templateList.forEach { template ->
            when(template.toInt()) {
                AddressTemplate.TEMPLATE_DESCRIPTION.getTemplate() -> {
                    if (!changeLocationData?.description.isNullOrEmpty() || changeLocationData?.richDescription != null) {
                        items.add(DescriptionItem(changeLocationData?.description, changeLocationData?.richDescription))
                        defaultSelectedIndex++
                    }
                }
                AddressTemplate.TEMPLATE_ZIPCODE.getTemplate() -> {
                    if (changeLocationData?.zipcodeTitle.isNotNullOrEmpty() && changeLocationData?.zipcodePlaceHolderHint.isNotNullOrEmpty()) {
                        items.add(ZipcodeBindData(onConfirmAction))
                        defaultSelectedIndex++
                    }
                }
                // This item is always added, with null regions when list[0] is not a ShipToInfo.
                AddressTemplate.TEMPLATE_DISTRICT.getTemplate() -> {
                    var regionList: List<Any>? = null
                    if (list.isNotEmpty() && list[0] is ShipToInfo) {
                        (list[0] as ShipToInfo).withRegions {
                            regionList = it
                        }
                    }
                    items.add(ListHolder(regionList))
                    defaultSelectedIndex++
                }
                AddressTemplate.TEMPLATE_ADDRESS.getTemplate() -> {
                    // A size of 1 means the list holds only the ShipToInfo. In that case a blank
                    // row replaces the address section and the index is not advanced.
                    if (list.size > 1) {
                        items.add(TitleItem(deliveryData?.logisticPanelModule?.logisticArea?.title))
                        defaultSelectedIndex++
                        items.addAll(list.drop(1))
                        items.add(SpacerItem(0))
                    } else {
                        items.add(AddressBlankItem())
                    }
                }
            }
        }
        setStateImmediate {
            copy(items = items)
        }

    }
}
