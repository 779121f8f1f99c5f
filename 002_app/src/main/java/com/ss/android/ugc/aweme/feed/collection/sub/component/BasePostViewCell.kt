/*
 * Backs one post's video inside a collection sub-feed, turning player callbacks into
 * VideoPlayViewModel states and reaching optional helpers (cover, pinch, stickers, pause time,
 * accessibility, adapter) that are looked up lazily in the cell's container. The init block
 * registers the cell under five ability interfaces, and onDestroyView unregisters the same five.
 * Once a player view attaches, the cell listens to it, and every callback first goes through
 * PlayerListenerDefaults. Two clocks run side by side: a pause timestamp, where -1 means none,
 * which is reported on resume or on a visibility change, and play time summed from render-ready or
 * resume up to a pause or visibility change, whose short totals become a WatchEvent. Many
 * accessors return fixed nulls, zeros or empty values.
 */
package com.ss.android.ugc.aweme.feed.collection.sub.component

import shared.AbilityLazies
import shared.AbilityLocator
import shared.AwemeEvent
import shared.AwemeState
import app.ui.CardModel
import shared.CellArgs
import shared.CellBoundState
import shared.CellLifecycleCallbacks
import shared.CellStateHolder
import app.ui.CellTouchHelper
import shared.ClassRefs
import shared.CommentEvent
import app.ui.ContainerUtils
import app.ui.ContextUtils
import shared.DetachListenerSettings
import shared.EventDispatcher
import shared.EventPoster
import shared.EventTypeUtil
import app.ui.FeedCellCallbacks
import app.ui.FirstFrameInfo
import app.ui.FragmentHolder
import app.ui.HomeStateHolder
import shared.Lazies
import shared.LazyFactory
import shared.LazyInitSettings
import shared.LazyMode
import shared.LongPressView
import shared.MainThreadPoster
import shared.PlayDurationReporter
import shared.PlayError
import shared.PlayPercentState
import shared.PlaySecondsState
import shared.PlayStopState
import shared.PlayTimeState
import shared.PlayViewModelScope
import shared.PlayerListenerDefaults
import shared.PlayerManager
import shared.PreRenderSettings
import app.ui.ReadyState
import shared.RefreshEvent
import shared.RenderReadyInfo
import shared.ReturnsBoxed
import app.ui.ScopedCell
import app.ui.SeekEndState
import app.ui.SpeedState
import shared.VideoItemFactory
import shared.VideoViewModelScope
import app.ui.WatchEvent

import android.app.Activity
import android.content.Intent
import android.os.BaseBundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView
import com.ss.android.ugc.aweme.feed.assem.ability.IPlayerProgressAbility
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.assem.ability.PauseTimeAbility
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.feed.collection.common.ability.FeedPlayerViewInitAbility
import com.ss.android.ugc.aweme.feed.collection.sub.BaseSubCell
import com.ss.android.ugc.aweme.feed.collection.sub.ability.CommonAdapterAbility
import com.ss.android.ugc.aweme.feed.collection.sub.ability.SubCellAbility
import com.ss.android.ugc.aweme.feed.collection.sub.ability.TouchEventInterceptAbility
import com.ss.android.ugc.aweme.feed.collection.sub.ability.VideoAccessibilityAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.cell.component.cover.VideoCoverAbility
import com.ss.android.ugc.feed.platform.cell.component.stickermanager.CellStickerComponentAbility
import com.ss.android.ugc.feed.platform.cell.pinch.PinchAbility

import java.util.concurrent.TimeUnit

/**
 * Most members are final; isPinchEnabled, buildVideoItemParams, setFeedPlayerView, getPlayerType
 * and the open player callbacks are the points that subclasses can change.
 */
abstract class BasePostViewCell(@JvmField val holder: FragmentHolder, args: CellArgs) : BaseSubCell<BasePostViewCell, VideoItemParams>(holder, args), SubCellAbility, IVideoCellAbility, IPlayerProgressAbility, CellLifecycleCallbacks, FeedCellCallbacks, CommonCellAbility, FeedPlayerViewInitAbility {
    /**
     * Main-thread handler cached by hand, used only when lazyInitMode is not negative;
     * getMainHandler fills it on first use.
     */
    @JvmField
    var handler: Handler? = null

