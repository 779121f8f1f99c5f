/*
 * Drives the SKC header of the SKU panel by linking the shared panel view model to a header view
 * model that is created lazily for each widget. bindEvents gives the panel view model to the
 * header view model. It then relays panel property changes and click events into header view model
 * calls. Header view model properties in turn update the price banner and the quantity and stock
 * views. initViews finds these views and binds promotions once, and later group-list results bind
 * them again.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.skc

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.ext.widget.WidgetLifecycleAwareLazy
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelBaseWidget
import app.ui.AnimationConfig6
import app.ui.CustomView69
import common.DeliveryTipAreaClickEventWorm
import app.ui.FeatureFlags72
import common.GroupListResult
import common.HeaderPriceShowEvent
import common.HidePriceTip
import app.ui.JediSubscribeHelper
import common.PanelRewardEvent
import common.PasswordHolder
import app.ui.PriceLayout
import app.ui.PromotionBinder
import common.PromotionLabelClickWormEvent
import common.SelectSkcEvent
import common.ShippingWidget
import common.SkcBulkPurchaseClickWormEvent
import common.SkcGroupMentorshipProgramEvent
import app.ui.SkcItemListener
import app.ui.SkcQuantityView
import app.ui.SkcStockView
import app.ui.ViewBinder6
import online.lihon.tiktok.R

class SeaSkuPanelSkcHeaderWidget : SkuPanelBaseWidget() {

    var skcRecyclerView: CustomView69? = null
    var headerBanner: PriceLayout? = null
    var headerPriceText: TuxTextView? = null
    var skcQuantityView: SkcQuantityView ? = null
    var skcStockView: SkcStockView? = null
    val layoutResId = R.layout.ays
    val skcIdList = mutableListOf<String>()


    val headerViewModelLazy: WidgetLifecycleAwareLazy<SeaPdpSkcPanelHeaderViewModel>

    init {
        val viewModelClass = SeaPdpSkcPanelHeaderViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val stateFactory: SeaPdpSkcPanelHeaderState.() -> SeaPdpSkcPanelHeaderState = { this }
        // The lazy is cached under the view model's class name. The factory creates the instance
        // by reflection, so the class needs a no-argument constructor. The instance starts from a
        // default SeaPdpSkcPanelHeaderState that stateFactory returns unchanged.
        headerViewModelLazy = WidgetLifecycleAwareLazy(this, keyFactory) {
            viewModelClass.java.newInstance().apply {
                initialize { stateFactory(SeaPdpSkcPanelHeaderState()) }
            }
        }
    }

    /**
     * The first access creates the view model through the lazy, so the first read in bindEvents is
     * what builds it.
     */
    val headerViewModel: SeaPdpSkcPanelHeaderViewModel
        get() = headerViewModelLazy.value

    override fun bindEvents() {
        val panelViewModel = viewModel
        // This is assigned before the observers below are registered, so any handler they trigger
        // already finds panelViewModel set.
        headerViewModel.panelViewModel = panelViewModel
        // A change in either of the two properties causes one onPanelStateChanged call. The new
        // values themselves are not used.
        panelViewModel.observeProperties(
            PasswordHolder,
            ShippingWidget
        ) { _, _ ->
            headerViewModel.onPanelStateChanged()
        }

        panelViewModel.observeProperty({
            headerViewModel.onDeliveryTipClick()
        }, DeliveryTipAreaClickEventWorm)
        // The flag is read only once, here. Enabling it after bindEvents does not start listening
        // for bulk-purchase clicks.
        if (FeatureFlags72.isEnabled()) {
            panelViewModel.observeProperty({
                headerViewModel.bulkPurchaseClick()
            }, SkcBulkPurchaseClickWormEvent)
        }

        panelViewModel.observeProperty({
            headerViewModel.promotionLabelClick()
        }, PromotionLabelClickWormEvent)
        panelViewModel.observeProperty({
            headerViewModel.onGroupMentorshipLabelClick()
        }, SkcGroupMentorshipProgramEvent)
        JediSubscribeHelper.observe(this, headerViewModel, PanelRewardEvent) { rewardInfo ->
            if (rewardInfo != null) {
                headerViewModel.onRewardShow(rewardInfo)
            } else {
                headerViewModel.onRewardHide()
            }
        }
        JediSubscribeHelper.observePair(
            this,
            headerViewModel,
            SelectSkcEvent,
            GroupListResult,
        ){skcEntity,result->
            if (result.group?.isNotEmpty() == true){
                skcQuantityView?.setQuantityTipView(skcEntity, false,)
                skcStockView?.setStockView(skcEntity, false)
                PromotionBinder.bind(this, skcQuantityView, skcStockView, skcIdList)
            }
        }
        // Null tips are skipped, while the HeaderPriceShowEvent observer below passes its value on
        // without a null check. Both handlers clear headerPriceText after showing the tip.
        JediSubscribeHelper.observe(this, headerViewModel, HidePriceTip) { tip ->
            tip?.let {
                headerBanner?.showTip(it)
                headerPriceText?.text = ""
            }
        }
        JediSubscribeHelper.observe(this, headerViewModel, HeaderPriceShowEvent) {
            headerBanner?.showTip(it)
            headerPriceText?.text = ""
        }
    }

    override fun initViews() {
        skcRecyclerView =
            findViewById(R.id.l4x)
        skcRecyclerView?.apply {
            setListener(
                SkcItemListener(
                    this@SeaSkuPanelSkcHeaderWidget,
                ),
            )
            ViewBinder6.setup(
                this,
                AnimationConfig6(),
                { },
                { it },
            )
        }


        headerBanner = findViewById(R.id.v8i)
        headerPriceText = findViewById(R.id.v8g)
        skcQuantityView = findViewById(R.id.n2s)
        skcStockView = findViewById(R.id.n2t)
        // This first promotion binding uses skcIdList as it is when the views are created. The
        // group-list observer binds again after it updates the views.
        PromotionBinder.bind(this, skcQuantityView, skcStockView, skcIdList)
    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // This only forwards to the base class.
        super.onStateChanged(owner, event)
    }
}
