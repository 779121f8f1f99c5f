/*
 * Supports the orders cell in the settings list. The order center is looked up through the service
 * manager once, when the view model is constructed. orderCenterListener is added to it on
 * ON_CREATE, and every other event is ignored.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.IconRegistry
import app.ui.OrderCenterListener
import app.ui.OrdersCellState
import app.ui.OrdersClickAction
import app.ui.ViewState
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import online.lihon.tiktok.R

class OrdersVM : BaseCellSettingsVM<ViewState>() {
    val orderCenterService = ServiceManager.get()
        .getService(IECommerceService::class.java)
        .orderCenterService()
        .getOrderCenter()
    val orderCenterListener = OrderCenterListener(this)

    override fun defaultState(): ViewState {
        // These arguments are positional and follow the OrdersCellState constructor order. The
        // click action is fourth, the two icons sit fifth and seventh, the title is sixth, and
        // requestDetailText is ninth.
        return OrdersCellState(
            null,
            null,
            null,
            OrdersClickAction(this),
            IconRegistry.shoppingBagTickFill,
            R.string.onc,
            IconRegistry.shoppingBagTick,
            null,
            this::requestDetailText,
            null
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                orderCenterService.addListener(orderCenterListener)
            }

            else -> {}
        }
    }
}