    /**
     * Sticker ability cached by hand for the non-negative lazyInitMode path;
     * releaseStickerComponent fills it on its first lookup and reuses it after that.
     */
    @JvmField
    var stickerComponent: CellStickerComponentAbility? = null

    /**
     * Most recent buffering runnable built by onBuffering; it is kept so the runnable can be taken
     * off the main handler when buffering ends before it has run.
     */
    @JvmField
    var pendingRunnable: Runnable? = null

    @JvmField
    var feedPlayerView: BaseFeedPlayerView? = null

    /**
     * Milliseconds played, summed over the segments since the last onRenderReady;
     * onFragmentVisibilityChanged reads it and sets it back to zero.
     */
    @JvmField
    var accumulatedPlayTime = 0L

    /**
     * Wall-clock start of the segment now playing; 0 means no segment is open, so a pause or
     * visibility change adds nothing.
     */
    @JvmField
    var playStartTime = 0L

    /**
     * Read once for each cell. A negative value makes mainHandlerLazy and stickerAbilityLazy
     * non-null, which is what lets the later !! reads on those paths succeed.
     */
    @JvmField
    val lazyInitMode: Int = LazyInitSettings.MODE

    // Only used when the lazy-init mode is negative; otherwise the handler is created on demand
    @JvmField
    val mainHandlerLazy = if (lazyInitMode < 0) Lazies.create { Handler(Looper.getMainLooper()) } else null

    /**
     * Pause time used when no PauseTimeAbility is found in the container; -1 means no pause waits
     * to be reported.
     */
    @JvmField
    var lastPauseTime = -1L

    /**
     * Latest play position in milliseconds, starting at 0, exposed through getProgressLiveData.
     */
    @JvmField
    val progressData = MutableLiveData(0)

    /**
     * Set back to true on every aweme bind and cleared by disablePlayRecord; while false,
     * onFragmentVisibilityChanged sends no short-play WatchEvent.
     */
    @JvmField
    var isPlayRecordable = true

    /**
     * The ability is looked up in this cell's container on first read and can be null, so every
     * use below goes through a nullable cast and a safe call.
     */
    @JvmField
    val coverAbilityLazy = AbilityLazies.create { AbilityLocator.find(ContainerUtils.containerOf(this), VideoCoverAbility::class.java, null) }

    @JvmField
    val pauseTimeAbility = AbilityLazies.create { AbilityLocator.find(ContainerUtils.containerOf(this), PauseTimeAbility::class.java, null) }

    @JvmField
    val videoAccessibilityAbility = AbilityLazies.create { AbilityLocator.find(ContainerUtils.containerOf(this), VideoAccessibilityAbility::class.java, null) }

    @JvmField
    val commonAdapterLazy = AbilityLazies.create { AbilityLocator.find(ContainerUtils.containerOf(this), CommonAdapterAbility::class.java, null) }

    /**
     * Exists only when lazyInitMode is negative; in the other mode the field stickerComponent does
     * this job.
     */
    @JvmField
    val stickerAbilityLazy = if (lazyInitMode < 0) Lazies.create { AbilityLocator.find(ContainerUtils.containerOf(this), CellStickerComponentAbility::class.java, null) } else null

    @JvmField
    val pinchAbility = AbilityLazies.create { AbilityLocator.find(ContainerUtils.containerOf(this), PinchAbility::class.java, null) }

    @JvmField
    val touchInterceptAbility = AbilityLazies.create { AbilityLocator.find(ContainerUtils.containerOf(this), TouchEventInterceptAbility::class.java, null) }

    /**
     * Both view models are created lazily in synchronized mode and cast to non-null types on read.
     */
    @JvmField
    val playViewModelLazy = LazyFactory.viewModel(this, ClassRefs.of(VideoPlayViewModel::class.java), PlayViewModelScope.INSTANCE, LazyMode.SYNCHRONIZED)

    @JvmField
    val videoViewModelLazy = LazyFactory.viewModel(this, ClassRefs.of(VideoViewModel::class.java), VideoViewModelScope.INSTANCE, LazyMode.SYNCHRONIZED)

