/*
 * Renders one free-gift row from a BillGroup. On each bind it totals the gift SKU counts and shows
 * that total in a prompt. It lays out thumbnails for the first selection that has SKU tags and
 * sets a click handler with the same count and prompt. It adds padding when the shared view model
 * reports a page style.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.gift

import android.widget.LinearLayout
import android.widget.TextView
import app.ui.ActivityVMScope
import app.ui.BillGroup
import app.ui.CellClickLambda
import app.ui.DefaultVMFactory
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.HostVMFactory
import app.ui.HostVMScope
import app.ui.ImageLoader
import app.ui.ImpressionConfig
import app.ui.ImpressionHelper
import app.ui.ListItem2
import app.ui.PageStyleHelper
import app.ui.ParentVMScope
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import online.lihon.tiktok.R

class SeaOneStepGiftCell : ECPowerCell() {

    /**
     * Resolved lazily on first access. Because scope is DefaultVMScope, the when takes its first
     * branch. That gives an AssemVMLazy that uses a DefaultVMFactory, keys the instance by the
     * view model's class name and uses this cell for each owner slot.
     */
    val viewModel: OrderSubmitAssemViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val argumentsAcceptor = { state: Any? -> state }
        // The lazy is built differently for every view model scope
        when (scope) {
            DefaultVMScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { DefaultVMFactory() },
                { this },
                { this },
                { this },
                argumentsAcceptor,
                { this },
                null,
                { this }
            )
            is HostVMScope -> {
                val hostProvider = { this }
                val hostViewModelProvider = { this }
                val hostOwner = lazy { scope.findOwner(hostProvider()) }
                AssemVMLazy(
                    { viewModelClass },
                    keyFactory,
                    HostVMFactory(),
                    { hostOwner.value },
                    { hostOwner.value },
                    hostViewModelProvider,
                    argumentsAcceptor,
                    { hostOwner.value },
                    { hostOwner.value },
                    { hostOwner.value }
                )
            }
            ActivityVMScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { DefaultVMFactory() },
                { this },
                { this },
                { this },
                argumentsAcceptor,
                { this },
                null,
                { this }
            )
            ParentVMScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { DefaultVMFactory() },
                { this },
                { this },
                { this },
                argumentsAcceptor,
                null,
                null,
                { this }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    override fun getLayoutId() = R.layout.awd

    override fun onBindItemView(item: ListItem2) {
        // An item that is not a BillGroup makes this cast throw ClassCastException; after it, item
        // is smart-cast for the rest of the method.
        item as BillGroup
        super.onBindItemView(item)
        val selections = item.buildFlag
        // Sum of count across every SKU tag of every selection, where null selections, tags or
        // counts add nothing; for selections with tag counts [2, 1] and [3] this is 6.
        var skuCount = 0

        selections?.forEach {
            it.skuInfo?.skuTags?.forEach {
                skuCount += it.count ?: 0
            }
        }

        // The total is the format argument, so the prompt text and the click handler below share
        // the same count.
        val skuBuyTogetherPrompter = itemView.context.getString(2131833777, skuCount)
        ViewUtils.bindText(itemView.findViewById<TextView>(R.id.v7u), skuBuyTogetherPrompter, true)

        itemView.findViewById<LinearLayout>(R.id.v7t).apply {
            // Cells are rebound, so old thumbnails are cleared first; otherwise each bind would
            // append another set.
            removeAllViews()
            // Thumbnails come only from the first selection with a non-empty tag list, while
            // skuCount covers every selection; with no match the row stays empty.
            val logisticSelection = item.buildFlag?.firstOrNull { it.skuInfo != null && it.skuInfo?.skuTags?.isNotEmpty() == true }
            val skuTags = logisticSelection?.skuInfo?.skuTags ?: emptyList()
            skuTags.forEachIndexed { index, skuTag ->
                SmartImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        DimenUtils.roundToPx(DpConverter.dpToPx(30)),
                        DimenUtils.roundToPx(DpConverter.dpToPx(30))
                    ).apply {
                        // With three tags the start margins are 0, 6 and 6dp and the end margins
                        // 0, 0 and 8dp; a single tag gets start 0 and end 8dp.
                        setMarginStart(if (index == 0) 0 else DimenUtils.roundToPx(DpConverter.dpToPx(6)))
                        setMarginEnd(if (index == skuTags.size - 1) DimenUtils.roundToPx(DpConverter.dpToPx(8)) else 0)
                    }
                }.apply {
                    addView(this)
                    // The view is added before loading, so a tag without a usable image still
                    // takes a blank 30dp slot.
                    skuTag.image?.toThumbFirstImageUrlModel()?.let {
                        val request = ImageLoader.load(it)
                        request.into(this)
                        request.display()
                    }
                }
            }
        }

        itemView.setOnClickListener(
            CellClickLambda(this, skuCount, item, skuBuyTogetherPrompter)
        )

        if (PageStyleHelper.hasStyle(viewModel.pageStyle)) {
            ViewUtils.setPaddingTop(DimenUtils.roundToPx(DpConverter.dpToPx(12)), itemView)
            ViewUtils.setPaddingBottom(DimenUtils.roundToPx(DpConverter.dpToPx(12)), itemView)
        }

        // The impression is only bound once per cell
        if (!impressionBound) {
            impressionBound = true
            ImpressionHelper.bind(itemView, ImpressionConfig(), { true }, { viewModel.onGiftCellShown(skuCount) })
        }
    }
}
