/*
 * Runs the series tab's full-screen video feed panel on top of FullFeedFragmentPanel. Playback
 * checks read the pauseVideo flag from the view model, reached through assemBridge; without a
 * bridge, playback is allowed. On the first rendered frame the panel reports timing. It may then
 * seek the current video to a progress carried in its mob params or to a paid-content resume
 * point, marking the video so the seek happens once. Load results update the load-more footer,
 * notify registered empty listeners and refresh the home tab's scroll strategy.
 */
package com.ss.android.ugc.aweme.series.feed.tab.feed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.AppStartTime
import app.AssemBridge
import app.ui.AwemeProvider
import app.CacheConfig
import app.ComputationScheduler
import app.ui.ErrorListener3
import app.FeatureFlagLazy
import app.FeatureGate
import app.ui.FeedAdapter
import app.FeedPanelConfig
import app.FeedSettings
import app.FirstFrameRenderedEvent
import app.FloatParser
import app.PageType
import app.PerformanceStage
import app.PlayerHolder
import app.ui.PlayerStateHolder
import app.SeriesFeedAdapter
import app.ui.ShowProgressFlag
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import com.ss.android.ugc.aweme.feed.panel.FullFeedFragmentPanel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.series.feed.tab.SeriesHomeTabFragment
import com.ss.android.ugc.aweme.spi.IHomeSidebarService
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor
import org.json.JSONObject
import tasks.CacheWarmupRunnable
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.abs

class SeriesFeedViewHolder : FullFeedFragmentPanel("homepage_series", 45) {

    /**
     * Set by SeriesFeedAssem when its view is created; while null, no view model events are sent
     * and isPlayBlocked returns true.
     */
    var assemBridge: AssemBridge? = null

    var homeTabFragment: SeriesHomeTabFragment? = null

    val panelName: String = "homepage_series"

    val panelType: Int = 45

    /**
     * A copy-on-write set, so listeners can be added or removed while a notification loop runs.
     */
    val emptyListeners = CopyOnWriteArraySet<ErrorListener3>()

    override fun onPageInvisible() {
        super.onPageInvisible()
        homeTabFragment?.updateScrollStrategy()
    }

    /**
     * True unless the view model state asks to keep the video paused.
     */
    fun isPlayBlocked(): Boolean {
        // A missing bridge, assem, view model or state makes the chain null, and null != true, so
        // the result is true.
        return assemBridge?.assem?.viewModel?.getState_2()?.pauseVideo != true
    }

    override fun handleBackPressed(): Boolean {
        // 检查是否有侧边栏面板需要处理
        val sideBarService = pluggableSpi(IHomeSidebarService::class.java)
        // When the sidebar service intercepts, back is consumed here and the base panel never sees
        // it.
        if (sideBarService != null && sideBarService.shouldIntercept(activity)) {
            return true
        }
        return super.handleBackPressed()
    }

    override fun onPageResume() {
        super.onPageResume()
        val currentAweme = getCurrentAweme()
        if (currentAweme != null) {
            val currentAid = currentAweme.aid
            // Warmup is handed to the computation scheduler only when the cache is enabled and the
            // current aid is non-null and non-empty.
            if (CacheConfig.isEnabled() && currentAid != null && currentAid.length != 0) {
                ComputationScheduler.get().schedule(CacheWarmupRunnable(currentAid))
            }
        }
    }

    fun showLoadMoreEmpty() {
        // The footer shows its empty state and then hides its loading view; this is skipped when
        // no load-more ability exists.
        loadMoreAbility?.let {
            it.showLoadMoreEmpty()
            it.hideLoadMore()
        }
        val listeners = emptyListeners.toList()
        for (listener in listeners) {
            listener.onEmpty()
        }
        // Reset after the listeners run, pairing with the true set in showLoadMoreLoading.
        loadMoreLoading = false
    }

    override fun showLoadMoreLoading() {
        super.showLoadMoreLoading()
        loadMoreLoading = true
    }

    override fun tryResumePlay() {
        // 避免视频播放，默认情况从上层读取
        if (isPlayBlocked()) {
            super.tryResumePlay()
        }
    }

