/*
 * Supplies the address-selection strategy for the service registered as "logistics_address". It
 * reports the US logistics address edit type, creates a USAddressSelectViewModel when a view model
 * is requested, and connects an address list item's events to view model handlers. registerEvents
 * expects an AddressDeliveryItem context, and any other context leaves no subscriptions in place.
 */
package com.ss.android.ugc.aweme.ecommerce.us.logistic.engine

import androidx.lifecycle.ViewModel
import app.ui.AdapterContext
import app.ui.AddressDeliveryItem
import app.ui.AddressEditType
import app.ui.AddressSelectInitParams
import app.ui.ServiceName
import com.ss.android.ugc.aweme.ecommerce.base.delivery.engine.address.DefaultAddressSelectStrategyService
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectViewModel
import com.ss.android.ugc.aweme.ecommerce.us.logistic.vm.USAddressSelectViewModel

@ServiceName(name = "logistics_address")
class USAddressSelectStrategyService: DefaultAddressSelectStrategyService() {

    override val type: AddressEditType
        get() = AddressEditType.US_LOGISTICS_ADDRESS

    /**
     * Each call builds a new instance, so this method and createViewModel never hand back the same
     * object.
     */
    override fun createStrategyViewModel(): AddressSelectViewModel {
        return USAddressSelectViewModel()
    }

    override fun createViewModel(): ViewModel {
        return USAddressSelectViewModel()
    }

    override fun registerEvents(context: AdapterContext, initParams: AddressSelectInitParams) {
        // A context of any other type returns here silently, so none of the handlers below are
        // attached.
        val selectItem = context as? AddressDeliveryItem ?: return
        initParams.subscribe(selectItem::selectAddress, AddressSelectViewModel::onSelectAddress, null)
        initParams.subscribe(selectItem::cancelEdit, AddressSelectViewModel::onCancelEdit, null)
        initParams.subscribe(selectItem::clickAddAddress, AddressSelectViewModel::onClickAddAddress, null)
        initParams.subscribe(selectItem::getQuickAddress, AddressSelectViewModel::onQuickAddress, null)
        initParams.subscribe(selectItem::editAddress, AddressSelectViewModel::onEditAddress, null)
        // Unlike the other events, delete clicks are handled by the item's own method rather than
        // by an AddressSelectViewModel handler.
        initParams.subscribe(selectItem::deleteClick, selectItem::onDeleteClick, null)
        initParams.subscribe(selectItem::deleteDialogEventHistory, AddressSelectViewModel::onDeleteDialogEvent, null)
        initParams.subscribe(selectItem::exitDeleteDialogEventHistory, AddressSelectViewModel::onExitDeleteDialogEvent, null)
    }
}
