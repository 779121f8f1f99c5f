/*
 * Builds the order summary footer slot, with a price view, a payment method button and a container
 * that absorbs clicks. The two view models come from AssemVMFactory and differ in class and
 * initializer. onViewCreated wires the click listeners, then asks useUsOrderSummary whether the
 * price expand icon stays hidden or follows orderSummaryViewModel. It also subscribes to the
 * summary fold status, storing the latest value in lastFoldStatus. The US flag is read from the
 * page's "osp_price_summary" data, either through usOrderSummaryLazy or through
 * usOrderSummaryCache depending on the sign of lazyMode.
 */
package com.ss.android.ugc.aweme.poi.osp.component

import android.view.View
import app.ui.AssemSubscriptions
import app.ui.AssemVMFactory
import app.ui.AssemVMScope
import app.ui.AssemVMStores
import app.ui.AssemViewSetup
import app.ui.LazyInitExperiment
import app.ui.OrderSubmitVMInitializer
import app.ui.PaymentMethodClickListener
import app.ui.PriceDetailClickListener
import app.ui.SheetVMInitializer
import app.ui.SlashComponentHelper
import app.ui.SlashDataKey
import app.ui.SlotViewBindingDelegate
import app.ui.SubscriptionConfigs
import app.ui.SummaryIconVisibleSelector
import app.ui.SummaryStateMapper
import app.ui.SummaryStateSelector
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitViewModel
import com.ss.android.ugc.aweme.poi.osp.assem.PoiOrderSubmitSheetViewModel
import com.ss.android.ugc.aweme.poi.osp.repo.model.PriceSummaryData
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.aweme.slash.component.BaseSlashSlotAssemComponent
import com.ss.android.ugc.tiktok.poi.databinding.PoiOrderSubmitOrderSummaryBinding
import online.lihon.tiktok.R

class PoiOrderSubmitFooterAssem :
    BaseSlashSlotAssemComponent() {
    /**
     * Null means not computed yet; once set, it is never recomputed for this instance.
     */
    var usOrderSummaryCache: Boolean? = null
    var expandCardShown = false
    /**
     * Null until the fold status subscription in onViewCreated first delivers a value.
     */
    var lastFoldStatus: String? = null
    /**
     * Read once at construction, so one instance always uses the same path in useUsOrderSummary.
     */
    val lazyMode = LazyInitExperiment.value
    val viewBinding: PoiOrderSubmitOrderSummaryBinding by SlotViewBindingDelegate {
        PoiOrderSubmitOrderSummaryBinding.bind(containerView)
    }
    val vm: PoiOrderSubmitViewModel by PoiOrderSubmitViewModel::class.let { viewModelClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerOf(this, viewModelClass),
            AssemVMScope.DEFAULT,
            AssemVMStores.DEFAULT,
            { viewModelClass.java.name },
            OrderSubmitVMInitializer.INSTANCE,
            null,
            true
        )
    }
    /**
     * Built like vm except for its class and initializer; it drives the expand icon and the fold
     * status.
     */
    val orderSummaryViewModel: PoiOrderSubmitSheetViewModel by PoiOrderSubmitSheetViewModel::class.let { viewModelClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerOf(this, viewModelClass),
            AssemVMScope.DEFAULT,
            AssemVMStores.DEFAULT,
            { viewModelClass.java.name },
            SheetVMInitializer.INSTANCE,
            null,
            true
        )
    }

    // A negative mode resolves the flag lazily instead of caching it on first use
    val usOrderSummaryLazy: Lazy<Boolean>? = if (lazyMode < 0) {
        lazy {
            SlashComponentHelper.getPageHost(this)
                ?.getData(SlashDataKey<PriceSummaryData>("osp_price_summary"))
                ?.isUsOrderSummary() == true
        }
    } else {
        null
    }

    override fun bindData(data: BaseComponentData) {
        super.bindData(data)
    }

    /**
     * Both paths compute the flag only once, so price summary data that arrives or changes later
     * cannot change the result. A missing host or missing "osp_price_summary" data gives false,
     * and on the cached path that false is stored as well.
     */
    fun useUsOrderSummary(): Boolean {
        if (lazyMode < 0) {
            // usOrderSummaryLazy is non-null exactly when lazyMode is negative, which is the
            // condition checked just above.
            return usOrderSummaryLazy!!.value
        }
        var usOrderSummary = usOrderSummaryCache
        if (usOrderSummary == null) {
            val priceSummary = SlashComponentHelper.getPageHost(this)
                ?.getData(SlashDataKey<PriceSummaryData>("osp_price_summary"))
            usOrderSummary = priceSummary != null && priceSummary.isUsOrderSummary()
            usOrderSummaryCache = usOrderSummary
        }
        return usOrderSummary
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemViewSetup.setUp(view)
        ViewUtils.setOnClickListener(PaymentMethodClickListener(this, view), viewBinding.btnPaymentMethod)
        ViewUtils.setOnClickListener(PriceDetailClickListener(this), viewBinding.tvPrice)
        // Swallows clicks so they don't reach the views behind the summary
        ViewUtils.setOnClickListener({ }, viewBinding.summaryContainer)
        // For a US summary the expand icon is hidden with no subscription. Otherwise it starts
        // visible and then follows SummaryIconVisibleSelector.
        if (useUsOrderSummary()) {
            viewBinding.tvPrice.setExpandIconVisible(false)
        } else {
            viewBinding.tvPrice.setExpandIconVisible(true)
            AssemSubscriptions.subscribe(
                this,
                orderSummaryViewModel,
                SummaryIconVisibleSelector.INSTANCE,
                null,
                { visible: Boolean -> viewBinding.tvPrice.setExpandIconVisible(visible) },
                6
            )
        }
        val model = orderSummaryViewModel
        // Registered on both branches, with its config built from the view model's
        // usedInReusedScene.
        selectSubscribe(
            model,
            SummaryStateSelector.INSTANCE,
            SummaryStateMapper.INSTANCE,
            SubscriptionConfigs.create(model.usedInReusedScene),
            null
        ) { _, foldStatus: String? ->
            lastFoldStatus = foldStatus
        }
    }

    override fun getSlotLayoutResId() = R.layout.eb4
}
