/*
 * Implements the full-screen feed panel for page "homepage_series", type 45, and builds its list
 * with DramaPicksFeedAdapter. On each first frame it records a performance event and may seek once
 * per aweme to a paid-content resume point. It notifies the callback only on the first frame the
 * panel renders. Refresh and load-more results update the load-more footer, fan out to the
 * registered ErrorListeners and keep loadingMore in step with the spinner.
 */
package com.ss.android.ugc.aweme.series.feed.tab.v2

import app.ui.AdapterConfig
import app.ui.AwemeProvider
import app.ui.DramaPageSource
import app.ui.DramaPicksFeedAdapter
import app.ui.ErrorListener
import app.ui.FeedAdapter
import app.ui.LoadDataStatus
import app.ui.PanelCallback
import app.ui.PlayerStateHolder

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import com.ss.android.ugc.aweme.feed.panel.FullFeedFragmentPanel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spi.IHomeSidebarService
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor

import java.util.concurrent.CopyOnWriteArraySet

class DramaPicksPanel(
    callback: PanelCallback?,
) : FullFeedFragmentPanel("homepage_series", 45) {

    var fragment: DramaPicksFragment? = null
    val pageName = "homepage_series"
    val pageType = 45
    val callback: PanelCallback? = callback
    /**
     * A copy-on-write set lets listeners change while an event is being delivered. Each fan-out
     * also iterates a toList snapshot.
     */
    val listeners = CopyOnWriteArraySet<ErrorListener>()
    /**
     * This flag ensures onFirstFrameRendered fires at most once per panel instance.
     */
    var firstFrame = true

    override fun onFragmentCreated() {
        super.onFragmentCreated()
        fragment?.onPanelUpdated()
    }

    override fun interceptSidebar(): Boolean {
        val iHomeSidebarService = pluggableSpi(IHomeSidebarService::class.java)
        // The sidebar is intercepted when it is showing or when the superclass asks for it. If the
        // service is missing, the superclass decides alone.
        return iHomeSidebarService?.isSidebarShowing(activity) == true || super.interceptSidebar()
    }


    /**
     * Shows the end-of-list footer, tells the listeners the list is exhausted and clears
     * loadingMore.
     */
    fun showLoadMoreEmpty() {
        editExitApi?.apply {
            showLoadMoreEmpty()
            stopLoadMoreAnimation()
        }
        listeners.toList().forEach { it.onEmpty() }
        loadingMore = false
    }

    override fun showLoadMoreLoading() {
        super.showLoadMoreLoading()
        loadingMore = true
    }

    /**
     * A failed first frame still closes the current monitor stage, recorded as a failure.
     */
    override fun onRenderFirstFrameFailed(aid: String?) {
        MiniDramaPagePerformanceMonitor.getPageEvent(DramaPageSource.TOP_TAB).apply {
            endStage()
            record(LoadDataStatus.VIDEO_FIRST_FRAME_FAIL, null)
        }
    }

    override fun onRenderFirstFrame(aid: String?) {
        super.onRenderFirstFrame(aid)
        MiniDramaPagePerformanceMonitor.getPageEvent(DramaPageSource.TOP_TAB).apply {
            endStage()
            record(LoadDataStatus.VIDEO_FIRST_FRAME, null)
        }
        val aweme = getCurrentAweme()
        // The seek applies only when the rendered aid is the current item.
        if (aweme != null && aweme.aid == aid) {
            // Seek to the paid-content resume position once per aweme.
            val hasPlayed = aweme.mobParams?.containsKey("series_seek_progress") ?: false
            if (!hasPlayed) {
                val resumeTimestamp = aweme.mPaidContentInfo?.paidContentResumeTimestamp ?: 0L
                val totalTime = aweme.video?.duration ?: 0
                if (resumeTimestamp > 0L && totalTime > 0) {
                    // The resume timestamp is scaled by 1000 to the duration's unit. For example,
                    // a resume value of 30 with a duration of 120000 gives 30000, so progress is
                    // 25.0 and the player seeks to 25%. A resume value of 200 gives 200000, which
                    // is not less than the duration, so no seek happens and no marker is set.
                    val guideSeekTime = resumeTimestamp * 1000
                    if (guideSeekTime < totalTime) {
                        val progress = guideSeekTime * 100.0f / totalTime
                        playerManager?.seek(progress)
                        // The marker is set only after an actual seek, so an aweme that was
                        // skipped is checked again on its next first frame.
                        aweme.appendMobParam("series_seek_progress", "1")
                    }
                }
            }
        }
        if (firstFrame) {
            firstFrame = false
            callback?.onFirstFrameRendered()
        }
    }

    /**
     * After a refresh, the footer is reset when more pages exist. Otherwise the end-of-list state
     * is shown.
     */
    override fun promptText(list: List<Aweme>, hasMore: Boolean) {
        super.promptText(list, hasMore)
        if (hasMore) {
            editExitApi?.resetLoadMoreState()
        } else {
            showLoadMoreEmpty()
        }
        MiniDramaPagePerformanceMonitor.getPageEvent(DramaPageSource.TOP_TAB).onDataLoaded()
        fragment?.onPanelUpdated()
    }

    override fun onLoadMoreResult(list: List<Aweme>, hasMore: Boolean) {
        super.onLoadMoreResult(list, hasMore)
        // Listeners receive a mutable copy of the provider's whole list, not only the newly loaded
        // page.
        val operatedList = (feedDataProvider.getAwemeList() ?: emptyList()).toMutableList()
        listeners.toList().forEach {
            it.onLoadMore(operatedList, hasMore)
        }
        loadingMore = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tags the pause state so playback events from this tab carry "pgc_drama_tab".
        isPaused.setExtra(hashMapOf("vod_tag" to "pgc_drama_tab"))
    }

    override fun createAdapter(
        context: Context,
        inflater: LayoutInflater,
        awemeProvider: AwemeProvider,
        fragment: Fragment,
        adapterConfig: AdapterConfig,
        params: BaseFeedPageParams,
        playerStateHolder: PlayerStateHolder,
    ): FeedAdapter = DramaPicksFeedAdapter(
        context,
        inflater,
        awemeProvider,
        fragment,
        adapterConfig,
        params,
        playerStateHolder,
    )
}
