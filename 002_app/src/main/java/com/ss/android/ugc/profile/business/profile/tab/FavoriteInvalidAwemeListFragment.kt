/*
 * Shows the invalid favorite videos as a list and connects it to a shared view model and, when
 * allowed, to a pluggable invalid-videos service whose helper becomes the adapter's external
 * header. setupViewModel attaches that header, binds the service and observes the model's
 * load-more, refresh and empty events. onDestroy undoes those steps in reverse. Page selection,
 * resume and pause are mirrored into the model's pageVisible through syncVisibleState. Each loaded
 * or refreshed page is published to viewState by submitInvalidState, and load-more is refused
 * while the model's collect count is zero.
 */
package com.ss.android.ugc.profile.business.profile.tab

import app.ui.ConsumableEvent
import app.ui.DebugConfig
import app.ui.EmptyStateInfo
import app.ui.EncodedText
import app.ui.FavoriteReverseFeatureHolder
import app.ui.FeedListAdapter
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.InvalidListState
import app.ui.InvalidVideosVMProvider
import app.ui.LoadMoreType
import app.ui.ManualLoadMoreSwitch
import app.ui.PageTrackSwitch
import app.ui.PageTracker
import app.ui.ProfileCountHolder
import app.ui.ProfileLogger
import app.ui.ProfileTabReporter
import app.ui.StatusModel
import com.ss.android.ugc.aweme.favorites.profile.FavoriteInvalidVideosSharedVM
import com.ss.android.ugc.aweme.favorites.service.IExternalHeaderProvider
import com.ss.android.ugc.aweme.favorites.service.IFavoriteInvalidVideosService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService
import online.lihon.tiktok.R

/**
 * 收藏的视频列表fragment（失效视频）
 */
class FavoriteInvalidAwemeListFragment : AwemeListFragmentImpl() {
    companion object {
        @JvmField
        val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjx9ODcjLyHELIOSY/LWs4KC19DiQ6Jj06PCAFJzkyJCwoCDg2JSAAIDwnDjctLiI2JjE="

        /**
         * 根据空状态信息构建状态视图的数据，有按钮文案时才设置按钮
         */
        @JvmStatic
        fun buildStatusModel(info: EmptyStateInfo, onAction: () -> Unit): StatusModel {
            // A null title or description leaves the model's default in place; a null or empty
            // button text sets no action, so for buttonText "" the model has no click handler.
            val model = StatusModel()
            val title = info.title
            if (title != null) {
                model.title = title
            }
            val description = info.description
            if (description != null) {
                model.subtitle = description
            }
            val buttonText = info.buttonText
            if (!buttonText.isNullOrEmpty()) {
                model.action = {
                    it.text = buttonText
                    it.setOnClickListener { onAction.invoke() }
                }
            }
            return model
        }
    }

    /**
     * 失效视频的sharedVM
     */
    @JvmField
    var sharedViewModel: FavoriteInvalidVideosSharedVM? = null

    /**
     * 失效视频服务
     */
    @JvmField
    var favoriteInvalidService: IFavoriteInvalidVideosService? = null

    /**
     * 外部头部
     */
    @JvmField
    var externalHeaderProvider: IExternalHeaderProvider? = null

    /**
     * Set by onAwemeChanged; while true, onLoadData reports its page to submitInvalidState as not
     * coming from the server.
     */
    @JvmField
    var fromRefresh = false

