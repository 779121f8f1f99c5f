/*
 * Loads the series tab of a profile page one page at a time through the list base class. onRefresh
 * starts at the initial cursor and onLoadMore passes on the previous next key, and both go through
 * fetchTabItems. fetchTabItems builds a request from the current state, awaits the response and
 * maps each raw item to a SeriesProfileItem, registering limited-free items with a service. For
 * the first page only it reports performance and prefetches video data. Services come from lazy
 * holders when configFlag is below zero, otherwise from nullable fields filled on first use.
 */
package com.ss.android.ugc.aweme.series.feed.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.AccountServiceHolder
import app.ui.AppDiffServiceHolder
import app.ui.AwemeCacheKey
import app.ui.AwemeLocalCache
import app.ui.CoroutineAwaiter
import app.ui.ErrorResponse
import app.ui.EventTracker
import app.ui.FeatureFlags
import app.ui.ForcedInsertConfig
import app.ui.JsonStringUtils
import app.ui.ListPagingState
import app.ui.LiveDataEvent
import app.ui.LoadDataStatus
import app.ui.LoadResult
import app.ui.PageType
import app.ui.RequestFactory
import app.ui.SeriesProfileItem
import app.ui.SeriesProfileTabState
import app.ui.SeriesProfileVideoItem
import app.ui.SeriesTabKey
import app.ui.SuccessResponse
import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.appdiff.SeriesProfileTabViewModelAppDiffService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minidrama.common.component.service.ISeriesLimitedFreeService
import com.ss.android.ugc.aweme.model.BadgeType
import com.ss.android.ugc.aweme.series.feed.profile.model.SeriesProfileTabResponse
import com.ss.android.ugc.aweme.service.ISeriesETHost
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor
import org.json.JSONObject

/**
 * 个人主页合集 Tab 的 ViewModel
 */
class SeriesProfileTabViewModel : AssemListViewModel<SeriesProfileTabState, SeriesProfileItem, Long>() {
    /**
     * Read once at construction and fixed for the instance's life. It must stay declared above the
     * lazy fields, because fields initialise in order and those initialisers read it.
     */
    @JvmField
    val configFlag: Int = FeatureFlags.serviceLoadMode

    @JvmField
    val loadingLiveData = MutableLiveData(LiveDataEvent(false))

    @JvmField
    val collectionIds = HashSet<Long>()

    @JvmField
    val tabKeys = HashSet<SeriesTabKey>()

    /**
     * Used only when configFlag is zero or above. fetchTabItems fills it on first use; if the
     * lookup returns null, it stays null and the lookup is retried next time.
     */
    @JvmField
    var limitedFreeService: ISeriesLimitedFreeService? = null

    // configFlag < 0 时通过懒加载获取服务
    @JvmField
    val limitedFreeServiceLazy: Lazy<ISeriesLimitedFreeService?>? = if (configFlag < 0) lazy {
        // The lookup may return null, hence the nullable lazy type.
        pluggableSpi(ISeriesLimitedFreeService::class.java)
    } else null

    /**
     * Non-null exactly when configFlag is below zero, which is why reportTabEvent can use !! on
     * that path.
     */
    @JvmField
    val appDiffServiceLazy: Lazy<SeriesProfileTabViewModelAppDiffService>? = if (configFlag < 0) lazy {
        AppDiffServiceHolder.instance.value
    } else null

    /**
     * Cache for the non-lazy path, filled by reportTabEvent on first call.
     */
    @JvmField
    var appDiffService: SeriesProfileTabViewModelAppDiffService? = null

    /**
     * 初始化 ViewModelState
     */
    override fun defaultState(): SeriesProfileTabState = SeriesProfileTabState()

    /**
     * 判断当前用户是否为自己
     */
    fun isCurrentUser(): Boolean {
        val accountService = AccountServiceHolder.getService()
        // With no account service the left side is null, so the result is false.
        return accountService?.getCurUserId() == getState().userId.toString()
    }

    /**
     * 用新的列表状态更新 ViewModelState
     */
    override fun newState(listState: ListPagingState) {
        // copy keeps every other field of the state unchanged.
        setState { copy(listState = listState) }
    }