    /**
     * Registers this cell in its container so that other components can find it through
     * AbilityLocator.find; onDestroyView removes the same five interfaces, so a change to this
     * list must be made in both places.
     */
    init {
        val container = ContainerUtils.containerOf(this)
        AbilityLocator.register(container, this, SubCellAbility::class.java, null, null)
        AbilityLocator.register(container, this, IVideoCellAbility::class.java, null, null)
        AbilityLocator.register(container, this, IPlayerProgressAbility::class.java, null, null)
        AbilityLocator.register(container, this, CommonCellAbility::class.java, null, null)
        AbilityLocator.register(container, this, FeedPlayerViewInitAbility::class.java, null, null)
    }

    /**
     * Sends the time since the last pause, taken from PauseTimeAbility when that ability is
     * present and from lastPauseTime otherwise. It is called on resume and on visibility changes.
     */
    private fun reportPlayDuration() {
        val pauseTime: Long
        if (pauseTimeAbility.value != null) {
            val value = pauseTimeAbility.value as PauseTimeAbility? ?: return
            pauseTime = value.getPauseTime()
        } else {
            pauseTime = lastPauseTime
        }
        // -1 means nothing is pending. Any other value is treated as milliseconds on the
        // nanoTime-based clock, so the result only makes sense when the pause time was taken from
        // that same clock.
        if (pauseTime != -1L) {
            val eventType = holder.pageParams.eventType
            val currentAweme = aweme
            // For example, with the clock at 50000 ms and a pause stored at 47000, the reported
            // duration is 3000.
            val duration = TimeUnit.NANOSECONDS.toMillis(System.nanoTime()) - pauseTime
            val from = holder.pageParams.param.getFrom()
            val activity = hostActivity
            PlayDurationReporter.report(eventType, currentAweme, duration, "", from, activity, null)
            (pauseTimeAbility.value as PauseTimeAbility?)?.setPauseTime(-1L)
            lastPauseTime = -1L
        }
    }

    private fun getEventType(): String? {
        return holder.pageParams.eventType
    }

    final override fun asPostCell(): BasePostViewCell {
        return this
    }

    /**
     * Hides stickers from the sticker ability. The non-negative mode looks the ability up once and
     * then hides through the cached copy; if nothing is found, the method does nothing.
     */
    final override fun releaseStickerComponent() {
        val stickerComponent: CellStickerComponentAbility?
        if (lazyInitMode < 0) {
            stickerComponent = stickerAbilityLazy!!.value as CellStickerComponentAbility?
        } else {
            // When the cache is already set, the lookup is skipped entirely.
            val cached = this.stickerComponent
            if (cached != null) {
                cached.hideStickers()
                return
            }
            stickerComponent = AbilityLocator.find(ContainerUtils.containerOf(this), CellStickerComponentAbility::class.java, null)
            this.stickerComponent = stickerComponent
        }
        if (stickerComponent == null) {
            return
        }
        stickerComponent.hideStickers()
    }

    final override fun getCoverView(): View? {
        return null
    }

    final override fun getCellState(): CellStateHolder? {
        return null
    }

    @ReturnsBoxed
    final override fun getPageIndex(): Int? {
        return 0
    }

    final override fun getDescriptionView(): View? {
        return (coverAbilityLazy.value as VideoCoverAbility?)?.getVideoCover()
    }

    final override fun getCommonAbility(): RootCellCommonAbility? {
        return null
    }

    final override fun onPreRenderReady() {
        if (PreRenderSettings.ENABLED.value as Boolean) {
            (coverAbilityLazy.value as VideoCoverAbility?)?.setCoverUrl("preRenderReady")
        }
    }

    final override fun getProgressLiveData(): LiveData<Int> {
        return progressData
    }

    final override fun bindCell() {
    }

    /**
     * Writes this cell's type into the shared holder.pageParams on every call before returning
     * that same object, so each call has a side effect on the holder.
     */
    final override fun getPageParams(): BaseFeedPageParams {
        val pageParams = holder.pageParams
        pageParams.param.setCellType(getCellType())
        return pageParams
    }

    final override fun getCurrentPlayTime(): Long {
        return PlayerManager.instance().currentPosition
    }

    @ReturnsBoxed
    final override fun getPosition(): Int? {
        return 0
    }