    override fun setupViewModel() {
        super.setupViewModel()

        // Either early return skips all observers and leaves sharedViewModel null, so
        // syncVisibleState and submitInvalidState then do nothing.
        val activity = getActivity() ?: return
        val viewModel = InvalidVideosVMProvider.get(this) ?: return

        /**
         * 反转开关未开启 && 计数大于0时，才接入失效视频服务
         */
        val canInitHeader =
            !FavoriteReverseFeatureHolder.isReverseEnabled() && (ProfileCountHolder.count.value as Number).toInt() > 0
        // Stored before the branch so the model is kept even when no header service is attached.
        sharedViewModel = viewModel

        if (!canInitHeader) {
            favoriteInvalidService = null
            externalHeaderProvider = null
        } else {
            // Without an implementation this returns after sharedViewModel is set but before any
            // observer is registered.
            val service = pluggableSpi(IFavoriteInvalidVideosService::class.java) ?: return
            favoriteInvalidService = service
            val invalidVideosHelper = service.getInvalidVideosHelper()

            val adapter = lifecycleHelper
            // The identity check skips a full rebind when this helper is already the header;
            // notifyDataSetChanged makes the adapter redraw with the new header.
            if(adapter != null && adapter.externalHeader !== invalidVideosHelper) {
                adapter.externalHeader = invalidVideosHelper
                adapter.notifyDataSetChanged()
            }
            externalHeaderProvider = invalidVideosHelper

            // Bound only after the helper is installed as header and kept in
            // externalHeaderProvider, so onDestroy can remove both.
            service.bind(viewModel, activity, this)
        }

        // Guards keep events from an unselected tab, or from a load in progress, from starting a
        // second load; the limit passed here is replaced by 4 in loadMore.
        viewModel.loadMoreEvent.observe(this) {
            if (isSelected && !isLoading) {
                loadMore(0, 0, "setupViewModel")
            }
        }

        // After loading the first page, the item at position 0 is redrawn as well.
        viewModel.refreshEvent.observe(this) {
            if (isSelected && !isLoading && !isRefreshing) {
                loadFirstPage()
                lifecycleHelper?.notifyItemChanged(0)
            }
        }

        viewModel.emptyEvent.observe(this) {
            if (isSelected && !isLoading) {
                showLoadEmpty()
            }
        }

        // Pushes the current visibility once right after setup, since the observers only react to
        // later changes.
        syncVisibleState()
    }

    override fun onDestroy() {
        // 1) 先把外部头从 adapter 上摘掉
        externalHeaderProvider?.let { p ->
            val adapter = lifecycleHelper
            // Only clears the header if the adapter still holds this provider, so a header
            // installed by something else is left alone.
            if (adapter != null && adapter.externalHeader === p) {
                adapter.externalHeader = null
                adapter.notifyDataSetChanged()
            }
        }
        externalHeaderProvider = null

        // 2) 再 detach 服务
        favoriteInvalidService?.detach()
        favoriteInvalidService = null

        // 3) 清理 VM 引用
        sharedViewModel = null

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // Runs after super.onPause, when isResumed is already false, so pageVisible becomes false.
        syncVisibleState()
    }

    override fun onResume() {
        // The page is logged only when the hosting activity is not the main page.
        if (PageTrackSwitch.isEnabled()) {
            if (!ServiceManager.get().getService(IMainService::class.java)
                    .isMainPage(activity)
            ) {
                PageTracker.logPage(FavoriteInvalidAwemeListFragment::class.java.name)
            }
        }
        super.onResume()

        // Called after super.onResume so isResumed is true; returning to a tab whose adapter holds
        // no content and can load more then starts the first page.
        syncVisibleState()

        if (isRefine!!.canLoadMore() && lifecycleHelper!!.contentCount() == 0) {
            loadFirstPage()
        }
    }


    override fun onPageSelected(from: Int) {
        // The hint is set before super runs and cleared in onPageHidden only after super, so
        // userVisibleHint is true throughout both handlers.
        setUserVisibleHint(true)

        super.onPageSelected(from)
    }

    override fun onPageHidden() {
        super.onPageHidden()

        setUserVisibleHint(false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        var visible = isVisibleToUser
        // 调用可被拦截，拦截方也可以替换参数
        val hookResult = HookCallBuilder().intercept(
            10502,
            "com/ss/android/ugc/profile/business/profile/tab/FavoriteInvalidAwemeListFragment",
            "setUserVisibleHint",
            this,
            arrayOf<Any?>(visible),
            "void",
            HookConfig(
                false,
                "(Z)V",
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5vpjsCmOQvxKkXRrvOZVJxI7O9qww3WvwxvzT3C4TvEQnrmJlAVtjF3xO+WsqQp9+vNi8t8MtNDVZs63GQ61J/83N4drw=",
                    null
                )
            )
        )
        // An intercepted call skips super, the visibility sync and the report entirely.
        if (hookResult.intercepted) {
            return
        }
        // A hook may hand back a replacement first argument; a non-null one overrides the
        // requested visibility.
        val newArg = hookResult.args?.get(0)
        if (newArg != null) {
            visible = newArg as Boolean
        }

        super.setUserVisibleHint(visible)

        syncVisibleState()

        // Reporting happens only when DebugConfig is disabled, its reportEnabled flag is on and
        // the tab became visible.
        if (!DebugConfig.isEnabled() && DebugConfig.reportEnabled && visible) {
            ProfileTabReporter.report(
                FavoriteInvalidAwemeListFragment::class.java
            )
        }
    }