    /**
     * 刷新数据
     */
    override suspend fun onRefresh(): LoadResult<Long> {
        MiniDramaPagePerformanceMonitor.PagePerformanceEvent.markRefresh(
            MiniDramaPagePerformanceMonitor.findEvent(PageType.PROFILE_TAB)
        )
        // Passing the initial cursor makes fetchTabItems treat this as a first load.
        return fetchTabItems(INITIAL_CURSOR.toLong())
    }

    /**
     * 预拉当前页前 N 个合集的视频数据（仅他人主页）
     */
    fun prefetchAwemes(items: List<SeriesProfileItem>) {
        val insertNum = ForcedInsertConfig.insertCount.value
        // Does nothing when the configured count is zero or negative, or on the user's own
        // profile.
        if (insertNum <= 0) return
        if (isCurrentUser()) return

        // Example: count 3 and ids [5, 0, 9, 7] give [5, 0, 9], and the filter leaves [5, 9].
        val forcedInsertCheckCollectionIds = items.take(insertNum).map { it.collectionId }
        val validIds = forcedInsertCheckCollectionIds.filter { it > 0L }
        if (validIds.isEmpty()) return

        AwemeLocalCache.prefetch(
            AwemeCacheKey.OTHERS_HOMEPAGE,
            validIds,
            CastIntegerProtector.parseInt("1")
        )
    }

    /**
     * 加载更多数据
     */
    override suspend fun onLoadMore(param: Long): LoadResult<Long> {
        // param is the nextKey from the previous result, that is, the response cursor.
        return fetchTabItems(param)
    }

