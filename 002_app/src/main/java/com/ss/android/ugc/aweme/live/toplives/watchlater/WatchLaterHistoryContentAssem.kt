/*
 * Hosts the watch-later history list: it supplies the list view with its three cell types, the
 * view model that loads the history, and a status view that follows the load state.
 * FeatureFlags.listMode is read once at construction and decides whether the list view is found
 * through a Kotlin lazy or through a nullable cache; either path calls createRecyclerView once per
 * instance. onViewCreated subscribes to the history list property, so loading, success and failure
 * each switch the status view, and failure offers a retry.
 */
package com.ss.android.ugc.aweme.live.toplives.watchlater

import common.AssemViewModels
import app.ui.DrawableBuilder
import common.FeatureFlags
import common.HistoryListProperty
import common.HistoryStateDefaults
import common.ListConfig
import app.ui.PowerListView
import common.StateSelectors
import common.StatusModel
import common.StatusView
import common.ViewModelScopeHolder

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.ext_power_list.UIListContentAssem

import online.lihon.tiktok.R

class WatchLaterHistoryContentAssem : UIListContentAssem() {
    /**
     * A negative value selects the lazy path in getListAssem; any other value selects the cached
     * path.
     */
    private val layoutMode = FeatureFlags.listMode

    // 创建并缓存 RecyclerView
    private var cachedRecyclerView: PowerListView? = null

    // layoutMode < 0 时使用懒加载
    private val recyclerViewLazy = if (layoutMode < 0) lazy { createRecyclerView() } else null

    /**
     * Built through AssemViewModels with HistoryStateDefaults as the initial state and the class
     * name as its key; it is also returned from getViewModel and handles retries from the error
     * status.
     */
    private val vm: WatchLaterHistoryViewModel by run {
        val viewModelClass = WatchLaterHistoryViewModel::class
        AssemViewModels.create(
            this,
            AssemViewModels.providerOf(this, viewModelClass),
            ViewModelScopeHolder.INSTANCE,
            StateSelectors.DEFAULT,
            { viewModelClass.java.name },
            HistoryStateDefaults.INSTANCE,
            null,
            true
        )
    }

    val statusView by lazy {
        itemView.findViewById<StatusView>(R.id.status_view)
    }

    override fun getListAssem(): PowerListView {
        return if (layoutMode < 0) {
            // 懒加载模式
            recyclerViewLazy!!.value
        } else {
            // 静态模式：使用缓存
            cachedRecyclerView ?: createRecyclerView().also { cachedRecyclerView = it }
        }
    }

    override fun getViewModel(): AssemListViewModel = vm

    override fun getListConfig(): ListConfig {
        val config = ListConfig()
        // Preloading is the only option changed from the defaults.
        config.isPreloadEnabled = true
        return config
    }

    private fun createRecyclerView(): PowerListView {
        return itemView.findViewById<PowerListView>(R.id.snn)
            .also {
                // 设置布局管理器
                it.setLayoutManager(LinearLayoutManager(it.context))
                // Registering the two header cells and the stream card lets the list create cells
                // for each of those item types.
                it.setLifecycleOwner(this)
                it.registerCell(NoLiveHeaderCell::class.java)
                it.registerCell(SectionHeaderCell::class.java)
                it.registerCell(StreamCardCell::class.java)
            }
    }

    private fun showErrorStatus() {
        // Returns without changing the status view when no context is available.
        val context = currentContext() ?: return
        val statusView = statusView
        val status = StatusModel()
        val drawableBuilder = DrawableBuilder()
        drawableBuilder.resId = R.drawable.na
        val icon = drawableBuilder.build(context)
        status.type = 2
        status.icon = icon
        status.title = context.getString(2131859123)
        status.description = context.getString(2131859121)
        // Retry calls retryLoadStream, whose outcome comes back through the same subscription set
        // up in onViewCreated.
        status.onActionClick = { vm.retryLoadStream() }
        statusView.setStatus(status)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Loading shows the loading state, success clears the status view, and failure builds the
        // error status with its retry action.
        vm.asyncSubscribe(
            HistoryListProperty.INSTANCE,
            this,
            onFail = { showErrorStatus() },
            onLoading = { statusView.showLoading() },
            onSuccess = { statusView.reset() }
        )
    }

}