    override fun onAwemeChanged(aweme: Aweme?) {
        fromRefresh = true
        super.onAwemeChanged(aweme)

        fromRefresh = true
    }

    override fun onLoadData(items: MutableList<Aweme>?, hasMore: Boolean) {
        super.onLoadData(items, hasMore)

        // A normal load counts as from the server unless onAwemeChanged set fromRefresh; refreshed
        // data below is always reported with false.
        submitInvalidState(items, hasMore, !fromRefresh)
    }

    override fun onRefreshData(items: MutableList<Aweme>?, hasMore: Boolean) {
        super.onRefreshData(items, hasMore)

        submitInvalidState(items, hasMore, false)
    }

    /**
     * 只跟着tab选中/页面可见
     */
    fun syncVisibleState() {
        // Visible needs both the hint and resumed state, so a selected tab in a paused fragment
        // reports false; the value is written only when it differs.
        val vm = sharedViewModel ?: return
        val visible = userVisibleHint && isResumed

        if (vm.pageVisible.value != visible) {
            vm.pageVisible.value = visible
        }
    }

    fun submitInvalidState(
        items: List<Aweme>?,
        hasMore: Boolean,
        isFromServer: Boolean
    ) {
        val viewModel = sharedViewModel ?: return
        // Returns unless the data source's data is a FeedItemList; a null aiLivePhotoApi becomes
        // an empty key.
        val feedItemList = isRefine?.dataSource?.getData() as? FeedItemList ?: return
        val key = aiLivePhotoApi ?: ""
        val state = InvalidListState(
            key,
            feedItemList.fetchType,
            feedItemList.invalidCount,
            feedItemList.cursor,
            isFromServer,
            !items.isNullOrEmpty(),
            hasMore
        )
        viewModel.viewState.value = ConsumableEvent(state)
        // Cleared after publishing so the same invalid count is not sent again with the next page.
        feedItemList.invalidCount = 0
    }

    /**
     * Returns true when the collect count is 0, and also when the adapter's adData is true; a null
     * adapter or adData yields false.
     */
    override fun showManualLoadMore(): Boolean {
        if (!ManualLoadMoreSwitch.isOpen()) {
            return false
        }

        val vm = sharedViewModel
        val countLd = vm?.collectCount

        if (countLd != null && countLd.value == 0) {
            return true
        }

        val adapter = isRefine?.dataSource as? FeedListAdapter
        if (adapter?.adData != true) {
            return false
        }

        // Hides the footer and publishes a manual load-more state with localized title and
        // subtitle, which stay null when there is no context.
        lifecycleHelper?.setShowFooter(false)

        vm?.let { vm ->
            val emptyStateInfo = EmptyStateInfo(
                LoadMoreType.MANUAL_LOAD_MORE,
                null,
                context?.getString(R.string.profile_favorite_invalid_no_video_manual_load_title),
                context?.getString(R.string.profile_favorite_invalid_no_video_manual_load_subtitle)
            )
            vm.manualLoadMoreState.value = emptyStateInfo
        }
        return true
    }

    override fun loadMore(
        limit: Int,
        cursor: Int,
        reason: String?
    ) {
        val vm = sharedViewModel
        val countLd = vm?.collectCount

        // A missing model, missing count or non-zero count lets the load continue.
        if (countLd != null && countLd.value == 0) {
            ProfileLogger.logWarning("collect posts tab count is 0, abort load more")
            return
        }

        // The requested limit is ignored; the base load always receives 4.
        super.loadMore(4, cursor, reason)
    }

    override fun enableEmptyState(): Boolean = true
}
