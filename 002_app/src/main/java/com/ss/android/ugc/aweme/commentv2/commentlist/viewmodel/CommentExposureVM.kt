/*
 * Times how long each comment in the list stays exposed, using a common tracker that always exists
 * and two optional trackers that exist only when ExposureFeatureFlags is on at construction.
 * Attach and detach calls start and stop timing for each comment. recordExposure reports a
 * comment's total time and drops its entries. setExposureListener pauses, resumes or flushes every
 * tracker on page, tab and lifecycle events. commentListHost and fragmentRef must be set before
 * index and visibility lookups can resolve anything.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel

import app.ui.ExposureState
import app.ui.ExposureTracker
import app.ui.ExposureTrackerFactory
import app.ui.ExposureFeatureFlags
import app.ui.FocusFeatureFlags
import app.ui.FocusAreaHandler
import app.ui.NonFocusAreaHandler
import app.ui.PageEvent
import app.ui.AbilityHost
import app.ui.AbilityResolver2
import app.ui.ContextSourceFinder
import app.ui.ContextSourceProvider
import app.ui.ViewState
import app.ui.CommentUtils
import app.ui.StringBuilderUtils
import app.ui.PanelSessionRegistry
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import java.lang.ref.WeakReference

/**
 * 用于处理评论列表的曝光追踪。它管理三类曝光追踪器（普通区域/焦点区域/非焦点区域），并在页面生命周期事件中切换。
 */
class CommentExposureVM : AssemViewModel(), ICommentExposureAbility {

    var exposureEnabled: Boolean = false

    override fun isExposureEnabled(): Boolean = exposureEnabled

    override fun defaultState(): ViewState = ExposureState(0)

    /**
     * 评论列表宿主，用于解析各项能力。
     */
    public var commentListHost: AbilityHost? = null

    /**
     * 对当前评论列表所属 Fragment 的弱引用。
     */
    public var fragmentRef: WeakReference<Fragment>? = null

    /**
     * Declared before the trackers, so it is already set up when the nonFocusTracker initializer
     * calls isNonFocusAreaEnabled.
     */
    private val contextSourceProvider = ContextSourceProvider(ContextSourceFinder(this))

    public fun getContextSource(): CommentContextSource? {
        return contextSourceProvider.getValue()
    }

    override fun onCleared() {
        // 清理 Map 中的注册信息
        val panelSessionId = getContextSource()?.getCommonModel()?.panelSessionCode
        if (panelSessionId != null) {
            synchronized(PanelSessionRegistry.lock) {
                PanelSessionRegistry.sessionMap.remove(panelSessionId)
            }
        }
        super.onCleared()
    }

    private val commonTracker: ExposureTracker =
        ExposureTracker(ExposureTrackerFactory(this))

    /**
     * Whether this tracker exists depends on the flags and the page at construction, and that
     * stays fixed for the life of the view model. Both optional trackers use a minDuration of 500.
     */
    private val nonFocusTracker: ExposureTracker? =
        if (ExposureFeatureFlags.isEnabled() && !isNonFocusAreaEnabled()) {
            ExposureTracker(FocusAreaHandler(this)).apply { minDuration = 500 }
        } else null

    private val focusTracker: ExposureTracker? =
        if (ExposureFeatureFlags.isEnabled()) {
            ExposureTracker(NonFocusAreaHandler(this)).apply { minDuration = 500 }
        } else null

    // 聚合三类 trackers，未启用的为 null
    private fun trackers(): List<ExposureTracker?> =
        listOf(commonTracker, focusTracker, nonFocusTracker)

    private val exposedCommentIds = ConcurrentHashSet<String>()

    /**
     * Drops pending start and accumulated times without calling onExposed, so time not yet
     * reported is discarded.
     */
    override fun reset() {
        trackers().forEach {
            it?.startTimes?.clear()
            it?.accumulatedTimes?.clear()
        }
        exposedCommentIds.clear()
    }

    public fun isNonFocusAreaEnabled(): Boolean {
        if (!FocusFeatureFlags.isEnabled()) return false
        return getContextSource()?.getCommonModel()?.fromPage != "graphic_detail"
    }

