/*
 * Fills one cell from a PaymentMethodsItem. Its entries become rows in a RecyclerView through
 * UserTrustAdapter, and an optional side panel, picked by rightPanel.style, goes into a
 * FrameLayout container. setupRecyclerView runs from both onCreate and onBindItemView, and the
 * itemViewInitialized flag stops it from running twice, so the adapter exists before rows are set.
 * The view model is passed to the adapter and to each panel, and it also supplies trustSource.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.usertrust

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.CollectionUtils
import app.ui.PaymentMethodsItem
import app.ui.UserTrustAdapter
import app.ui.UserTrustDefaultPanel
import app.ui.UserTrustRow
import app.ui.UserTrustStylePanel
import app.ui.ViewHider
import app.ui.ViewInflater
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import online.lihon.tiktok.R

class USUserTrustCell : ECPowerCell<PaymentMethodsItem>(){
    /**
     * Stays null until the first setupRecyclerView call, which both onCreate and onBindItemView
     * make before using it.
     */
    var adapter: UserTrustAdapter? = null

    val viewModel: OrderSubmitAssemViewModel by viewModel()

    // Creates the adapter and attaches it to the list only once per cell
    fun setupRecyclerView() {
        if (!itemViewInitialized) {
            itemViewInitialized = true
            adapter = UserTrustAdapter(
                viewModel,
                lifecycle
            )
            itemView.findViewById<RecyclerView>(R.id.user_trust_container).layoutManager = LinearLayoutManager(itemView.context)
            itemView.findViewById<RecyclerView>(R.id.user_trust_container).adapter = adapter
            // With no item animator, the rows replaced by setItems show up without RecyclerView
            // change animations.
            itemView.findViewById<RecyclerView>(R.id.user_trust_container).itemAnimator = null
        }
    }

    override fun onCreate() {
        super.onCreate()
        setupRecyclerView()
    }

    override fun onBindItemView(item: PaymentMethodsItem) {
        // Calling it again here makes the adapter exist even if binding runs first; any later call
        // is a no-op.
        setupRecyclerView()

        // user trust
        adapter?.setItems(item.items.map {
            // For entries [A, B, C], rows A and B get notLast true and row C gets false.
            val notLast = it != CollectionUtils.lastElement(item.items)
            UserTrustRow(
                it.title,
                it.description
            ).apply { this.notLast = notLast }
        })

        // Rows are already updated at this point, so a hidden item still refreshes the list but
        // leaves the panel container as the previous bind left it.
        if (item.hidden == true) {
            return
        }

        val style = item.rightPanel?.style
        // A missing rightPanel or style hides the container and adds no panel.
        if (style == null) {
            itemView.findViewById<View>(R.id.us_osp_user_trust_panel_container).let { ViewHider.hide(it) }
            return
        }

        // The container is cleared before a panel is added, so rebinding does not stack panels; a
        // style outside the cases below leaves it empty.
        ViewUtils.removeAllChildren(itemView.findViewById<FrameLayout>(R.id.us_osp_user_trust_panel_container))
        when (style) {
            8 -> {
                val r = UserTrustStylePanel(
                    item.rightPanel,
                    item.panelInfo,
                    item.panelExtra,
                    viewModel.trustSource,
                    itemView.context,
                    viewModel
                )
                itemView.findViewById<ViewGroup>(R.id.us_osp_user_trust_panel_container).addView(r)
                ViewVisibility.setVisibility(0, itemView.findViewById(R.id.us_osp_user_trust_panel_container))
            }
            // Style 10 differs from 6 and 7 only by passing true as the fourth argument.
            6, 7, 10 -> {
                val r = UserTrustDefaultPanel(
                    item.rightPanel,
                    item.panelInfo,
                    item.panelExtra,
                    style == 10,
                    viewModel.trustSource,
                    itemView.context,
                    viewModel
                )
                itemView.findViewById<ViewGroup>(R.id.us_osp_user_trust_panel_container).addView(r)
                ViewVisibility.setVisibility(0, itemView.findViewById(R.id.us_osp_user_trust_panel_container))
            }
        }
    }

    override fun onCreateItemView(itemViewGroup: ViewGroup): View {
        val itemView = ViewInflater.inflate(
            itemViewGroup.context,
            R.layout.ans,
            itemViewGroup,
            false
        )
        // This tag marks the inflated view as this cell's item view.
        itemView.tag = "user_trust_item_view"
        return itemView
    }
}
