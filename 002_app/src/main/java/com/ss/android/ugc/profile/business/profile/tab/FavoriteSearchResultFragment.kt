/*
 * Shows search results within the user's favorites, taking keyword and tracking fields from the
 * favorite search view model. When results are empty, loadMore pages automatically up to a count
 * from settings, then either reloads a pending search or shows an empty status with edit and retry
 * actions. Any non-empty load resets hasPendingSearch and autoLoadCount. Error and loading-state
 * overrides draw a full status view when nothing is listed. How the view model is found depends on
 * FavoriteSearchFlags.viewModelSource: through a lazy value when negative, otherwise cached in
 * searchViewModel.
 */
package com.ss.android.ugc.profile.business.profile.tab

import app.ui.AttrResolver
import app.ui.ClickNavigator
import app.ui.FavoriteSearchEmptyTextSetter
import app.ui.FavoriteSearchFlags
import app.ui.FavoriteSearchUtil
import app.ui.FeedListAdapter
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.NetworkChecker
import app.ui.SearchObserver
import app.ui.SearchRetryAction
import app.ui.SearchTrackingParams
import app.ui.StandardErrorReporter
import app.ui.StandardUiRetry
import app.ui.StatusModel
import app.ui.ToastBuilder
import app.ui.VideoCollectEvent
import app.ui.VideoEvent
import app.ui.ViewUtils
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.favorites.profile.FavoriteSearchViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.net.ui.INetworkStandardUIService
import online.lihon.tiktok.R

/**
 * 我的收藏，搜索结果
 */
class FavoriteSearchResultFragment : AwemeListFragmentImpl() {
    companion object {
        @JvmField
        val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjx9ODcjHELIOSLyY/LWs4KC19DiQ6Jj06PCAfLC4hKy0eLDwmJDEKOy40JSAiPQ=="
    }

    @JvmField
    var searchViewModel: FavoriteSearchViewModel? = null

    // 搜索结果为空时，自动加载次数
    @JvmField
    var autoLoadCount = 0

    @JvmField
    var isLoadingSearch = false

    @JvmField
    var hasPendingSearch = false


    /**
     * Counters are cleared before super so its handling sees a fresh search state.
     */
    override fun resetSearchState(): Boolean {
        hasPendingSearch = false
        autoLoadCount = 0
        return super.resetSearchState()
    }

    override fun onLoadMoreFinished() {
        super.onLoadMoreFinished()

        // Records the case where a page finished with nothing listed but the server still reports
        // more.
        if (listItemCount() == 0 && hasMore) {
            trackEvent("load_more_empty_but_has_more_search")
        }
    }

    fun buildSearchParams(): SearchTrackingParams {
        // With no view model every field becomes an empty string and the entry type is
        // "enter_search".
        val fromHistory = if (getSearchViewModel()?.fromSearchHistory == true) {
            "click_search_history"
        } else {
            "enter_search"
        }
        return SearchTrackingParams(
            searchSource = getSearchViewModel()?.searchSource.orEmpty(),
            searchFrom = getSearchViewModel()?.searchFrom.orEmpty(),
            enterSearchType = fromHistory,
            enterFrom = getSearchViewModel()?.enterFrom.orEmpty(),
            keyword = getSearchViewModel()?.keyword.orEmpty()
        )
    }

