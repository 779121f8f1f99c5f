/*
 * Builds the bottom area of the order submit screen. It links the bottom view model to the order
 * view model and registers it for the place-order check event from onCreate until onDestroy. In
 * onViewCreated it forwards order state events into the bottom view model and its modules.
 * onCreate and onStart are final, so subclasses cannot skip the binding or the start timing.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.base

import app.ui.ActivityScope
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.OrderSubmitState
import app.ui.SubscriberConfigs
import app.ui.onEvent

import android.view.View

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager

import online.lihon.tiktok.R

open class BaseOspBottomWidget : UISlotAssem() {

    /**
     * Both view models are created lazily in ActivityScope, keyed by their class names.
     */
    val ospVM: OrderSubmitAssemViewModel by AssemViewModelFactory.createVMLazy(this, AssemViewModelFactory.viewModelOwner(this, OrderSubmitAssemViewModel::class),
        ActivityScope, AssemLazyConfig.DEFAULT, { OrderSubmitAssemViewModel::class.java.name }, { state -> state }, null, true)

    val bottomVM: OspBottomViewModel by AssemViewModelFactory.createVMLazy(this, AssemViewModelFactory.viewModelOwner(this, OspBottomViewModel::class),
        ActivityScope, AssemLazyConfig.DEFAULT, { OspBottomViewModel::class.java.name }, { state -> state }, null, true)

    override fun getLayoutId(): Int = R.layout.alm

    final override fun onCreate() {
        super.onCreate()

        // Binding happens in onCreate, before onViewCreated starts forwarding order events to
        // bottomVM.
        bottomVM.bindOrderModel(ospVM)

        ServiceManager.get().getService(IEventCenter::class.java).register("ec_trigger_place_order_check", bottomVM)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters with the same event key and the same bottomVM instance that onCreate
        // registered.
        ServiceManager.get().getService(IEventCenter::class.java).unregister("ec_trigger_place_order_check", bottomVM)
    }

    var startTimeMillis: Long = 0L
    final override fun onStart() {
        // The timestamp is taken before super.onStart, so the recorded cost includes it. If
        // orderSubmitViewModel or moduleManager is null, nothing is recorded.
        startTimeMillis = System.currentTimeMillis()
        super.onStart()
        // Report how long the bottom module took to start
        bottomVM.orderSubmitViewModel?.moduleManager?.recordModuleCost(System.currentTimeMillis() - startTimeMillis, "bottom_module")
    }

    override fun onViewCreated(rootView: View) {

        super.onViewCreated(rootView)

        // The refresh runs only when the event value is true and checkout is not ready. A null or
        // false value skips it.
        if (ospVM.state.bottomRefreshEvent?.value == true) {
            if (!bottomVM.isCheckoutReady) {
                bottomVM.refreshBottomModule()
                bottomVM.timingEnabled = false
            }
        }

        onEvent(ospVM, OrderSubmitState::moduleTypeEvent) {
            bottomVM.setModuleType(it)
        }
        // ls10State is ignored, and only a non-null ls10Event is passed on.
        selectSubscribe(ospVM, OrderSubmitState::ls10State, OrderSubmitState::ls10Event,
            SubscriberConfigs.sceneConfig(ospVM.usedInReusedScene), null) { _, ls10Event ->
            ls10Event?.let { bottomVM.setLs10Event(it) }
        }
        onEvent(ospVM, OrderSubmitState::outlineChangeEvent, SubscriberConfigs.eventConfig()) { bottomVM.mLsOutlineModule.updateOutline(it) }

        onEvent(ospVM, OrderSubmitState::scrollToL2Event) { bottomVM.mLsEffectModule.onActTilScrollToL2() }
    }
}
