/*
 * Turns a favorites page assem into a paged list. When the view is created it builds a
 * PowerListView, places it in the page container, binds it to the subclass's AssemListViewModel
 * and subscribes to refresh and list-state changes. Every show, reload or visibility notice ends
 * in manualListRefresh on that same model. BaseFavoritePage reaches the list through
 * getAbilityListView.
 */
package com.ss.android.ugc.aweme.favorites.base.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.ListConfig
import app.ui.ListItem2
import app.ui.ListStateHolder2
import app.ui.ListStateProperty
import app.ui.PowerListView
import app.ui.RefreshAsyncProperty
import app.ui.SubscribeHelper
import app.ui.ViewUtils
import com.bytedance.ext_power_list.AssemListViewModel
import online.lihon.tiktok.R

/**
 * 通用收藏列表 Assem，统一处理收藏 Tab 的可见性刷新与列表状态呈现。
 */
abstract class BaseFavoriteListAssem<S : ListStateHolder2<S, ITEM>, ITEM : ListItem2, CURSOR> :
    BaseFavoritePageAssem() {

    @JvmField
    var listView: PowerListView? = null

    var initialLoadEnabled: Boolean = true

    /**
     * Holds the second value passed to the refresh success callback; it stays null until a refresh
     * first succeeds.
     */
    var pendingFlag: Boolean? = null

    /**
     * 列表所绑定的 ViewModel，由子类提供。
     */
    abstract fun getListViewModel(): AssemListViewModel<S, ITEM, CURSOR>

    final override fun refreshListOnShow() {
        getListViewModel().manualListRefresh()
    }

    final override fun refreshListOnReload() {
        getListViewModel().manualListRefresh()
    }

    /**
     * 对外暴露列表视图。
     */
    fun getListView(): PowerListView? = listView

    final override fun getAbilityListView(): PowerListView? = getListView()

    /**
     * Tab 可见性变化时拦截调用刷新逻辑。
     */
    final override fun onUserVisibleChanged(visible: Boolean) {
        // The visible flag is not checked here: while lazy loading is enabled, any visibility
        // notice refreshes the list.
        if (isLazyEnabled()) {
            getListViewModel().manualListRefresh()
        }
    }

    /**
     * 构建列表视图并绑定列表配置、状态订阅与生命周期。
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val newListView = PowerListView(view.context, null)
        ViewUtils.setLayoutParams(newListView, RecyclerView.LayoutParams(-1, -1))
        listView = newListView
        // A container found by id i5s is cached in the base class field; if neither the field nor
        // that view exists, the ViewGroup cast below throws.
        var targetContainer: View? = container
        if (targetContainer == null) {
            targetContainer = hostView?.findViewById<View>(R.id.i5s)
            container = targetContainer as FrameLayout?
        }
        (targetContainer as ViewGroup).addView(getListView())
        getListView()!!.setListConfig(ListConfig().also { config ->
            config.skipInitialLoad = !isLazyEnabled()
            config.pageSize = 5
            config.footerCell = DefaultFavoriteLoadingFooterCell::class.java
        })
        getListViewModel().setListState(getListView()!!.getState())

        getListView()!!.bindConfig(getListViewModel().getConfig())
        val model = getListViewModel()
        // A failed refresh still hands its state to the list, so the list can show the failure.
        model.asyncSubscribe(
            RefreshAsyncProperty.INSTANCE,
            onFail = { state -> getListView()!!.bindData(state) },
            onLoading = { },
            onSuccess = { _, last -> pendingFlag = last },
        )
        SubscribeHelper.bindEvent(
            this,
            getListViewModel(),
            ListStateProperty.INSTANCE,
            null,
            { _ -> ViewUtils.applyVisibility(0, getListView()) },
            6,
        )
        // The list starts with visibility 8 and is set to 0 by the list-state subscription above,
        // so it keeps 8 until the model reports a list state.
        ViewUtils.applyVisibility(8, getListView())
        getListView()!!.setLifecycleOwner(this)
        ViewUtils.setVisibility(getStatusView(), 8)
    }

}