    /**
     * Skips trackers that were not created. Hide and stop pause the tracker, report each
     * accumulated entry, then clear the map so the same time is not reported twice. Start times
     * survive this, so recordExposure can still report afterwards.
     */
    public override fun setExposureListener(f: PageEvent) {
        trackers().forEach { tracker ->
            if (tracker == null) return@forEach
            when (f) {
                PageEvent.PAGE_SHOW -> {
                    tracker.resume()
                }
                PageEvent.PAGE_HIDE, PageEvent.STOP -> {
                    tracker.pause()
                    tracker.accumulatedTimes.forEach { (key, value) ->
                        tracker.onExposed(key, value)
                    }
                    tracker.accumulatedTimes.clear()
                }
                PageEvent.TAB_SELECT, PageEvent.RESUME -> {
                    tracker.resume()
                }
                PageEvent.TAB_UNSELECT -> {
                    tracker.pause()
                }
            }
        }
    }

    /**
     * A comment whose token is 2 is located by its root id plus its place among the replies. Any
     * other comment is located by its own cid and keeps -1 as the sub position. A missing host or
     * data ability yields -1; for example, a top-level comment at row 4 gives (4, -1).
     */
    fun getCommentIndices(comment: Comment): Pair<Int, Int> {
        val type = CommentUtils.getToken(comment)
        var frontCommentPosition = 0
        var subCommentPosition = -1
        if (type == 2) {      //二级评论
            frontCommentPosition =
                commentListHost?.let { host->
                    AbilityResolver2.getICommentListDataAbility(
                        fragmentRef?.get(),
                        host
                    )?.findPositionBy(comment.getRootCommentId())
                } ?: -1
            subCommentPosition =
                commentListHost?.let { host->
                    AbilityResolver2.getICommentListDataAbility(
                        fragmentRef?.get(),
                        host
                    )?.findSubCommentPosition(comment)
                } ?: -1
        } else { //一级评论
            frontCommentPosition =
                commentListHost?.let { host->
                    AbilityResolver2.getICommentListDataAbility(
                        fragmentRef?.get(),
                        host
                    )?.findPositionBy(comment.cid)
                }
                    ?: -1
        }
        return frontCommentPosition to subCommentPosition
    }

    /**
     * Only trackers holding a start time for the comment report anything. Each reports accumulated
     * plus elapsed time, then removes both entries. A start of 0 adds nothing; for example, start
     * 1000, now 1800 and 300 accumulated reports 1100 ms. A null comment returns at once.
     */
    override fun recordExposure(comment: Comment?) {
        for (tracker in trackers()) {
            if (tracker != null) {
                if(comment == null) return
                tracker.startTimes[comment]?.let { startTime ->
                    val exposeTimeLen = if (startTime == 0L) {
                        0L
                    } else {
                        System.currentTimeMillis() - startTime
                    }
                    val accTime = tracker.accumulatedTimes[comment] ?: 0L
                    val finalTime = accTime + exposeTimeLen
                    tracker.onExposed(comment, finalTime)

                    tracker.accumulatedTimes.remove(comment)
                    tracker.startTimes.remove(comment)
                }
            }
        }
    }
    public fun isCommentVisible(comment: Comment): Boolean {
        return CommentUtils.isCommentVisible(
            comment,
            fragmentRef?.get(),
            commentListHost
        )
    }
    public fun onCommonAttach(comment: Comment?) {
        if(comment == null) return
        // Fills a pooled builder with the cid and hands it straight back to the pool.
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("common onAttach  curComment?.cid = ").append(comment.cid))

        commonTracker.attach(comment)
    }

    public fun onAttachFocusArea(comment: Comment) {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("onAttachFocusArea curComment?.cid = ").append(comment.cid))

        focusTracker?.attach(comment)
        // When non-focus areas are off right now, the comment's start time in nonFocusTracker is
        // dropped, so recordExposure skips that tracker for this comment.
        if (!isNonFocusAreaEnabled()) {
            nonFocusTracker?.startTimes?.remove(comment)
        }
    }

    public fun onCommonDetach(comment: Comment?) {
        if(comment == null) return
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("common onDetach  curComment?.cid = ").append(comment.cid))
        commonTracker.detach(comment)

    }

    public fun onDetachFocusArea(comment: Comment?) {
        if(comment == null) return
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("onDetachFocusArea curComment?.cid = ").append(comment.cid))

        focusTracker?.detach(comment)
    }

    public fun onDetachNonFocusArea(comment: Comment?) {
        if(comment == null) return
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("onDetachNonFocusArea curComment?.cid = ").append(comment.cid))

        // Does nothing when nonFocusTracker was not created.
        nonFocusTracker?.detach(comment)
    }
}
