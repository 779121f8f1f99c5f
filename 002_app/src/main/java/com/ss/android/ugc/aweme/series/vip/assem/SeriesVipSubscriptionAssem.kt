/*
 * Shows the subscription items in a three-column grid, with a status footer that takes the list's
 * place while there are no items. onViewCreated first sets up the grid. It then keeps the list's
 * bottom padding equal to its starting padding plus bottomInset and footerInset, through
 * updateBottomPadding. Next it picks the visible view from the items already in state.
 * Subscriptions to list state and refresh status then switch between the list, the loading view
 * and the error view. A refresh is started here only when no items were there yet.
 */
package com.ss.android.ugc.aweme.series.vip.assem

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.series.vip.viewmodel.SeriesVipSubscriptionViewModel
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import common.AssemHost
import app.ui.AssemVMFactory
import common.AssemViewModelLazy
import common.FooterLayoutListener
import common.HierarchyDataHolder
import common.HierarchyDataKey
import common.ListConfig
import app.ui.ListStateRef
import app.ui.PowerListView
import app.ui.StatusRefreshStateRef
import common.StatusView
import app.ui.SubscribeHelper
import app.ui.VipFooterState
import app.ui.VipInsetsListener
import app.ui.VipSubscriptionSpanSizeLookup
import common.ViewAttachHelper
import app.ui.ViewInsetsHelper
import app.ui.ViewModelOwnerProvider
import common.ViewUtils
import online.lihon.tiktok.R

class SeriesVipSubscriptionAssem : UIListContentAssem<SeriesVipSubscriptionViewModel>() {
    /**
     * Bottom window inset in pixels that updateBottomPadding adds. It stays 0 until something sets
     * it.
     */
    @JvmField
    var bottomInset: Int = 0

    /**
     * Height of the footer container, written by the runnable posted in onViewCreated. It stays 0
     * when there is no footer container.
     */
    @JvmField
    var footerInset: Int = 0

    /**
     * Uses the same VipFooterState type and key string as the footer assem's holder.
     */
    @JvmField
    val statusHierarchy = HierarchyDataHolder(
        checkSupervisorPrepared(),
        HierarchyDataKey(this, VipFooterState::class.java, "vip_subscription_status_hierarchy_key")
    )

    /**
     * Keyed by the view model class name, the same key the footer assem passes.
     */
    override val viewModel: SeriesVipSubscriptionViewModel by AssemViewModelLazy(
        SeriesVipSubscriptionViewModel::class,
        { SeriesVipSubscriptionViewModel::class.java.name },
        AssemVMFactory(),
        ViewModelOwnerProvider.of(this),
        AssemHost.of(this),
        { it },
        { this },
        AssemConfig(this, true, true),
        AssemArgsProvider(this)
    )

    /**
     * Nullable, so every use below goes through a null-safe call.
     */
    val loadingFooter: StatusView? by lazy {
        contentView.findViewById<StatusView>(R.id.loading_footer)
    }

    override val listAssem: PowerListView by lazy {
        contentView.findViewById<PowerListView>(R.id.vip_subscription_list)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Three spans to match spanCount in listConfig. VipSubscriptionSpanSizeLookup decides each
        // cell's width in spans.
        listAssem.layoutManager = GridLayoutManager(contentView.context, 3).apply {
            spanSizeLookup = VipSubscriptionSpanSizeLookup(this@SeriesVipSubscriptionAssem)
        }
        // Lets items scroll into the bottom padding under the footer instead of being cut off at
        // it.
        listAssem.clipToPadding = false
        listAssem.itemAnimator = null

        val footerContainer =
            contentView.rootView.findViewById<View?>(R.id.vip_subscription_footer_container)
        // Read once before any padding change, so each update adds to the original value and never
        // to an earlier sum. For example, base 16, inset 48 and footer 120 give 184.
        val initialBottomPadding = listAssem.paddingBottom
        ViewInsetsHelper.setOnApplyInsetsListener(contentView, VipInsetsListener(this, initialBottomPadding))
        footerContainer?.addOnLayoutChangeListener(FooterLayoutListener(this, initialBottomPadding))
        ViewAttachHelper.onViewAttached(contentView)
        if (footerContainer != null) {
            // Posted so the height is read after the footer container has been laid out.
            HandlerHook.viewPost(footerContainer, Runnable {
                footerInset = footerContainer.height
                updateBottomPadding(this, initialBottomPadding)
            })
        }

        // Null items count the same as an empty list.
        val hasData = viewModel.state.listState.items
            ?.isNotEmpty()
            ?: false
        ViewUtils.setVisibility(if (hasData) View.VISIBLE else View.GONE, listAssem)
        loadingFooter?.let { ViewUtils.setVisibility(if (hasData) View.GONE else View.VISIBLE, it) }
        if (!hasData) {
            loadingFooter?.markLoading()
        }

        // Only switches the list's visibility as items arrive or vanish. It leaves the status
        // footer alone.
        SubscribeHelper.subscribe(this, viewModel, ListStateRef, null, { listState ->
            val hasItems = !listState.items.isNullOrEmpty()
            ViewUtils.setVisibility(if (hasItems) View.VISIBLE else View.GONE, listAssem)
        }, 6)
        // On error the footer shows the error, and on start it shows loading. On success the list
        // appears and the footer hides.
        viewModel.asyncSubscribe(
            StatusRefreshStateRef,
            this,
            onError = {
                loadingFooter?.showError()
            },
            onStart = {
                loadingFooter?.markLoading()
            },
            onSuccess = {
                ViewUtils.setVisibility(View.VISIBLE, listAssem)
                loadingFooter?.let { ViewUtils.setVisibility(View.GONE, it) }
            }
        )
        // Only an empty start triggers a load, so state that already holds items is shown without
        // reloading.
        if (!hasData) {
            viewModel.manualListRefresh()
        }
    }

    /**
     * The list has no pull-to-refresh and loads more at the end, with LoadingFooterCell as the
     * load-more cell.
     */
    override fun listConfig(): ListConfig {
        val config = ListConfig()
        config.enablePullRefresh = false
        config.spanCount = 3
        config.enableLoadMore = true
        config.loadMoreCell = LoadingFooterCell::class.java
        return config
    }

    companion object {
        // Bottom padding of the list: its original padding plus the window inset and the footer height.
        @JvmStatic
        fun updateBottomPadding(assem: SeriesVipSubscriptionAssem, basePadding: Int) {
            val listView = assem.listAssem
            // Rebuilt from the fields on every call, so repeated calls never stack padding.
            val bottom = basePadding + assem.bottomInset + assem.footerInset
            listView.setPadding(listView.paddingLeft, listView.paddingTop, listView.paddingRight, bottom)
        }
    }
}