    /**
     * Each application replaces the adapter's tracking params, sets gridSpanCount to 0 and
     * increments loadCount.
     */
    override fun applySearchParams() {
        super.applySearchParams()

        (isRefine?.dataSource as? FeedListAdapter)?.apply {
            this.searchParams = buildSearchParams()
            this.gridSpanCount = 0
            this.loadCount++
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared after super so no load controller outlives the view.
        loadController = null
    }

    override fun buildErrorStatus(): StatusModel {
        // The title is blanked and the subtitle replaced with the search-specific error text.
        return super.buildErrorStatus().apply {
            this.title = ""
            this.subtitle = getString(R.string.profile_favorite_search_result_loading_error)
        }
    }

    override fun showLoadError(e: Exception) {
        // A full status view is shown only when the adapter is empty or missing; otherwise the
        // base error handling runs.
        if ((lifecycleHelper?.itemCount ?: 0) == 0) {
            val sv = aimeRepository ?: return
            statusType = 3
            sv.setTopMargin(statusTopMargin)
            ViewUtils.setVisibility(sv, View.VISIBLE)

            val ctx = activity
            if (isAdded && ctx != null) {
                // With the standard network UI enabled, the error is rendered into the status view
                // with a retry binding; otherwise a toast appears and the stored statusModel, if
                // any, is applied.
                if (ServiceManager.get()?.getService(INetworkStandardUIService::class.java)?.isStandardUIEnable == true) {
                    StandardErrorReporter.show(ctx, errorTag(), e, sv)
                    ClickNavigator.bind(sv, errorTag(), e, StandardUiRetry(this))
                } else {
                    val toast = ToastBuilder(ctx)
                    toast.setTextRes(R.string.profile_empty_load_fail)
                    toast.show()
                    statusModel?.let { sv.status = it }
                }
            }
        } else {
            super.showLoadError(e)
        }
    }

    override fun onLoadingStateChanged(isLoading: Boolean) {
        super.onLoadingStateChanged(isLoading)

        // When loading stops while offline and content is already listed, the footer shows the
        // load-more-empty text.
        if (!isLoading && !NetworkChecker.isAvailable()) {
            val adapter = lifecycleHelper
            if (adapter != null && adapter.contentCount() > 0) {
                lifecycleHelper?.setLoadEmptyText(2131848700)
                lifecycleHelper?.setShowFooter(true)
                lifecycleHelper?.showLoadMoreEmpty()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The touch listener returns true to consume every touch, so input does not pass to views
        // underneath this full-height page.
        view.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        context?.let { ctx ->
            AttrResolver.resolveAttr(R.attr.bx, ctx)?.let { color ->
                view.setBackgroundColor(color)
            }
        }
        view.setOnTouchListener { _, _ -> true }

        // Top padding of 52dp is converted to pixels; at density 3.0 that is 156px.
        view.setPadding(
            view.paddingLeft,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                52f,
                resources.displayMetrics
            ).toInt(),
            view.paddingRight,
            view.paddingBottom
        )

        // Throws if aimeRepository is null at this point.
        aimeRepository!!.findViewById<TuxTextView>(R.id.message_tv)
            ?.apply {
                setTuxFont(102)
            }

        getSearchViewModel()?.keywordStateExposed?.observe(this, SearchObserver(this))
    }

    override fun onVideoCollectEvent(event: VideoCollectEvent?) {
    }

    override fun onVideoEvent(xc: VideoEvent?) {
        // Events of type 54 are dropped; a null event throws.
        if (xc!!.eventType == 54) return
        super.onVideoEvent(xc)
    }

    override fun onLoadData(items: MutableList<Aweme>?, hasMore: Boolean) {
        // hasMore is stored before super so later paging decisions read this page's value.
        this.hasMore = hasMore
        super.onLoadData(items, hasMore)
        if (items.isNullOrEmpty().not()) {
            hasPendingSearch = false
            autoLoadCount = 0
        }
    }

    /**
     * A non-empty refresh also resets the loading state; an empty refresh that still has more is
     * tracked.
     */
    override fun onRefreshData(items: MutableList<Aweme>?, hasMore: Boolean) {
        super.onRefreshData(items, hasMore)
        if (items.isNullOrEmpty().not()) {
            hasPendingSearch = false
            autoLoadCount = 0
            resetLoadingState()
        }

        if (listItemCount() == 0 && hasMore) {
            trackEvent("load_more_empty_but_has_more_search")
        }
    }

    override fun loadMore(
        limit: Int,
        cursor: Int,
        reason: String?
    ) {
        // These two reasons are ignored outright, before any counter changes.
        if (reason == "load_more_after_refresh"
            || reason == "load_more_feed_empty_but_has_more"
        ) {
            return
        }

        // 列表为空且不是手动触发时，按设置的次数自动加载下一页
        if (listItemCount() == 0 && reason != "load_more_empty_but_has_more_manually") {
            // The setting defaults to 4: with that value the first four empty calls raise
            // autoLoadCount from 0 to 4 and keep loading, and the fifth takes the else branch.
            if (autoLoadCount < SettingsManager.LIZLLL().LJ(
                    "profile_favorite_search_auto_load_count_setting",
                    4
                )
            ) {
                autoLoadCount++
            } else {
                resetLoadingState()
                // A pending search with no more pages just finishes; with more pages the loading
                // state is cleared and the controller reloads directly.
                if (hasPendingSearch) {
                    if (!hasMore) {
                        onLoadMoreFinished()
                        return
                    }
                    onLoadingStateChanged(false)
                    refreshFooter()
                    loadController?.loadData(
                        buildFlag,
                        debugMatchByView
                    )
                } else {
                    // With no pending search, the status view shows the empty-search text with an
                    // edit action and a retry action.
                    statusType = 2
                    aimeRepository?.let {
                        ViewUtils.setVisibility(
                            it,
                            View.VISIBLE
                        )
                    }
                    aimeRepository?.setTopMargin(statusTopMargin)
                    aimeRepository?.status = StatusModel().apply {
                        title = ""
                        subtitle = getString(R.string.profile_favorite_search_empty_text)
                        action = FavoriteSearchEmptyTextSetter(this@FavoriteSearchResultFragment)
                        secondaryAction = SearchRetryAction(this@FavoriteSearchResultFragment)
                    }
                }
                return
            }
        } else {
            // A non-empty list or a manual retry restarts automatic paging from zero.
            hasPendingSearch = false
            autoLoadCount = 0
        }

        // An empty list first reloads the first page before the load-more below is issued.
        if (listItemCount() == 0) {
            loadFirstPage()
        } else {
            resetLoadingState()
        }

        // update list count before load more
        (isRefine?.dataSource as? FeedListAdapter)?.let {
            it.searchParams?.listCount = listItemCount()
        }

        // A negative cursor is replaced by defaultPageSize; the limit is always 4.
        super.loadMore(
            4, if (cursor < 0) defaultPageSize else cursor, reason
        )
    }

    override fun buildTrackingBundle(
        aweme: Aweme?,
        from: String?,
        fromSelf: Boolean
    ): Bundle {
        // Marks the bundle as coming from the profile-tab search and adds the keyword, empty when
        // no view model exists.
        val bundle = super.buildTrackingBundle(aweme, from, fromSelf)
        bundle.putBoolean("is_profile_tab_search", true)
        ViewUtils.putString("profile_tab_search_id", getSearchViewModel()?.keyword.orEmpty(), bundle)
        return bundle
    }

    /**
     * Same resource used for the offline footer text in onLoadingStateChanged.
     */
    override fun getEmptyTextRes(): Int = 2131848700

    @JvmField
    val viewModelSource = FavoriteSearchFlags.viewModelSource
    /**
     * The lazy lookup is created only when viewModelSource is negative; otherwise this stays null.
     */
    @JvmField
    val lazyViewModel: LazyValue? = if (viewModelSource < 0) {
        LazyFactory.createLazy { FavoriteSearchUtil.findFavoriteSearchViewModel(this) }
    } else null


    fun getSearchViewModel(): FavoriteSearchViewModel? {
        if (viewModelSource < 0) {
            // Throws if lazyViewModel is null, which the initializer rules out for negative
            // sources.
            return lazyViewModel!!.value as FavoriteSearchViewModel?
        } else {
            // The lookup result is cached, but a null result is cached too, so the lookup repeats
            // until it finds a model.
            return searchViewModel ?: FavoriteSearchUtil.findFavoriteSearchViewModel(
                this
            ).also {
                searchViewModel = it
            }
        }
    }
}
