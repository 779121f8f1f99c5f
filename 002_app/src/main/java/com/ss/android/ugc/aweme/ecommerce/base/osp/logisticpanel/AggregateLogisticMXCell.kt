/*
 * Shows one logistics row made of a horizontal list of tags and a vertical list of shop logistics
 * areas, each with its own adapter set up once in onCreate. onBindItemView pushes the bound item's
 * areas and tags into those adapters. LogisticShopAdapter receives this cell as its
 * LogisticMxCell, so row taps come back into onLogisticItemClick. That method either opens the
 * row's scheme URL or selects the tapped service, both through the same view model class the panel
 * assem uses.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.logisticpanel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ButtonClickEvent
import app.ui.DeliveryInstructionPresenter
import app.ui.ListItem
import app.ui.LogisticAreaItem
import app.ui.LogisticMxCell
import app.ui.LogisticShopAdapter
import app.ui.PowerListAdapter
import app.ui.SpacingDecoration
import app.ui.StringUtils
import app.ui.ViewUtils
import app.ui.setDebouncedOnClickListener
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import online.lihon.tiktok.R

/**
 * 聚合物流面板中的物流列表Cell
 */
class AggregateLogisticMXCell : ECPowerCell(), LogisticMxCell {
    /**
     * Both lists are looked up lazily, on first access, in the view inflated by onCreateItemView.
     */
    private val recyclerView by lazy { itemView.findViewById<RecyclerView>(R.id.ani) }
    private val tagsRecyclerView by lazy { itemView.findViewById<RecyclerView>(R.id.anl) }

    private var listAdapter: LogisticShopAdapter? = null
    private var horizontalAdapter: PowerListAdapter? = null

    private val viewModel by assemViewModel(AggregateLogisticPanelViewModel::class)

    override fun onCreate() {
        super.onCreate()

        // The null-adapter checks keep setup to one pass per view, so decorations are not added
        // again and spacing does not stack.
        if (tagsRecyclerView.adapter == null) {
            horizontalAdapter = PowerListAdapter()
            tagsRecyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            tagsRecyclerView.addItemDecoration(SpacingDecoration(0, 8))
            tagsRecyclerView.setAdapter(horizontalAdapter)
            // With no item animator, updates from submitItems are redrawn without change
            // animations.
            tagsRecyclerView.itemAnimator = null
        }

        if (recyclerView.adapter == null) {
            // 确保 ViewModel 在创建适配器前已初始化
            viewModel
            // The adapter gets this cell so that row clicks call back into onLogisticItemClick.
            listAdapter = LogisticShopAdapter(this)
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            recyclerView.setAdapter(listAdapter)
            recyclerView.itemAnimator = null
        }
    }

    /**
     * 绑定物流区域Item数据
     */
    override fun onBindItemView(listItem: ListItem) {
        // The cast throws for any other ListItem type, so this cell must only be bound to
        // LogisticAreaItem rows.
        val item = listItem as LogisticAreaItem
        // Every row but the last gets a divider; with itemCount 3, positions 0 and 1 show one and
        // position 2 does not.
        ViewUtils.setDividerVisible(itemView, layoutPosition != itemCount - 1)

        // If onCreate has not run, both adapters are null and the data is not shown.
        listAdapter?.submitItems(item.areas)
        horizontalAdapter?.submitItems(item.tags)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        return inflater.inflate(R.layout.aqa, parent, false)
    }

    /**
     * 物流详情点击
     */
    override fun onLogisticItemClick(position: Int, v: View?, schemeUrl: String?) {
        // The row is read from the differ's current list so it matches what is displayed; an
        // out-of-range position or a null view ends the click with no effect.
        val data = listAdapter?.differ?.currentList?.getOrNull(position) ?: return
        val view = v ?: return
        // A non-empty scheme URL takes priority: it is opened with the area's pop-up info and
        // extra params, and selection is skipped.
        if (StringUtils.isNotEmpty(schemeUrl)) {
            view.setDebouncedOnClickListener(ButtonClickEvent()) {
                viewModel.buildTrackParams(data)
            }
            viewModel.openSchemeUrl(view, schemeUrl, data.area?.extraInfo?.popUpInfo, data.extraParams)
            return
        }
        // Tapping the service that is already selected does nothing.
        if (data.selected) return

        viewModel.selectLogisticService(data)
        view.setDebouncedOnClickListener(DeliveryInstructionPresenter()) {
            data.buildTrackParams()
        }
    }
}
