/*
 * Shows a logistics panel cell with two lists: a horizontal list of areas and a vertical list of
 * logistics service rows, each with its own adapter. setupRecyclerViews builds these adapters; it
 * runs in onCreate and again at the start of onBindItemView. Its null-adapter checks keep repeat
 * calls from replacing adapters or stacking decorations. Binding submits the item's service state
 * and area list to the two adapters. onAreaClick handles a tap on a service row: it either opens a
 * URL through the view model or selects the service, and in both cases attaches a click binder
 * that forwards to the row's own listener.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.logisticpanel

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import online.lihon.tiktok.R
import shared.AggregateLogisticItem
import shared.AreaAdapter
import app.ui.ButtonClickEvent
import shared.DensityUtils
import shared.DimensionUtils
import shared.DividerConfig
import shared.DividerDecoration
import shared.EmptyBinder
import shared.ListItem
import app.ui.LogisticAreaHolder
import shared.LogisticPanelCell
import app.ui.LogisticParamsBuilder
import shared.SpacingDecoration
import shared.StringUtils
import shared.ViewUtils
import shared.assemViewModel
import shared.binder

class AggregateLogisticCell : ECPowerCell(), LogisticPanelCell {

    /**
     * These stay null until setupRecyclerViews finds a matching RecyclerView with no adapter. The
     * ?. calls later then do nothing when a list view is missing.
     */
    private var logisticAdapter: LogisticParamsBuilder? = null
    private var areaAdapter: AreaAdapter? = null

    private val viewModel by assemViewModel<AggregateLogisticPanelViewModel>()

    override fun onCreate() {
        super.onCreate()
        setupRecyclerViews()
    }

    private fun setupRecyclerViews() {
        with(itemView) {
            // 区域列表适配器
            if (findViewById<RecyclerView>(R.id.ang)?.adapter == null) {
                // The adapter is created only when the list has none, so a second setup call keeps
                // the existing adapter and decorations.
                areaAdapter = AreaAdapter()

                findViewById<RecyclerView>(R.id.ang)?.apply {
                    layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                    addItemDecoration(SpacingDecoration(0, 8))
                    adapter = areaAdapter
                    // Removing the item animator stops change animations when submitList updates
                    // rows.
                    itemAnimator = null
                }
            }

            // 物流服务列表适配器
            if (findViewById<RecyclerView>(R.id.an5)?.adapter == null) {
                // 确保 viewModel 已创建
                viewModel
                // The adapter receives this cell, which also implements LogisticPanelCell.
                logisticAdapter = LogisticParamsBuilder(this@AggregateLogisticCell)
                with(findViewById<RecyclerView>(R.id.an5)) {
                    this?.layoutManager = LinearLayoutManager(itemView.context)
                    // The divider is half a dp thick, converted to whole pixels, and its two other
                    // values are zero.
                    this?.addItemDecoration(
                        DividerDecoration(
                            itemView.context,
                            DividerConfig(
                                DimensionUtils.roundToInt(DensityUtils.dpToPx(0.5)),
                                R.attr.a0p,
                                DimensionUtils.roundToInt(DensityUtils.dpToPx(0)),
                                DimensionUtils.roundToInt(DensityUtils.dpToPx(0))
                            )
                        )
                    )
                    this?.adapter = logisticAdapter
                    this?.itemAnimator = null
                }
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val layout = R.layout.aq7
        val resId = layout
        return ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), resId, parent, false)
    }

    override fun onBindItemView(item: ListItem) {
        // This is a hard cast, so any other ListItem type throws a ClassCastException.
        item as AggregateLogisticItem
        setupRecyclerViews()  // 保证 RecyclerView 初始化结束再提交列表

        itemView.apply {
            // 设置物流服务列表
            logisticAdapter?.submitList(item.state)

            // 设置区域列表
            if (item.areaList.isNotEmpty()) {
                // This branch does not change visibility, so views hidden by an earlier empty bind
                // stay hidden.
                areaAdapter?.submitList(item.areaList)
            } else {
                // With no areas, both the area list and the view with id ano are hidden.
                findViewById<View>(R.id.ang)?.let { ViewUtils.setVisibility(View.GONE, it) }
                findViewById<View>(R.id.ano)?.let { ViewUtils.setVisibility(View.GONE, it) }
            }
        }
    }

    override fun onAreaClick(position: Int, view: View?, url: String?) {
        // A missing position or a null entry gives null and returns early. An entry of a different
        // type throws instead, because of the cast.
        val data = logisticAdapter?.state?.items
            ?.getOrNull(position) as LogisticAreaHolder? ?: return
        val v = view ?: return
        // Taps on a row that is already selected are ignored.
        if (data.selected) return

        // When the URL is valid, the row's click listener is bound and the URL is opened without
        // checking isPreselected.
        if (StringUtils.isValid(url)) {
            v.binder(ButtonClickEvent()) {
                action = {
                    data.logisticParamsItem?.onLogisticItemClick?.invoke(data)
                }
            }
            viewModel.openSchemeUrl(
                v,
                url,
                data.area?.extraInfo?.popUpInfo,
                data.serviceId
            )
        } else {
            // Preselected rows ignore taps when there is no URL. Otherwise the view model selects
            // the service before the row's click listener is bound.
            if (data.isPreselected) return
            viewModel.selectLogisticService(data)
            v.binder(EmptyBinder()) {
                action = {
                    data.logisticParamsItem?.onLogisticItemClick?.invoke(data)
                }
            }
        }
    }
}
