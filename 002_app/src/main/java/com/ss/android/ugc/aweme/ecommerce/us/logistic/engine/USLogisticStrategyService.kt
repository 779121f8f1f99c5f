/*
 * Supplies the delivery-panel strategy for the service registered as "logistics". It reports the
 * US logistics edit type, creates a new USDeliveryPanelViewModel on each request, and links a
 * LogisticAdapter's address, location, GPS dialog and delete dialog events to handlers. Events are
 * linked only when registerEvents receives a LogisticAdapter.
 */
package com.ss.android.ugc.aweme.ecommerce.us.logistic.engine

import androidx.lifecycle.ViewModel
import app.ui.AdapterContext
import app.ui.AddressEditType
import app.ui.AddressSelectInitParams
import app.ui.ServiceName
import com.ss.android.ugc.aweme.ecommerce.base.delivery.engine.DefaultLogisticStrategyService
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.logistic.LogisticAdapter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.us.logistic.vm.USDeliveryPanelViewModel

@ServiceName(name = "logistics")
class USLogisticStrategyService : DefaultLogisticStrategyService() {

    override val type: AddressEditType
        get() = AddressEditType.US_LOGISTICS

    override fun createStrategyViewModel(): DeliveryPanelViewModel {
        return USDeliveryPanelViewModel()
    }

    override fun createViewModel(): ViewModel {
        return USDeliveryPanelViewModel()
    }

    override fun registerEvents(context: AdapterContext, initParams: AddressSelectInitParams) {
        // Any other context type returns early, so the panel gets no event handlers.
        val selectItem = context as? LogisticAdapter ?: return
        initParams.subscribe(selectItem::showAllAddress, DeliveryPanelViewModel::onShowAllAddress, null)
        initParams.subscribe(selectItem::getLocationService, DeliveryPanelViewModel::onLocationService, null)
        initParams.subscribe(selectItem::editAddress, DeliveryPanelViewModel::onEditAddress, null)
        // The GPS dialog-shown event is handled by the adapter itself, while every other event
        // here goes to a DeliveryPanelViewModel method.
        initParams.subscribe(selectItem::hasGpsDialogEvent, selectItem::onGpsDialogShown, null)
        initParams.subscribe(selectItem::enableGPSClick, DeliveryPanelViewModel::onEnableGpsClick, null)
        initParams.subscribe(selectItem::gpsDialogExitEvent, DeliveryPanelViewModel::onGpsDialogExit, null)
        initParams.subscribe(selectItem::deleteDialogEvent, DeliveryPanelViewModel::onDeleteDialogEvent, null)
    }
}
