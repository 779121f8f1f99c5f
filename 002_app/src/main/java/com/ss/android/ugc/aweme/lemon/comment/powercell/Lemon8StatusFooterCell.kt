/*
 * Renders the comment list's footer as a single status view whose look depends on the footer state
 * carried by the bound item. onCreateItemView inflates the layout, onItemViewCreated looks up the
 * status view, and onBindItemView sizes and fills it per state. Retry actions on the error screens
 * call the list view model's refresh. The last bound state is kept in a field so that re-attaching
 * the view shows loading again.
 */
package com.ss.android.ugc.aweme.lemon.comment.powercell

import app.ui.DimenUtils
import app.ui.FooterState2
import app.ui.ItemDisplayAware
import app.ui.LayoutInflaterUtils
import app.ui.LemonStatusItem
import app.ui.ListItem
import app.ui.ScreenUtils2
import app.ui.StandardStatusUi
import app.ui.StatusBinder
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.findActivity
import app.ui.updateVisibility
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.lemon.comment.viewmodel.CommentListAssemVM
import online.lihon.tiktok.R

class Lemon8StatusFooterCell : PowerCell(), ItemDisplayAware {

    /**
     * Shared list view model; it supplies the status texts and the refresh used for retries.
     */
    private val listVm by assemViewModel(CommentListAssemVM::class)

    var statusView: StatusView? = null
    /**
     * Last bound state, read by onViewAttachedToWindow; DEFAULT until the first bind.
     */
    var state: FooterState2 = FooterState2.DEFAULT

    override fun onBindItemView(item: ListItem) {
        // Binding any item that is not a LemonStatusItem throws ClassCastException here.
        item as LemonStatusItem
        val model = item.footerStatus
        state = model.state
        // Each bind makes the view visible first because cells are reused. Without this, a cell
        // once bound to POST_MODE_FULL_PAGE_LOAD_COMPLETE would stay hidden.
        statusView?.updateVisibility(View.VISIBLE)
        when (model.state) {
            FooterState2.DEFAULT -> {
            }

            FooterState2.LOADING -> {
                statusView?.layoutParams?.height = ScreenUtils2.dip2Px(52F, itemView.context).toInt()
                statusView?.showLoading()
            }

            FooterState2.LOAD_MORE_ERR -> {
                statusView?.setTopMargin(ScreenUtils2.dip2Px(18F, itemView.context))
                statusView?.setStatus(StatusModel().apply {
                    this.desc = listVm.getStatusDesc(itemView.context, FooterState2.LOAD_MORE_ERR)
                })
            }

            FooterState2.REFRESH_ERR -> {
                statusView?.layoutParams?.height = ScreenUtils2.dip2Px(252F, itemView.context).toInt()
                val ac = StandardStatusUi.instance
                // With the standard UI enabled, StandardStatusUi fills the view from
                // item.errorInfo with a refresh callback and shows network tips on the hosting
                // activity. Otherwise a plain error status with a refresh callback is set.
                if (ac.isStandardUIEnable()) {
                    statusView?.let {
                        ac.setStatusView(it, "comment_list_page", {
                            listVm.refresh()
                        }, item.errorInfo)
                    }
                    // If no activity is found, the network tips are skipped.
                    context?.findActivity()?.let {
                        ac.triggerNetworkTips(
                            it,
                            "comment_list_page",
                            null,
                            statusView
                        )
                    }
                } else {
                    statusView?.setStatus(StatusModel().apply {
                        StatusBinder.bindErrorStatus(this) {
                            listVm.refresh()
                        }
                    })
                }
            }

            FooterState2.POST_MODE_FULL_PAGE_LOAD_COMPLETE -> {
                statusView?.updateVisibility(View.GONE)
            }

            FooterState2.COMMENT_EMPTY -> {
                statusView?.let {
                    it.layoutParams?.height = ScreenUtils2.dip2Px(52F, itemView.context).toInt()
                    it.setTopMargin(ScreenUtils2.dip2Px(20F, itemView.context))
                    // The empty state gets spacing on both sides: 20 dp above and 32 dp below.
                    DimenUtils.updateBottomMargin(ScreenUtils2.dip2Px(32F, itemView.context).toInt(), it)
                    it.setStatus(StatusModel().apply {
                        this.desc = listVm.getStatusDesc(itemView.context, FooterState2.COMMENT_EMPTY)
                    })
                }
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return LayoutInflaterUtils.inflate(
            parent.context,
            R.layout.dez,
            parent,
            false
        )
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // If the id is absent, statusView stays null and every later call on it does nothing.
        statusView = itemView.findViewById(R.id.x73)
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Loading is shown again on attach, so a LOADING footer that scrolls back into view still
        // displays it.
        if (state == FooterState2.LOADING) {
            statusView?.showLoading()
        }
    }
}