    override fun onRenderError(videoId: String?) {
        // Only the TOP_TAB event is touched; render end is marked before the failure stage is
        // reported.
        val event = MiniDramaPagePerformanceMonitor.getEvent(PageType.TOP_TAB)
        event.markRenderEnd()
        event.reportStage(PerformanceStage.VIDEO_FIRST_FRAME_FAIL, null)
    }

    override fun onRenderFirstFrame(videoId: String?) {
        super.onRenderFirstFrame(videoId)
        val bridge = assemBridge
        if (bridge != null) {
            // Tells the view model the first frame is up; with ShowProgressFlag on, the shared
            // PlayerHolder is also released.
            bridge.assem.viewModel.handleEvent(FirstFrameRenderedEvent)
            if (ShowProgressFlag.isEnabled()) {
                PlayerHolder.get().release()
            }
        }
        // Runs only when the state's pauseVideo is true.
        if (!isPlayBlocked()) {
            restartPlay()
        }
        // 性能监控
        val event = MiniDramaPagePerformanceMonitor.getEvent(PageType.TOP_TAB)
        event.markRenderEnd()
        event.reportStage(PerformanceStage.VIDEO_FIRST_FRAME, null)
        getCurrentAweme()?.let { aweme ->
            val awemeAid = aweme.aid
            // The callback may be for a video other than the current one; in that case no seek is
            // done.
            if (awemeAid != videoId) {
                return
            }

            val awemeMobParam = aweme.mobParams
            // The marker is set after either seek below, so this method seeks a given video at
            // most once.
            if (awemeMobParam != null && awemeMobParam.containsKey("series_seek_progress")) {
                return
            }

            // 从mobParam获取进度数据，并进行解析
            val awemeMobParams = aweme.mobParams
            val rfProgress = awemeMobParams?.let { mobParams ->
                val progress = mobParams.remove("inner_feed_sync_progress") ?: return@let null
                val parseFloat = FloatParser.parseFloat(progress)
                val validProgress = parseFloat ?: return@let null
                // Accepts only finite values from 0 to 100 inclusive; NaN fails every comparison
                // and infinity fails the abs check, so a parsed 37.5 passes while 150 or -1 is
                // dropped.
                if (!(abs(validProgress) <= Float.MAX_VALUE && 0f <= validProgress && validProgress <= 100f)) {
                    return@let null
                }
                return@let parseFloat
            }

            if (rfProgress != null) {
                // seek receives a value on the same 0 to 100 scale checked above.
                getPlayerManager()?.seek(rfProgress)
                aweme.appendMobParam("series_seek_progress", "1")
                return
            }

            val paidContentResumeTimestamp =
                aweme.mPaidContentInfo?.paidContentResumeTimestamp ?: 0L
            val videoDuration = aweme.video?.duration ?: 0

            // 需要播放进度时间会小于视频时长
            val isValidPlayTime =
                (paidContentResumeTimestamp > 0) && (videoDuration > 0) && (paidContentResumeTimestamp * 1000 < videoDuration)

            if (isValidPlayTime) {
                // Converted to a percentage of the duration; for example, timestamp 30 with
                // duration 120000 gives 30 * 1000 * 100 / 120000 = 25.
                val seekProgress = paidContentResumeTimestamp * 1000 * 100f / videoDuration
                getPlayerManager()?.seek(seekProgress)
                aweme.appendMobParam("series_seek_progress", "1")
                return
            }

        }
    }

