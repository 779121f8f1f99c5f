/*
 * Builds the aggregate logistics panel when its view is created. It registers the two cell types
 * on the list and styles the list according to the panel kind. It adds an optional rich-text
 * footer and turns each shop entry of the view model's enterData into one list item. The items go
 * to the view model through updateItems and are read back under its lock. Whether any item has
 * more than one visible area decides if the bottom container with the tip button is shown. The
 * getters at the end look views up through LJJIZ() and keep each non-null result in a field, so
 * later calls reuse it.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.logisticpanel

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ActionButton
import app.ui.AnimationEffectTypeA
import app.ui.AttrResolver
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EdgeSpacingDecoration
import app.ui.ListItem
import app.ui.LogisticAreaFactory
import app.ui.LogisticAreaItem
import app.ui.LogisticExpressionItem
import app.ui.PowerListView
import app.ui.RichTextBuilder
import app.ui.SeparatorDecoration
import app.ui.SubscribeHelper
import app.ui.setDebouncedOnClickListener
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.input.TuxTextView
import kotlin.concurrent.withLock
import online.lihon.tiktok.R

/**
 * OSP 聚合物流面板Assem
 */
public class AggregateLogisticPanelAssem : UIContentAssem() {

    val viewModel by assemViewModel(AggregateLogisticPanelViewModel::class)

    // 缓存的 View 引用
    private var panelContainer: ConstraintLayout? = null
    private var recyclerView: PowerListView? = null
    private var tipView: ActionButton? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        SubscribeHelper.selectSubscribe(this, viewModel, AggregateLogisticPanelState::logisticData, null) { }
        getRecyclerView()?.also {
            // AggregateLogisticMXCell casts its item to LogisticAreaItem, so that is the row type
            // it can render.
            it.registerCells(
                AggregateLogisticCell::class.java,
                AggregateLogisticMXCell::class.java,
            )
            it.itemAnimator = null
        }
        // In the new panel the list gets 16dp side margins, a 12dp top margin and edge spacing.
        // Otherwise it gets an 8dp separator in the theme color, or color 0 when context is null.
        if (viewModel.isNewPrimusPanel) {
            (getRecyclerView()?.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                DimenUtils.roundToPx(DpConverter.dp(16)),
                DimenUtils.roundToPx(DpConverter.dp(12)),
                DimenUtils.roundToPx(DpConverter.dp(16)),
                0,
            )
            getRecyclerView()?.addItemDecoration(EdgeSpacingDecoration(16))
        } else {
            getRecyclerView()?.addItemDecoration(
                SeparatorDecoration(
                    context?.let { AttrResolver.resolveColor(R.attr.a0_, it) } ?: 0,
                    DimenUtils.roundToPx(DpConverter.dp(8)),
                    0f,
                ),
            )
        }
        // Only the first description of the first shop's appendix area becomes the footer; a null
        // anywhere in that chain means no footer is added.
        viewModel.enterData?.shopLogistics?.firstOrNull()?.module?.appendixArea?.additionalLogisticsDescriptions?.firstOrNull()?.also { text ->
            getRecyclerView()!!.addFooterView(
                TuxTextView(LJJIZ().context).also { recyclerTipView ->
                    val richTextBuilder = RichTextBuilder(recyclerTipView, "aggregate_logistic_panel")
                    richTextBuilder.setRichText(text)
                    recyclerTipView.text = richTextBuilder.spannable
                },
            )
        }
        // There is one item per shop, in shop order, and the shop index is passed to createAreas.
        // Tags are emptied when shouldHideTags is true for that shop's expression areas.
        val items = ArrayList<ListItem>()
        viewModel.enterData
            ?.shopLogistics
            ?.forEachIndexed { index, raw ->
                if (viewModel.isNewPrimusPanel) {
                    items.add(
                        LogisticExpressionItem(
                            LogisticAreaFactory.createAreas(raw.module, raw.sellerInfo, raw.productInfo, index),
                            if (LogisticAreaFactory.shouldHideTags(raw.module?.logisticArea?.logisticExpressionAreas)) {
                                emptyList()
                            } else {
                                raw.tags
                            },
                        ),
                    )
                } else {
                    items.add(
                        LogisticAreaItem(
                            LogisticAreaFactory.createAreas(raw.module, raw.sellerInfo, raw.productInfo, index),
                            if (LogisticAreaFactory.shouldHideTags(raw.module?.logisticArea?.logisticExpressionAreas)) {
                                emptyList()
                            } else {
                                raw.tags
                            },
                        ),
                    )
                }
            }
        viewModel.updateItems(items)
        // The check below uses the view model's item list read under its lock, not the local list.
        val currentItems = viewModel.lock.withLock { viewModel.items }
        // The container shows when any item has at least two non-hidden areas. For example, hidden
        // flags false, true, false count 2, so it shows; if every item has one visible area, it is
        // set to GONE. Items of other types never count.
        if (currentItems.any {
                when (it) {
                    is LogisticExpressionItem -> {
                        it.areas
                            .filter { area -> !area.hidden }
                            .size > 1
                    }

                    is LogisticAreaItem -> {
                        it.areas
                            .filter { area -> !area.hidden }
                            .size > 1
                    }

                    else -> {
                        false
                    }
                }
            }
        ) {
            // The container is looked up once and then reused from the field.
            if (panelContainer == null) {
                panelContainer = LJJIZ()?.findViewById(R.id.ank)
            }
            panelContainer?.visibility = View.VISIBLE
            view.setDebouncedOnClickListener(AnimationEffectTypeA()) { }
            // The tip text resource depends on the panel kind.
            if (viewModel.isNewPrimusPanel) {
                getTipView()?.text = context?.getString(2131849674)
            } else {
                getTipView()?.text = context?.getString(2131833354)
            }
            // A tap on the tip passes the panel's root view to onTipClick.
            getTipView()?.setOnClickListener {
                viewModel.onTipClick(view)
            }
        } else {
            if (panelContainer == null) {
                panelContainer = LJJIZ()?.findViewById(R.id.ank)
            }
            panelContainer?.visibility = View.GONE
        }
    }

    /**
     * If LJJIZ() returns null or the id is not found, the field stays null and the lookup is
     * repeated on the next call.
     */
    fun getRecyclerView(): PowerListView? {
        if (recyclerView == null) {
            recyclerView = LJJIZ()?.findViewById(R.id.ani)
        }
        return recyclerView
    }

    fun getTipView(): ActionButton? {
        if (tipView == null) {
            tipView = LJJIZ()?.findViewById(R.id.anj)
        }
        return tipView
    }
}