    /**
     * A new aweme makes play recording possible again even if disablePlayRecord ran for the
     * previous one.
     */
    final override fun onAwemeBind(aweme: Aweme?) {
        super.onAwemeBind(aweme)
        isPlayRecordable = true
    }

    /**
     * Each position update pushes a fresh CellBoundState into the play view model.
     */
    final override fun onPositionUpdated(position: Int, extra: Int) {
        super.onPositionUpdated(position, extra)
        getPlayViewModel().setState(CellBoundState())
    }

    override fun buildParams(aweme: Aweme?, isInitClick: Boolean): VideoItemParams {
        return buildVideoItemParams(aweme, isInitClick)
    }

    /**
     * The params carry the aweme and cellPosition; onBindPinch passes the result on to the pinch
     * ability.
     */
    open fun buildVideoItemParams(aweme: Aweme?, isInitClick: Boolean): VideoItemParams {
        val params = VideoItemFactory.create(holder)
        params.setAweme(aweme)
        params.currentPosition = cellPosition
        return params
    }

    open fun isPinchEnabled(): Boolean = true

    open fun getFeedPlayerView(): BaseFeedPlayerView? {
        return feedPlayerView
    }

    fun getVideoViewModel(): VideoViewModel {
        return videoViewModelLazy.value as VideoViewModel
    }

    fun getPlayViewModel(): VideoPlayViewModel {
        return playViewModelLazy.value as VideoPlayViewModel
    }