    override fun onDataLoaded(response: List<Aweme>?, isRefresh: Boolean) {
        super.onDataLoaded(response, isRefresh)
        // A refresh resets the load-more footer; any other load is treated as the end of the list
        // and shows the empty footer.
        if (isRefresh) {
            loadMoreAbility?.resetLoadMoreState()
        } else {
            showLoadMoreEmpty()
        }

        // 性能监控
        val event = MiniDramaPagePerformanceMonitor.getEvent(PageType.TOP_TAB)
        event.markLoadDataSuccessEnd()
        val startTime = AppStartTime.startTimeMillis
        // The default event gets no timing JSON.
        if (event != MiniDramaPagePerformanceMonitor.defaultEvent) {
            val eventJson = JSONObject()
            // Each timestamp is written only when it is set, as an offset from app start; for
            // example, onClickEnter 1500 with start 1000 gives 500.
            if (event.onClickEnter > 0) {
                eventJson.put("drama_on_click_enter", event.onClickEnter - startTime)
            }
            if (event.onCreateStart > 0) {
                eventJson.put("drama_on_create_start", event.onCreateStart - startTime)
            }
            if (event.loadDataStart > 0) {
                eventJson.put("drama_load_data_start", event.loadDataStart - startTime)
            }
            if (event.loadDataSuccessEnd > 0) {
                eventJson.put("drama_load_data_success_end", event.loadDataSuccessEnd - startTime)
            }
            if (event.loadDataFailEnd > 0) {
                eventJson.put("drama_load_data_fail_end", event.loadDataFailEnd - startTime)
            }
            // The duration prefers the success end and falls back to the fail end; loadDataStart
            // 1200 and loadDataSuccessEnd 1500 give 300.
            if (event.loadDataSuccessEnd > 0 && event.loadDataStart > 0) {
                eventJson.put(
                    "drama_load_data_duration",
                    event.loadDataSuccessEnd - event.loadDataStart
                )
            } else if (event.loadDataFailEnd > 0 && event.loadDataStart > 0) {
                eventJson.put(
                    "drama_load_data_duration",
                    event.loadDataFailEnd - event.loadDataStart
                )
            }
            if (event.viewFirstFrame > 0) {
                eventJson.put("drama_view_first_frame", event.viewFirstFrame - startTime)
            }
            if (event.onPageHide > 0) {
                eventJson.put("drama_on_page_hide", event.onPageHide - startTime)
            }
            // The boolean flags and the expired time are always written, while the string fields
            // are skipped when empty.
            eventJson.put("drama_is_cache_data", event.isCacheData)
            if (event.cacheSource.isNotEmpty()) {
                eventJson.put("drama_cache_source", event.cacheSource)
            }
            if (event.errorCode.isNotEmpty()) {
                eventJson.put("drama_error_code", event.errorCode)
            }
            if (event.errorMsg.isNotEmpty()) {
                eventJson.put("drama_error_msg", event.errorMsg)
            }
            eventJson.put("drama_is_from_last_watch", event.isFromLastWatch)
            if (event.forceInsertId.isNotEmpty()) {
                eventJson.put("drama_force_insert_id", event.forceInsertId)
            }
            if (event.enterFrom.isNotEmpty()) {
                eventJson.put("drama_enter_from", event.enterFrom)
            }
            if (event.enterMethod.isNotEmpty()) {
                eventJson.put("drama_enter_method", event.enterMethod)
            }
            if (event.cacheStatus.isNotEmpty()) {
                eventJson.put("drama_cache_status", event.cacheStatus)
            }
            eventJson.put("drama_expired_time", event.expiredTime)
        }

        // The home tab recomputes its scroll strategy after every load, as it also does when the
        // page becomes invisible.
        homeTabFragment?.updateScrollStrategy()
    }

    override fun onLoadMoreDataLoaded(response: List<Aweme>?, hasMore: Boolean) {
        super.onLoadMoreDataLoaded(response, hasMore)
        // A null response reaches the listeners as an empty list.
        val newResponseList = response ?: emptyList()
        val listeners = emptyListeners.toList()
        for (listener in listeners) {
            listener.onDataLoaded(newResponseList, hasMore)
        }
        loadMoreLoading = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches vod_tag as an extra on the feed parameters.
        feedParam.setExtra(hashMapOf("vod_tag" to "pgc_drama_tab"))
        // With the gate on, the lazily computed flag is copied into the shared
        // FeedSettings.seriesFlag.
        if (FeatureGate.isEnabled()) {
            FeedSettings.seriesFlag = FeatureFlagLazy.lazyValue.value
        }
    }

    override fun createFeedPanel(
        context: Context,
        layoutInflater: LayoutInflater,
        module: AwemeProvider,
        fragment: Fragment,
        config: FeedPanelConfig,
        params: BaseFeedPageParams,
        playerStateHolder: PlayerStateHolder
    ): FeedAdapter {
        // Supplies the series-specific adapter and passes every argument through unchanged.
        return SeriesFeedAdapter(
            context,
            layoutInflater,
            module,
            fragment,
            config,
            params,
            playerStateHolder
        )
    }
}
