/*
 * Shows the product safety row of the order-submit page as a list cell, inflated from its own
 * layout and tied to OrderSubmitAssemViewModel. The view model gives the page parameters and a SKU
 * load event. A ProductSafetyDelegate built over itemView does the display tracking. Binding casts
 * the item, hands its safety module and the page parameters to that delegate, then reports
 * exposure only when the cell counts as shown. Each later SkuLoadEvent calls the delegate's
 * showTracked again.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.discount

import app.ui.ActivityScope
import app.ui.AggregateCellFactory
import app.ui.CombinedSkuSafetyItem
import app.ui.DefaultScope
import app.ui.EmptyArgumentsAcceptor
import app.ui.FragmentScope
import app.ui.HierarchyScope
import app.ui.ListItem
import app.ui.ProductSafetyDelegate
import app.ui.SkuLoadEvent
import app.ui.TrackConfig
import app.ui.ViewHelper
import app.ui.ViewUtils
import app.ui.assemEvent
import android.view.View
import android.view.ViewGroup
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ProductSafetyModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import online.lihon.tiktok.R

class USCombinedSkuBioCell : ECPowerCell() {
    // Builds the view model lazy for the scope the view model is shared in.
    val viewModelLazy = run {
        // Because scope is fixed to DefaultScope, the first branch builds the lazy, and any scope
        // other than the four checked throws.
        val scope: Any = DefaultScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        // The view model key is the fully qualified class name of OrderSubmitAssemViewModel.
        val keyFactory = { viewModelClass.java.name }
        val initializer = { }
        when {
            scope == DefaultScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { },
                { this }, { this },
                { this }, initializer, { this }, null,
                { this }
            )
            scope is HierarchyScope -> {
                val ownerProvider = { this }
                val hostProvider = { this }
                val classProvider = { viewModelClass }
                // The owner is looked up in the parent hierarchy only when first needed.
                val parentOwner = lazy { scope.findParent(ownerProvider) }
                val storeProvider = { parentOwner.value }
                val lifecycleProvider = { parentOwner.value }
                val ownerLookup = { parentOwner.value }
                val stateProvider = { parentOwner.value }
                val contextProvider = { parentOwner.value }
                AssemVMLazy(
                    classProvider, keyFactory, EmptyArgumentsAcceptor(), storeProvider, lifecycleProvider,
                    hostProvider, initializer, ownerLookup, stateProvider, contextProvider
                )
            }
            scope == ActivityScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { },
                { this }, { this },
                { this }, initializer, { this }, null,
                { this }
            )
            else -> {
                if (scope != FragmentScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(
                    { viewModelClass }, keyFactory, { },
                    { this }, { this },
                    { this }, initializer, null, null,
                    { this }
                )
            }
        }
    }
    /**
     * Resolved on first access, which here is onCreate's event subscription or the bind step
     * reading pageParams.
     */
    val viewModel: OrderSubmitAssemViewModel by viewModelLazy
    val rootViewLazy = lazy { itemView.findViewById<View>(R.id.tvDiscountBio) }
    /**
     * Created on first use, so itemView must already be inflated.
     */
    val trackerLazy = lazy { ProductSafetyDelegate(itemView) }

    override fun onCreateItemView(parentView: ViewGroup): View =
        AggregateCellFactory.inflate(parentView.context, R.layout.ec_osp_combined_sku_bio_cell, parentView, false)

    override fun onCreate() {
        super.onCreate()
        // Each SkuLoadEvent from the view model calls showTracked on the delegate again.
        assemEvent(viewModel, SkuLoadEvent.event) {
            trackerLazy.value.showTracked()
        }
    }

    override fun onBindItemView(item: ListItem) {
        // Any item that is not a CombinedSkuSafetyItem throws ClassCastException here.
        val st = (item as CombinedSkuSafetyItem)
        counter = System.currentTimeMillis()
        super.onBindItemView(st)
        val safetyModuleDto = st.safetyModule
        handleSafetyModuleDto(safetyModuleDto)
        // Exposure reporting and the root view's action binding run only while isItemShown is
        // true.
        if (isItemShown) {
            trackerLazy.value.reportExposure()
            val rootView = rootViewLazy.value
            ViewHelper.bindAction({ }, rootView)
        }
    }

    private fun handleSafetyModuleDto(safetyModuleDto: ProductSafetyModule?) {
        // A null safety module skips binding, tracking and click setup altogether.
        safetyModuleDto?.let { stm ->
            val previousPage = viewModel.pageParams?.get("previous_page") as? String
            val entranceInfo = viewModel.pageParams?.get("entrance_info") as? String
            trackerLazy.value.bind(stm, "order_submit", entranceInfo, viewModel.pageParams, previousPage)
            trackerLazy.value.showTracked()
            ViewUtils.bindClick(itemView.rootView, TrackConfig(), { }, { })
        }
    }
}