    /**
     * 获取 Tab项列表（支持分页）
     */
    suspend fun fetchTabItems(cursor: Long): LoadResult<Long> {
        try {
            // 首次加载时显示 loading
            val isInitLoad = cursor <= INITIAL_CURSOR
            // Any cursor at or below zero counts as initial, including negative values.
            if (isInitLoad) {
                setState { copy(loading = true) }
            }
            MiniDramaPagePerformanceMonitor.getEvent(PageType.PROFILE_TAB).markRequestStart(null)
            // State is read after the loading flag is set, so the request uses the current
            // requestCount and user ids.
            val state = getState()

            // 构建请求参数
            val request = RequestFactory.create(
                state.listState.requestCount,
                cursor,
                state.userId,
                state.secUserId
            )

            // 使用CoroutineAwaiter发起请求
            val response = CoroutineAwaiter.await(request) as SeriesProfileTabResponse

            // 转换为UI展示的领域模型
            val tabItems = response.seriesProfileTabItems?.map { tabItem ->
                if (tabItem?.isLimitedFree == true) {
                    // Picks the service by configFlag. On the non-lazy path the first lookup
                    // result is cached in the field.
                    val service = if (configFlag < 0) limitedFreeServiceLazy?.value else {
                        limitedFreeService ?: pluggableSpi(ISeriesLimitedFreeService::class.java).also {
                            limitedFreeService = it
                        }
                    }
                    // A missing collectionId is registered as an empty string.
                    service?.addLimitedFreeCollection(tabItem.collectionId?.toString() ?: "")
                }
                SeriesProfileItem(
                    tabItem?.collectionId ?: 0L,
                    tabItem?.collectionName ?: "",
                    tabItem?.collectionCover,
                    tabItem?.collectionVideoNum ?: 0L,
                    tabItem?.numWatched ?: 0L,
                    tabItem?.heatScore ?: 0L,
                    tabItem?.badgeType ?: BadgeType.NUM_WATCHED,
                    tabItem?.labelHot == true,
                    tabItem?.labelNew == true,
                    tabItem?.lastWatched ?: -1,
                    tabItem?.videoIdList ?: emptyList(),
                    tabItem?.videoModellist?.map {
                        SeriesProfileVideoItem(
                            it.numWatched,
                            it.seqId,
                            it.isUnlocked,
                            it.videoId,
                            it.isLastWatched
                        )
                    } ?: ArrayList(),
                    tabItem?.hasTrailer == true,
                    tabItem?.firstUnlockedVideoId ?: -1L,
                    tabItem?.isJustWatched == true
                )
            }?.toMutableList() ?: mutableListOf()

            // 首次加载时上报页面耗时与状态，分页加载不重复上报
            if (isInitLoad) {
                // Only status_code 0 counts as success, and request end is marked only on that
                // path.
                if (response.status_code == 0) {
                    pluggableSpi(ISeriesETHost::class.java)?.onProfileTabLoaded()
                    MiniDramaPagePerformanceMonitor.getEvent(PageType.PROFILE_TAB).apply {
                        markRequestEnd(null)
                        reportStatus(LoadDataStatus.LOAD_DATA_SUCCESS, null)
                    }
                } else {
                    MiniDramaPagePerformanceMonitor.getEvent(PageType.PROFILE_TAB).apply {
                        setFailReason { Exception("status_code: ${response.status_code}") }
                        reportStatus(LoadDataStatus.LOAD_DATA_FAIL, null)
                    }
                }
            }

            // 更新 ViewModelState
            setState {
                copy(
                    loading = false,
                    isInitLoad = isInitLoad,
                    response = response,
                    tabItems = tabItems
                )
            }

            // 预拉首屏 awemes 缓存
            if (isInitLoad) {
                // Runs after the state update, on the mapped items of the first page.
                prefetchAwemes(tabItems)
            }

            // Fails only for an empty first page with a non-zero status. An empty first page with
            // status 0 is a success with no items, and a non-zero status that still carries items
            // shows them.
            if (isInitLoad && tabItems.isEmpty() && response.status_code != 0) {
                return ErrorResponse(Exception("no data"))
            }
            // With hasMore true, the response cursor becomes the key for the next onLoadMore call.
            // Otherwise the result is a SuccessResponse with no next key.
            return if (response.hasMore == true) {
                LoadResult.success(
                    nextKey = response.cursor,
                    data = tabItems
                )
            } else {
                SuccessResponse(tabItems)
            }
        } catch (e: Exception) {
            // Any exception, including one from the request or the cast, is reported as a failure
            // and returned as ErrorResponse.
            MiniDramaPagePerformanceMonitor.getEvent(PageType.PROFILE_TAB).apply {
                setFailReason { e }
                reportStatus(LoadDataStatus.LOAD_DATA_FAIL, null)
            }
            return ErrorResponse(e)
        }
    }

    fun reportTabEvent(
        groupId: Long?,
        tabId: Long?,
        isSelected: Boolean?,
        itemId: String?,
        userManualSelected: Boolean,
        shouldResumePlay: Boolean,
        isPlaylet: Boolean
    ) {
        // Uses the same configFlag split as fetchTabItems. The !! holds because the lazy holder
        // exists whenever configFlag is below zero.
        val service = if (configFlag < 0) appDiffServiceLazy!!.value else {
            appDiffService ?: AppDiffServiceHolder.instance.value.also { appDiffService = it }
        }
        val state = getState()
        // prepareReport is called on the service before the event is built and sent.
        service.prepareReport()
        // Manual selection is sent as "1" and automatic as "0" under EXTRA_USER_SELECTED.
        val eventTypeCache = if (userManualSelected) "1" else "0"
        val eventTracking = JSONObject()
        eventTracking.put("tab_name", "series_tab")
        // A null groupId is sent as 0, and the JSON with tab_name is passed as a string under
        // event_tracking.
        EventTracker.track(
            "others_homepage",
            groupId ?: 0L,
            tabId,
            isSelected,
            mapOf(
                "EXTRA_USER_SELECTED" to eventTypeCache,
                "id" to itemId,
                "should_resume_play" to shouldResumePlay,
                "event_tracking" to JsonStringUtils.toJsonString(eventTracking)
            ),
            false,
            "",
            isPlaylet
        )
    }

    companion object {
        /**
         * First-page cursor; fetchTabItems treats any cursor at or below it as an initial load.
         */
        const val INITIAL_CURSOR = 0
    }
}
