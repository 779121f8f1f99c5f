/*
 * Connects the series center page layout to SeriesCenterMainPageAssemViewModel. onViewCreated
 * finds the status view, pager and chip tab bar and attaches page and tab listeners. It then
 * subscribes on the main dispatcher to the list result and the load status, so the status view
 * shows empty, loading, error or nothing, and only after that starts loading. The account listener
 * added there is removed in onDestroy, which also clears the SERIES_CENTER aweme cache. The banner
 * subclass runs this onViewCreated first and then adds its own views and subscription.
 */
package com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ui.ArgumentLoader
import app.ui.AssemConfig
import app.ui.AssemStoreOwner
import app.ui.AssemVMFactory
import app.ui.AwemeCache3
import app.ui.CacheKey3
import app.ui.CardState4
import app.ui.ChipsView
import app.ui.DispatcherProvider
import app.ui.LazyValue3
import app.ui.LoadDataStatus
import app.ui.PageChangeListener
import app.ui.PageSelectListener
import app.ui.SelectVariant
import app.ui.SelectedChangeListener
import app.ui.SeriesCenterListHierarchyData
import app.ui.StatusView
import app.ui.SubscribeHelper
import app.ui.TabSelectedCallback
import app.ui.ViewModelFactory
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.WidthRule
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.appdiff.ICommonMiniDramaAppDiffProtocol
import com.ss.android.ugc.aweme.service.MiniDramaAccountService
import online.lihon.tiktok.R

/**
 * 短剧中心主页 Assem（基础版）
 *
 * 职责：
 * - 管理 ViewPager2 分页和状态切换
 * - 支持 Tab 切换
 */
open class SeriesCenterMainPageAssem : UIContentAssem(), PageSelectListener {

    private var viewPager: ViewPager2? = null
    private var statusView: StatusView? = null
    /**
     * Assigned in onViewCreated; because it is lateinit, reading it any earlier throws.
     */
    private lateinit var tabBar: ChipsView

    /**
     * Resolved on the first read of assemViewModel, which happens in the first subscribe call of
     * onViewCreated.
     */
    private val viewModelLazy = ViewModelLazy2(
        SeriesCenterMainPageAssemViewModel::class,
        { this },
        ViewModelFactory(),
        ViewModelOwnerProvider.from(this),
        AssemVMFactory.create(this),
        { this },
        { this },
        AssemConfig(this, true, true),
        AssemStoreOwner(this)
    )

    /**
     * Reads the hierarchy data under the argument key series_center_list_key, the same key the
     * view model's listStateLazy uses.
     */
    private val seriesListState = LazyValue3(
        checkSupervisorPrepared(),
        ArgumentLoader(this, SeriesCenterListHierarchyData::class.java, "series_center_list_key")
    )

    private var hasPendingLoad = false

    private var hasPendingRefresh = false
    private var hasPendingScroll = false

    private val argsLazy = lazy { extraData }

    private var isFirstShow = true

    val assemViewModel: SeriesCenterMainPageAssemViewModel
        get() = viewModelLazy.value

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // Paired with unregisterListener in onDestroy.
        MiniDramaAccountService.get()?.registerListener(this)

        statusView = contentView.findViewById(R.id.x73)
        val pager = contentView.findViewById<ViewPager2?>(R.id.vv0)
        viewPager = pager
        pager?.registerOnPageChangeCallback(PageChangeListener(this))

        val chips = contentView.findViewById<ChipsView>(R.id.vuw)
        tabBar = chips
        chips.setVariant(SelectVariant.CAPSULE)
        chips.setHorizontalMargin(16)
        chips.setWidthRule(WidthRule())
        chips.setFont(52)
        val tabCallback = TabSelectedCallback(this)
        // 选中监听列表保存在 tag 中，首次创建时注册统一分发的监听器
        @Suppress("UNCHECKED_CAST")
        var listeners = chips.getTag(R.id.vuw) as? MutableList<TabSelectedCallback>
        // The list and its single dispatching listener are created only when the tag is empty;
        // otherwise the callback is just appended, so each run of onViewCreated on the same chips
        // view adds one more callback.
        if (listeners == null) {
            listeners = ArrayList()
            chips.setTag(R.id.vuw, listeners)
            chips.setOnSelectedChangeListener(SelectedChangeListener(listeners))
        }
        listeners.add(tabCallback)

        // Only a null or empty item list switches to the empty view; a non-empty list leaves the
        // status view to the loadDataStatus subscription below.
        SubscribeHelper.subscribe(this, assemViewModel, CardState4::listResult, DispatcherProvider.main()) { result ->
            if (result.items.isNullOrEmpty()) {
                statusView?.setEmpty(null)
            }
        }

        SubscribeHelper.subscribe(this, assemViewModel, CardState4::loadDataStatus, DispatcherProvider.main()) { status ->
            when (status) {
                LoadDataStatus.LOAD_DATA_LOADING_MAIN -> statusView?.onLoading()
                LoadDataStatus.LOAD_DATA_FAIL -> statusView?.onError(null)
                else -> statusView?.onHideStatusView()
            }
        }

        ICommonMiniDramaAppDiffProtocol.instance.register()

        assemViewModel.startLoading()
    }

    final override fun onPageSelected(position: Int, isRefresh: Boolean) {
        // Position 4 never notifies, and neither does a selection without refresh: position 2 with
        // isRefresh true notifies, and position 2 with false does not.
        if (position != 4 && isRefresh) {
            ICommonMiniDramaAppDiffProtocol.instance.notifyPageSelected()
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        MiniDramaAccountService.get()?.unregisterListener(this)
        // This is the key that the view model's fallback AppDiffProtocol returns for cache warmup.
        AwemeCache3.clear(CacheKey3.SERIES_CENTER)
    }

    val listState: SeriesCenterListHierarchyData?
        get() = seriesListState.value
}