    /**
     * Returns a handler on the main looper. A negative lazyInitMode uses the shared lazy;
     * otherwise a handler is created on the first call and reused. onDestroyView calls this too,
     * so it can create a handler only to clear it.
     */
    fun getMainHandler(): Handler {
        if (lazyInitMode < 0) {
            return mainHandlerLazy!!.value as Handler
        }
        var handler = this.handler
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
            this.handler = handler
        }
        return handler
    }

    open fun setFeedPlayerView(feedPlayerView: BaseFeedPlayerView?) {
        this.feedPlayerView = feedPlayerView
    }

    final override fun onCommonAdapterReset() {
        (commonAdapterLazy.value as CommonAdapterAbility?)?.notifyReset()
    }

    override fun bindAweme(aweme: Aweme?) {
        getPlayViewModel().setState(AwemeState(aweme))
    }

    final override fun getCurrentIndex(): Int {
        return cellPosition
    }

    final override fun getAwemeItems(): List<Aweme> {
        return ArrayList()
    }

    final override fun onStopSticker() {
        releaseStickerComponent()
    }

    final override fun onAttachCell() {
    }

    final override fun getVideoState(): CellTouchHelper? {
        return null
    }

    /**
     * The view is stored before the adapter is told it is ready, so getPlayerView already returns
     * it by then. Registering as a play listener is what routes every on* player callback below to
     * this cell.
     */
    override fun onPlayerViewAttached(feedPlayerView: BaseFeedPlayerView) {
        setFeedPlayerView(feedPlayerView)
        feedPlayerView.addPlayListener(this)
        (commonAdapterLazy.value as CommonAdapterAbility?)?.onPlayerViewReady()
    }

    /**
     * Returns null when pinch is disabled or when no PinchAbility is found.
     */
    final override fun getPinchTouchListener(): View.OnTouchListener? {
        val enabled = isPinchEnabled()
        if (!enabled) return null
        return (pinchAbility.value as PinchAbility?)?.getTouchListener()
    }

    final override fun getScopedOwner(): ScopedCell {
        return this
    }

    final override fun getPlayerState(): CardModel {
        return this
    }

    final override fun recycleCell() {
    }

    override fun getPlayerView(): BaseFeedPlayerView? {
        return getFeedPlayerView()
    }

    final override fun getTitleView(): View? {
        return null
    }

    final override fun disablePlayRecord() {
        isPlayRecordable = false
    }

    /**
     * Cells that are not active leave the cover as it is, even though the super call still runs.
     */
    final override fun onShowingChanged(isShowing: Boolean) {
        super.onShowingChanged(isShowing)
        if (!isCellActive()) {
            return
        }
        (coverAbilityLazy.value as VideoCoverAbility?)?.setCoverVisible(isShowing)
    }

    final override fun onHideCover() {
        (coverAbilityLazy.value as VideoCoverAbility?)?.setCoverUrl("hideCoverView")
    }

    /**
     * Posts an AwemeEvent when awemeFromPage is 1, may post a CommentEvent, then always selects
     * the page in the video view model and clears any pending pause time.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (holder.pageParams.awemeFromPage == 1) {
            EventPoster.post(AwemeEvent(aweme))
        }
        val service = pluggableSpi(IDetailFeedSafService::class.java)
        val fragment: Fragment? = service?.findDetailFragment(holder.fragment)
        // Inside this block, return@run only skips the CommentEvent; the page selection and the
        // pause reset after the block still run.
        run {
            if (fragment != null) {
                val eventTypeChanged = HomeStateHolder.fromFragment(fragment).eventType != getEventType()
                val arguments: BaseBundle? = fragment.arguments
                // The event is sent when the detail fragment's home state has a different event
                // type and its arguments do not carry this push label; a missing bundle counts as
                // not from the push.
                val notFromPush = arguments?.getString("push_label") != "click_push_muf_like_comment"
                if (eventTypeChanged && notFromPush) {
                    EventPoster.post(CommentEvent(getEventType()))
                }
            } else {
                // With no detail fragment, the check moves to the activity of that view's context;
                // having no such activity counts the same as a different event type.
                val contextActivity = ContextUtils.findActivity(DebugScoreView.INSTANCE.context)
                if (contextActivity == null || HomeStateHolder.fromActivity(contextActivity).eventType != getEventType()) {
                    val activity: Activity? = hostActivity
                    if (activity != null) {
                        val intent: Intent? = activity.intent
                        // Any exception while reading the extra is treated as having no label.
                        val pushLabel: String? = if (intent != null) {
                            try {
                                intent.getStringExtra("push_label")
                            } catch (e: Exception) {
                                null
                            }
                        } else {
                            null
                        }
                        // Opened from a like/comment push: no comment event is sent
                        if (TextUtils.equals(pushLabel, "click_push_muf_like_comment")) {
                            return@run
                        }
                    }
                    EventPoster.post(CommentEvent(getEventType()))
                }
            }
        }
        // The pause is reset after selection so that a pause from an earlier page is not reported
        // later as this page's duration.
        getVideoViewModel().selectPage(position, null)
        (pauseTimeAbility.value as PauseTimeAbility?)?.setPauseTime(-1L)
        lastPauseTime = -1L
    }

    /**
     * Runs only for a refine cell that has a player view. It walks from holder.fragment up through
     * its parents and sets the placeholder URL when any of them has the given hash code; the walk
     * stops at the first match.
     */
    final override fun onTopPageChanged(topPageHashCode: Int) {
        if (getPlayerView() == null) {
            return
        }
        if (!isRefine) {
            return
        }
        var fragment: Fragment? = holder.fragment
        while (fragment != null) {
            if (fragment.hashCode() == topPageHashCode) {
                (coverAbilityLazy.value as VideoCoverAbility?)?.setPlaceholderUrl("onTopPageChanged")
                return
            }
            fragment = fragment.parentFragment
        }
    }

    final override fun hasCustomPlayer(): Boolean {
        return false
    }

    override fun getPlayerType(): Int {
        return 3
    }

    final override fun getFragment(): Fragment? {
        return holder.fragment
    }

    final override fun getVideoView(): View? {
        val playerView: CardModel? = getPlayerView()
        return playerView?.getVideoView()
    }

    final override fun onIndexChanged(position: Int) {
    }

    final override fun resetCell() {
    }

    /**
     * Ends any open play segment, reports the pending pause duration, tells the video view model,
     * and then empties the play-time total whether or not an event is sent.
     */
    override fun onFragmentVisibilityChanged(isShow: Boolean) {
        super.onFragmentVisibilityChanged(isShow)
        aweme?.aid
        EventPoster.post(RefreshEvent())
        reportPlayDuration()
        // Same bookkeeping as onPausePlay: the time since playStartTime is added to the total and
        // the segment is closed.
        val currentTime = System.currentTimeMillis()
        val startTime = playStartTime
        if (startTime > 0L) {
            accumulatedPlayTime += currentTime - startTime
            playStartTime = 0L
        }
        getVideoViewModel().onVisibilityChanged(aweme?.aid, isShow)
        // For example, a render-ready at 10000 ms and a pause at 11200 ms give 1200, which sends a
        // WatchEvent; playing on until 13000 gives 3000, which sends nothing.
        val duration = accumulatedPlayTime
        accumulatedPlayTime = 0L
        // Short plays (under two seconds) are reported separately
        if (duration > 0L && duration < 2000L && isPlayRecordable && !TextUtils.isEmpty(holder.pageParams.eventType)) {
            val currentAweme = aweme
            // An aweme with a null or empty aid sends nothing, even for a short play.
            if (currentAweme != null && !TextUtils.isEmpty(currentAweme.aid)) {
                val awemeId = aweme?.aid ?: ""
                val eventType = holder.pageParams.eventType ?: ""
                EventDispatcher.dispatch(WatchEvent(awemeId, 2, currentTime, eventType))
            }
        }
    }

    /**
     * Extra handling applies only to search, collect and sticker event types; for any other type,
     * only the default listener runs.
     */
    final override fun onBuffering(isBuffering: Boolean) {
        PlayerListenerDefaults.onBuffering(this, isBuffering)
        val isSearch = EventTypeUtil.isSearch(getEventType())
        val isCollect = EventTypeUtil.isCollect(getEventType())
        val isSticker = EventTypeUtil.isSticker(getEventType())
        if (isSearch || isCollect || isSticker) {
            if (isBuffering) {
                val currentAweme = aweme
                // The runnable captures the aweme as it is now and marks buffering only if the
                // cell still shows that same aweme when the runnable runs.
                pendingRunnable = Runnable {
                    if (currentAweme == aweme) {
                        (videoAccessibilityAbility.value as VideoAccessibilityAbility?)?.updateBufferingState(true)
                    }
                }
                // The handler post happens on the main thread, and the accessibility state is set
                // to false right away; the true state arrives only when the posted runnable runs.
                MainThreadPoster.runOnMain { pendingRunnable?.let { getMainHandler().post(it) } }
                (videoAccessibilityAbility.value as VideoAccessibilityAbility?)?.updateBufferingState(false)
            } else {
                // When buffering ends, a pending runnable is taken off the handler;
                // pendingRunnable itself keeps its value.
                val runnable = pendingRunnable
                if (runnable != null) {
                    getMainHandler().removeCallbacks(runnable)
                    return
                }
            }
        }
    }

    /**
     * Undoes the registrations made in init. The play listener is removed only when
     * DetachListenerSettings is enabled. Clearing the handler drops every pending post, including
     * the buffering runnable.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val container = ContainerUtils.containerOf(this)
        AbilityLocator.unregister(container, SubCellAbility::class.java, null)
        AbilityLocator.unregister(container, IVideoCellAbility::class.java, null)
        AbilityLocator.unregister(container, IPlayerProgressAbility::class.java, null)
        AbilityLocator.unregister(container, CommonCellAbility::class.java, null)
        AbilityLocator.unregister(container, FeedPlayerViewInitAbility::class.java, null)
        if (DetachListenerSettings.isEnabled()) {
            getFeedPlayerView()?.removePlayListener(this)
        }
        getMainHandler().removeCallbacksAndMessages(null)
    }

    final override fun onPause() {
        releaseStickerComponent()
    }

    /**
     * Closes the open play segment, adding the time since playStartTime to accumulatedPlayTime.
     */
    override fun onPausePlay(aid: String?) {
        PlayerListenerDefaults.onPausePlay(this, aid)
        getPlayViewModel().onPausePlay(aid)
        val currentTime = System.currentTimeMillis()
        val startTime = playStartTime
        if (startTime > 0L) {
            accumulatedPlayTime += currentTime - startTime
            playStartTime = 0L
        }
    }

    final override fun onPlayCompleted(aid: String?) {
        PlayerListenerDefaults.onPlayCompleted(this, aid)
        getPlayViewModel().onPlayCompleted(aid)
    }

    final override fun onPlayCompletedFirstTime(aid: String?) {
        PlayerListenerDefaults.onPlayCompletedFirstTime(this, aid)
        getPlayViewModel().onPlayCompletedFirstTime()
    }

    /**
     * Publishes the position as milliseconds, as a percent and as seconds, then updates
     * progressData.
     */
    override fun onPlayProgressChange(aid: String?, playPos: Long, duration: Long) {
        PlayerListenerDefaults.onPlayProgressChange(this, aid, playPos, duration)
        getPlayViewModel().setState(PlayTimeState(playPos))
        // For example, playPos 4500 with duration 9000 gives 50.0 percent and 4.5 seconds; a
        // duration of 0 gives 0 percent without dividing.
        val percent = if (duration == 0L) 0.0f else playPos * 100.0f / duration
        getPlayViewModel().setState(PlayPercentState(percent))
        getPlayViewModel().setState(PlaySecondsState(playPos / 1000.0f))
        progressData.value = playPos.toInt()
    }

    final override fun onPlayStop(aid: String?) {
        PlayerListenerDefaults.onPlayStop(this, aid)
        getPlayViewModel().setState(PlayStopState(aid))
    }

    final override fun onPreparePlay(aid: String?) {
        PlayerListenerDefaults.onPreparePlay(this, aid)
        getPlayViewModel().onPreparePlay(aid)
    }

    override fun onRenderFirstFrame(firstFrameInfo: FirstFrameInfo?) {
        PlayerListenerDefaults.onRenderFirstFrame(this, firstFrameInfo)
        getPlayViewModel().onRenderFirstFrame(firstFrameInfo?.sourceId)
    }

    /**
     * Render-ready starts counting afresh: the total goes to zero and a new segment opens now.
     */
    override fun onRenderReady(renderInfo: RenderReadyInfo?) {
        getPlayViewModel().setState(ReadyState())
        accumulatedPlayTime = 0L
        playStartTime = System.currentTimeMillis()
    }

    /**
     * The pause is reported before the view model hears of the resume, and then a new play segment
     * opens.
     */
    override fun onResumePlay(aid: String?) {
        PlayerListenerDefaults.onResumePlay(this, aid)
        reportPlayDuration()
        getPlayViewModel().onResumePlay(aid)
        playStartTime = System.currentTimeMillis()
    }

    final override fun onRetryOnError(se: PlayError?) {
        PlayerListenerDefaults.onRetryOnError(this, se)
    }

    /**
     * Only manual seeks publish a SeekEndState.
     */
    final override fun onSeekEnd(aid: String?, manual: Boolean) {
        PlayerListenerDefaults.onSeekEnd(this, aid, manual)
        if (manual) {
            getPlayViewModel().setState(SeekEndState(aid))
        }
    }

    final override fun onSpeedChanged(aid: String?, speed: Float) {
        PlayerListenerDefaults.onSpeedChanged(this, aid, speed)
        getPlayViewModel().setState(SpeedState(aid, speed))
    }

    final override fun getCurrentAweme(): Aweme? {
        return null
    }

    final override fun setTabName(name: String?) {
    }

    override fun onViewRecycled() {
    }

    final override fun addLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener?) {
    }

    /**
     * pauseTime must not be null, because the !! throws otherwise; the value is kept both in the
     * ability, when present, and in lastPauseTime.
     */
    final override fun updatePauseTime(pauseTime: Long?) {
        val longValue = pauseTime!!
        (pauseTimeAbility.value as PauseTimeAbility?)?.setPauseTime(longValue)
        lastPauseTime = longValue
    }

    final override fun setInteractive(interactive: Boolean) {
    }

    final override fun setExtras(extras: HashMap<String, String>?) {
    }

    final override fun removeLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener?) {
    }

    /**
     * Does nothing when pinch is disabled; otherwise it hands freshly built params for the current
     * aweme to the pinch ability.
     */
    final override fun onBindPinch() {
        if (!isPinchEnabled()) {
            return
        }
        (pinchAbility.value as PinchAbility?)?.bindParams(buildParams(aweme, false))
    }

    override fun onCellDetached() {
    }

    final override fun setMuted(muted: Boolean) {
    }

    /**
     * The listener is forwarded only when pinch is enabled, so disabling pinch also stops touch
     * interception from being set.
     */
    final override fun setTouchListener(listener: View.OnTouchListener?) {
        if (!isPinchEnabled()) {
            return
        }
        (touchInterceptAbility.value as TouchEventInterceptAbility?)?.setTouchListener(listener)
    }

    override fun getEffectInfo(): LongPressView? {
        return null
    }
}
