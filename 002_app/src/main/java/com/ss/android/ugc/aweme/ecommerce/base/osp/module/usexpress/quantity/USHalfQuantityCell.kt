/*
 * Binds one SKU row of a US half-screen order submit page. It fills in the low-stock text and sets
 * up a CombinedSkuInput quantity stepper with tracking params, limit, stock hint and availability,
 * then attaches a notice binder. Quantity changes reach the shared OrderSubmitAssemViewModel
 * through observeSkuQuantityChanged, both from the input's own listener and from SkuQuantityEvents
 * subscribed in onCreate. The view model is resolved lazily through AssemVMLazy, and one notice
 * binder is kept per cell, either by a lazy delegate or by a hand cache chosen from
 * LazyConfig.mode.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.quantity

import app.ui.ActivityScope
import app.ui.CombinedSkuInput
import app.ui.ComponentOwner
import app.ui.DefaultScope
import app.ui.DefaultViewModelFactory
import app.ui.DensityUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ECStringUtils
import app.ui.EventParam
import app.ui.FragmentScope
import app.ui.LazyConfig
import app.ui.ListItem
import app.ui.OwnerScope
import app.ui.PreloadHelper
import app.ui.SkuInfo
import app.ui.SkuQuantityBinder
import app.ui.SkuQuantityEvents
import app.ui.SkuStatus
import app.ui.SubscribeHelper
import app.ui.VMScope
import app.ui.VisibilityHelper

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitActivity
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import online.lihon.tiktok.R

class USHalfQuantityCell : ECPowerCell() {
    override val layoutId: Int
        get() = R.layout.b22

    /**
     * Hand cache used only when lazyMode is zero or more; it is filled on the first bind and
     * reused on later binds of this cell.
     */
    private var noticeBinder: SkuQuantityBinder? = null

    // a negative mode keeps the notice binder behind a lazy delegate, otherwise it is cached by hand
    private val lazyMode: Int = LazyConfig.mode

    /**
     * Each branch keys the view model by its class name and differs only in which owner supplies
     * the store, lifecycle and parent; an unsupported scope throws IllegalArgumentException.
     */
    private val viewModel: OrderSubmitAssemViewModel by run {
        val scope: VMScope = DefaultScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        val owner: ComponentOwner = this
        val classProvider = { viewModelClass.java }
        when (scope) {
            DefaultScope -> AssemVMLazy(
                { viewModelClass.java.name },
                classProvider,
                { it },
                { owner.storeOwner },
                { owner.lifecycleOwner },
                { this },
                { it },
                { owner.parentOwner },
                null,
                { owner.hierarchyData },
            )
            is OwnerScope -> {
                val ownerProvider = { owner }
                val hostProvider = { this }
                val keyProvider = { viewModelClass.java.name }
                // The owner is resolved once, on first use, so every provider below reads the same
                // resolved owner.
                val resolvedOwner = lazy { scope.resolve(ownerProvider) }
                AssemVMLazy(
                    keyProvider,
                    classProvider,
                    DefaultViewModelFactory(),
                    { resolvedOwner.value.storeOwner },
                    { resolvedOwner.value.lifecycleOwner },
                    hostProvider,
                    { it },
                    { resolvedOwner.value.parentOwner },
                    { resolvedOwner.value },
                    { resolvedOwner.value.hierarchyData },
                )
            }
            ActivityScope -> AssemVMLazy(
                { viewModelClass.java.name },
                classProvider,
                { it },
                { owner.storeOwner },
                { owner.lifecycleOwner },
                { this },
                { it },
                { owner.parentOwner },
                null,
                { owner.hierarchyData },
            )
            FragmentScope -> AssemVMLazy(
                { viewModelClass.java.name },
                classProvider,
                { it },
                { owner.storeOwner },
                { owner.lifecycleOwner },
                { owner },
                { it },
                null,
                null,
                { owner.hierarchyData },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Non-null only when lazyMode is negative, which is what lets the bind code use the non-null
     * assertion on it.
     */
    private val noticeBinderLazy: Lazy<SkuQuantityBinder>? =
        if (lazyMode < 0) lazy { SkuQuantityBinder(viewModel) } else null

    override fun onBindItemView(item: ListItem) {
        val sku = item as SkuInfo
        super.onBindItemView(sku)

        // add margin
        if (ECStringUtils.isNonEmpty(viewModel.lowStockMessage)){
            // Both margins are 12dp converted to pixels and rounded, and they are set only when
            // the low-stock message is non-empty.
            DimenUtils.setTopMargin(DensityUtils.round(DpConverter.dpToPx(12)), itemView)
            DimenUtils.setBottomMargin(DensityUtils.round(DpConverter.dpToPx(12)), itemView)
        }

        itemView.findViewById<TextView>(R.id.us_half_order_submit_quantity_low_stock_tips).text =
            sku.noticeText ?: ""

        val skuInput = itemView.findViewById<CombinedSkuInput>(R.id.tk7)
        // The old visibility is read before forcing VISIBLE so the helper receives both the old
        // and the new value.
        val visibility = skuInput.visibility
        skuInput.visibility = View.VISIBLE
        VisibilityHelper.onVisibilityChanged(visibility, View.VISIBLE, skuInput)

        // A null sku id is passed on as an empty string.
        skuInput.setSkuId(sku.skuId ?: "")
        val trackParams = viewModel.tracker.toParams(EventParam("c3646.d8905", 0))
        val clickParams = viewModel.tracker.toParams(EventParam("c3646.d091300", 0))
        skuInput.trackParams = trackParams
        skuInput.clickParams = clickParams
        skuInput.extraParams = null
        skuInput.quantityLimit = sku.quantityLimit
        skuInput.applyStockHint(sku.stockHint)
        skuInput.quantity = sku.quantity
        skuInput.setSku(sku)
        // Only the overweight-unavailable status disables the input; every other status code sets
        // it available again, so a reused row does not stay disabled.
        if (sku.statusCode == SkuStatus.UNAVAILABLE_OVERWEIGHT.value) {
            skuInput.setAvailable(false)
        } else {
            skuInput.setAvailable(true)
        }


        sku.styleInfo?.skuCardStyleType?.let {
            // Only card style type 2 clears the card style; any other type or a missing style
            // leaves it as is.
            if (it == 2) {
                skuInput.clearCardStyle()
            }
        }

        // notice binder
        val binder = if (lazyMode < 0) {
            noticeBinderLazy!!.value
        } else {
            noticeBinder ?: SkuQuantityBinder(viewModel).also { noticeBinder = it }
        }
        val noticeTv = itemView.findViewById<TuxTextView>(R.id.us_half_order_submit_notice_text)
        sku.prepareNotice()
        binder.bind(noticeTv, sku)

        // A missing group id is sent as -1 and a missing sku id as an empty string; when the
        // callback reports show as false, the low-stock tip is cleared.
        skuInput.setQuantityChangeListener { show, quality ->
            viewModel.observeSkuQuantityChanged(sku.orderSubmitGroupId ?: -1, sku.skuId ?: "", quality)
            if (!show) {
                itemView.findViewById<TextView>(R.id.us_half_order_submit_quantity_low_stock_tips).text =""
            }
        }

        skuInput.setClickListener {
            viewModel.onQuantityInputClicked()
        }

        // When the keyboard hides, focus leaves the input and the low-stock tip is cleared.
        skuInput.setKeyBoardHeightListener { show, height ->
            if (!show) {
                skuInput.clearFocus()
                itemView.findViewById<TextView>(R.id.us_half_order_submit_quantity_low_stock_tips).text =""
            }
        }

        // Only when the host is CombinedSkuOrderSubmitActivity is its closeAction replaced, so
        // that closing the panel stamps this input with the current time in milliseconds; each
        // bind overwrites it, so the most recently bound row receives it.
        when (activity) {
            is CombinedSkuOrderSubmitActivity -> (activity as CombinedSkuOrderSubmitActivity?)?.apply {
                closeAction = {
                    skuInput.panelClosedAt = System.currentTimeMillis()
                }
            }
        }

        // Only an explicit true disables selection and expansion; a null isDisabled is treated
        // like false.
        if (sku.isDisabled == true) {
            itemView.findViewById<CombinedSkuInput>(R.id.tk7).setSelectable(false)
            itemView.findViewById<CombinedSkuInput>(R.id.tk7).setExpandable(false)
        } else {
            itemView.findViewById<CombinedSkuInput>(R.id.tk7).setSelectable(true)
            itemView.findViewById<CombinedSkuInput>(R.id.tk7).setExpandable(true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Bus events carry a layerId, which is forwarded in the group-id slot of
        // observeSkuQuantityChanged.
        SubscribeHelper.subscribe(this, viewModel, SkuQuantityEvents.quatityEvent) {
            viewModel.observeSkuQuantityChanged(it.layerId, it.skuId, it.quality)
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // Inflates the same layout as layoutId without attaching it to the parent, leaving
        // attachment to the list.
        return PreloadHelper.inflate(parent.context, R.layout.b22, parent, false)
    }
}
