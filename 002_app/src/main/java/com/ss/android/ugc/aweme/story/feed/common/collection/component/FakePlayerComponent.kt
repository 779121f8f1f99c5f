/*
 * Runs a timer-driven simulated playback for the cell's item, so the item still advances, reports
 * play and shows progress. bindFakePlay resets per-item state and decides whether to start at
 * once. startFakePlay checks visibility and page pause, and startTimer launches a main-thread
 * coroutine whose emit count comes from getFakePlayDuration in 300 ms steps. Holder and page
 * callbacks pause through hideFakePlayer, resume through clearFakePlayer and end through
 * stopFakePlayer, and each one records into the shared FakePlayCache under cacheKey, an entry that
 * tryFakePlayEvent opens when it sends the start reports. The reporter and cache are created on
 * first use, either in fields or in lazies chosen by featureFlag.
 */
package com.ss.android.ugc.aweme.story.feed.common.collection.component

import android.view.View
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.collection.collection.ability.FeedCollectionViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isFriendsTabV2FakeAweme
import com.ss.android.ugc.aweme.feed.model.isStoryFakeAweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.story.ability.FakePlayerAbility
import com.ss.android.ugc.aweme.story.feed.common.sub.ability.PlayEnterBehaviorAbility
import com.ss.android.ugc.aweme.story.feed.common.sub.note.StoryThoughtPlayerAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import support.AbilityLocator
import app.ui.AssemDispatcher
import support.AssemSubscriptions
import support.AssemViewModelDelegates
import support.AwemeRef
import support.EventRegistry
import support.FakePlayCache
import support.FakePlayDeferConfig
import support.FakePlayerLazyConfig
import app.ui.FakePlayerTimerCoroutine
import support.FeatureFlagsStore
import support.FeedSettings
import support.FriendsStoryChecker
import support.LiveCardRecycler
import app.ui.LiveFeedBridge
import support.MaskEvent
import support.PlayProgressEvent
import support.PlayReportCoroutine
import support.ScopedOwners
import app.ui.StoryEventTracker
import support.StoryShowEvents
import app.ui.Subscribe
import support.TextStoryDuration
import support.VideoPlayerView2
import support.VideoStateSelector
import support.VideoViewModelKeyFactory
import support.isFake
import support.isFriendsV3
import support.isValid
import support.supportsDeferredFakePlay

/**
 * Registers itself as the host scope's FakePlayerAbility in onViewCreated, so other components can
 * find it through AbilityLocator, and unregisters in onDestroy.
 */
class FakePlayerComponent : BaseCellContentComponent(), FakePlayerAbility {

    /**
     * Used only when featureFlag is not below zero; getFakePlayCache fills it on the first call
     * and reuses it afterwards.
     */
    @JvmField
    var fakePlayCache: FakePlayCache? = null

    /**
     * Used only when featureFlag is not below zero; getPlayReporter fills it on the first call and
     * reuses it afterwards.
     */
    @JvmField
    var playReporter: StoryEventTracker? = null

    /**
     * Sum of the gaps between pause and resume, grown in clearFakePlayer and added to
     * timerTickCount times 300 ms whenever play time is recorded; zeroed on bind and stop.
     */
    var pausedTotal: Long = 0
    /**
     * Set by hideFakePlayer when the timer is cancelled; clearFakePlayer subtracts it from the
     * current time to grow pausedTotal.
     */
    var pauseStartTime: Long = 0
    /**
     * Item being played; set by bindFakePlay and cleared on stop, unselect and unbind. Its
     * validity gates stop, hide and resume.
     */
    var currentAweme: Aweme? = null
    /**
     * Counts 300 ms ticks; startTimer resumes from it and play time is derived from it, so 12
     * ticks with no pause give 3600 ms.
     */
    var timerTickCount = 0
    var emittedCount = 0
    var timerJob: Job? = null
    /**
     * enterType, enterIndex and eventTotal are copied into the reporter as storyStartNum,
     * storyCurrentNum and itemCount in tryFakePlayEvent.
     */
    var enterType = 0
    var enterIndex = 0
    var eventTotal = 0
    var isSelected = false
    /**
     * Set when startFakePlay is refused because the fragment is not visible; clearFakePlayer then
     * sends the start event it missed before resuming.
     */
    var startPlayFailed = false
    /**
     * Set on holder pause and cleared on holder resume; startFakePlay reads it for the
     * music-cover-avatar entry source.
     */
    var isPagePaused = false
    /**
     * When true, the next onHolderResume restarts the timer from zero instead of resuming from the
     * saved tick.
     */
    var resumeOnSelect = false

    // Below zero, the reporter and the cache come from the lazies below
    val featureFlag = FakePlayerLazyConfig.mode

    val viewModelLazy = AssemViewModelDelegates.viewModel(this, VideoViewModel::class, VideoViewModelKeyFactory.INSTANCE)
    /**
     * Ability scope of this component; every ability lookup and the register/unregister pair go
     * through it, and all of them yield null when it is null.
     */
    val hostLazy = lazy { ScopedOwners.abilityScopeOf(this) }
    val cellLazy = lazy {
        hostLazy.value?.let { AbilityLocator.find(it, CommonCellAbility::class.java, null) as CommonCellAbility? }
    }
    val viewPagerLazy = lazy {
        hostLazy.value?.let { AbilityLocator.find(it, FeedCollectionViewPagerAbility::class.java, null) as FeedCollectionViewPagerAbility? }
    }
    val extraLazy = lazy {
        hostLazy.value?.let { AbilityLocator.find(it, PlayEnterBehaviorAbility::class.java, null) as PlayEnterBehaviorAbility? }
    }
    val listenerLazy = lazy {
        hostLazy.value?.let { AbilityLocator.find(it, VideoPlayerView2::class.java, null) as VideoPlayerView2? }
    }
    /**
     * Created only below zero; the !! on getHierarchyData means the first access throws if the
     * hierarchy data is absent.
     */
    val playReporterLazy: Lazy<StoryEventTracker>? =
            if (featureFlag < 0) lazy { StoryEventTracker(getHierarchyData()!!.getPanelContext()?.items) } else null
    /**
     * Built from getPlayReporter, so touching the cache also creates the reporter.
     */
    val fakePlayCacheLazy: Lazy<FakePlayCache>? =
            if (featureFlag < 0) lazy { FakePlayCache(getPlayReporter()) } else null
    /**
     * Key of the cache entry for the current play, in the form aid_millis; empty once stopped.
     */
    var cacheKey = ""
    /**
     * Main dispatcher, so the timer coroutine runs on the UI thread alongside the holder
     * callbacks.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Kept across stops and reused when a mask event rebinds the item.
     */
    var shouldLoop = true
    /**
     * Aids for which bindFakePlay starts play at once when deferred play is on; addHiddenAwemeId
     * keeps it free of duplicates.
     */
    val hiddenAwemeIds: MutableList<String> = ArrayList()

    val currentAid: String
        get() = if (currentAweme?.aid != null) currentAweme!!.aid!! else ""

    private val bizData: Any?
        get() = cellState?.item

    // Builds trace messages; nothing is written out.
    private fun log(message: String) {
    }

    override fun resetFakePlayer() {
        log("this = " + hashCode() + ", nickName = " + (bizData as VideoItemParams).aweme.author?.nickname + ",  reset fake play")

        // Restarts only when the fragment is visible, and zeroes the tick count so play begins
        // from the start rather than where it paused.
        if (getHierarchyData()?.holder?.fragment?.userVisibleHint == true) {

            this.timerTickCount = 0
            startTimer(0)
            return
        }

        log("this = " + hashCode() + ", nickName = " + (bizData as VideoItemParams).aweme.author?.nickname + ",  no need to reset, skip")
    }

    fun getFakePlayCache(): FakePlayCache {
        if (featureFlag < 0) return fakePlayCacheLazy!!.value
        // Created at most once per component in this mode and kept for later calls.
        return fakePlayCache ?: FakePlayCache(getPlayReporter()).also { fakePlayCache = it }
    }

    fun getFakePlayDuration(): Long {
        // 优先级1：sub_only_video on_story 适配
        if ((bizData as VideoItemParams).aweme.isSubOnlyVideo) {
            if ((bizData as VideoItemParams).aweme.awemeType == 0) {
                // The setting is in seconds with a default of 5, and any failure while reading it
                // also yields 5, so the result is 5000 ms unless it is configured.
                val result = runCatching {
                    SettingsManager.getInstance()
                    SettingsManager.getIntValue("story_sub_only_video_on_story_duration_config", 5)
                }.getOrDefault(5)
                return result.toLong() * 1000L
            }
        }

        // 优先级2：读取ThoughtPlayer时长
        val viewPager = this.viewPagerLazy.value
        if (viewPager != null) {
            // Asks the pager's current cell, then its fallback, for a StoryThoughtPlayerAbility;
            // when one exists, its duration wins over every rule below.
            val commonCellAbility = viewPager.getCurrentAbility()
            if (commonCellAbility != null) {
                var storyPlayer = (commonCellAbility as? CommonCellAbility)?.getScopedOwner()?.let {
                    AbilityLocator.find(ScopedOwners.abilityScopeOf(it), StoryThoughtPlayerAbility::class.java, null)
                }
                if (storyPlayer == null) {
                    // Falls back to the ability behind the current one
                    storyPlayer = (commonCellAbility.getFallbackAbility() as? CommonCellAbility)?.getScopedOwner()?.let {
                        AbilityLocator.find(ScopedOwners.abilityScopeOf(it), StoryThoughtPlayerAbility::class.java, null)
                    }
                }
                val thoughtPlayer = storyPlayer as StoryThoughtPlayerAbility?
                if (thoughtPlayer != null) {
                    return thoughtPlayer.duration
                }
            }
        }

        // Items of type 152 with no music get 10000 ms when they are converted-text or
        // text-to-image stories, and the text story default otherwise.
        if ((bizData as VideoItemParams).aweme.music == null
                && (bizData as VideoItemParams).aweme.awemeType == 152) {
            val aweme = (bizData as VideoItemParams).aweme
            if (aweme != null) {
                val photoModeTextInfo = aweme.photoModeTextInfo
                if (photoModeTextInfo != null && aweme.isTikTokStory && aweme.awemeType == 152
                        && (photoModeTextInfo.isConvertedText || photoModeTextInfo.isText2Image)) {
                    return 10000L
                }
            }
            return TextStoryDuration.defaultDuration()
        }

        // 优先级5：默认时长
        return 10000L
    }

    fun isFakePlayRunning(): Boolean {
        // Only an active job counts as running; a cancelled or finished job counts as stopped.
        return timerJob?.isActive == true
    }

    fun startFakePlay(aweme: Aweme?) {
        // An invisible fragment leaves the timer off and sets startPlayFailed, so a later
        // clearFakePlayer can catch up.
        if (getHierarchyData()?.holder?.fragment?.userVisibleHint == true) {
        } else {
            startPlayFailed = true
            return
        }

        log("startFakePlay, this = " + hashCode() + ", nickName = " + (bizData as VideoItemParams).aweme.author?.nickname +
                ", aid = " + aweme?.aid + ", shouldLoop: " + shouldLoop)
        val panelContext = getHierarchyData()!!.getPanelContext()
        val logPbBundle = panelContext?.awemeRef
        // For this entry source, a paused page defers the start; onHolderResume sees
        // resumeOnSelect and starts from zero.
        if (logPbBundle?.from == "STORY_ENTRANCE_MUSIC_COVER_AVATAR") {
            if (isPagePaused) {
                resumeOnSelect = true
                return
            }
        }

        startTimer(0)
    }

    fun bindFakePlay(aweme: Aweme?, shouldLoop: Boolean) {
        // Invalid items are ignored entirely, leaving any running timer and its state untouched.
        if (!aweme.isValid()) {
            return
        }

        // Cancels the previous item's timer before the counters are reset, so no old coroutine
        // keeps ticking over the new item.
        timerJob?.cancel()

        currentAweme = aweme
        timerTickCount = 0
        emittedCount = 0
        pauseStartTime = 0
        pausedTotal = 0
        startPlayFailed = false

        this.shouldLoop = shouldLoop

        // With deferral on and supported, items already in hiddenAwemeIds start here; the rest
        // start below only if they are fake, or wait for addHiddenAwemeId.
        if (FakePlayDeferConfig.isEnabled() && aweme.supportsDeferredFakePlay()) {
            if (hiddenAwemeIds.contains(aweme?.aid)) {
                startFakePlay(aweme)

                tryFakePlayEvent(aweme, "")
                return
            }
        }

        if (aweme.isFake() || !FakePlayDeferConfig.isEnabled()) {
            startFakePlay(aweme)
        }

        // The start event is sent even when play was not started, so reporting does not wait for
        // the timer.
        tryFakePlayEvent(aweme, "")
    }

    override fun onDestroy() {
        LiveCardRecycler.unregister(this)

        timerJob?.cancel()
        hostLazy.value?.let { host ->
            AbilityLocator.unregister(host, FakePlayerAbility::class.java, null)
        }
    }

    override fun onHolderUnselected() {
        log("this = " + hashCode() + ", nickName = " + (bizData as VideoItemParams).aweme.author?.nickname + ",  onHolderUnselected")
        // stopFakePlayer needs currentAweme, so it runs before the field is cleared.
        stopFakePlayer()
        currentAweme = null
        isSelected = false
    }

    override fun onHolderUnbind() {
        log("this = " + hashCode() + ", nickName = " + (bizData as VideoItemParams).aweme.author?.nickname + ",  onHolderUnbind")
        stopFakePlayer()
        currentAweme = null
    }

    override fun onHolderResume(position: Int) {
        log("this = " + hashCode() + ", nickName = " + (bizData as VideoItemParams).aweme.author?.nickname + ",  onHolderResume")
        // resumeOnSelect was set by startFakePlay while the page was paused; otherwise
        // clearFakePlayer resumes from the saved tick count.
        if (resumeOnSelect) {
            resumeOnSelect = false
            startTimer(0)
        } else
            clearFakePlayer()

        isPagePaused = false
    }

    override fun onHolderPause(position: Int) {
        log("this = " + hashCode() + ", nickName = " + (bizData as VideoItemParams).aweme.author?.nickname + ",  onHolderPause")
        hideFakePlayer()
        // Lets a startFakePlay that arrives during the pause be deferred until resume.
        isPagePaused = true
    }

    val uiPlayListener: VideoPlayerView2? get() = listenerLazy.value

    fun startTimer(start: Int) {
        if (isFakePlayRunning()) {
            log("this = " + hashCode() + ", startTimer, nickName = " + (bizData as VideoItemParams).aweme.author?.nickname +
                    ",  isRunning == true, why ?")
        }

        // Cancelling first keeps at most one timer job alive.
        timerJob?.cancel()

        // One emit per 300 ms of the fake play duration
        val emitCount = ceil(getFakePlayDuration().toDouble() / 300L).toInt()

        log("this = " + hashCode() + ", startTimer, nickName = " + (bizData as VideoItemParams).aweme.author?.nickname +
                ", start = " + start + ", emitCount = " + emitCount)

        // The coroutine gets the start tick and the ceiling of duration over 300, so 10000 ms
        // gives 34 emits and 5000 ms gives 17, and a partial last interval still gets a tick.
        val job = scope.launch(block = FakePlayerTimerCoroutine(start, emitCount, this))
        timerJob = job
        job.invokeOnCompletion { }
    }

    override fun addHiddenAwemeId(aid: String?) {
        // Null ids are ignored; an id equal to the current item's aid starts play at once, which
        // is how a deferred item gets going.
        if (aid == null) {
            return
        }
        if (!hiddenAwemeIds.contains(aid)) {
            hiddenAwemeIds.add(aid)
        }
        if (currentAweme?.aid == aid) {
            startFakePlay(currentAweme)
        }
    }

    /**
     * Sends the play-start reports for aweme, opens a cache entry for currentAweme, then tells the
     * UI listener that playback is prepared and has drawn its first frame.
     */
    fun tryFakePlayEvent(aweme: Aweme?, from: String) {
        log("this = " + hashCode() + ", nickName = " + (bizData as VideoItemParams).aweme.author?.nickname + ",  tryFakePlayEvent, from = " + from)
        val playReporter = getPlayReporter()
        val feedParam = getFeedParam()
        val previewExt: PlayEnterBehaviorAbility? = getPlayEnterBehavior()
        var sessionId: String? = null
        if (previewExt != null) {
            // Author uid and aid are read before the session id is taken
            currentAweme?.getAuthorUid()
            this.currentAid
            sessionId = previewExt.getSessionId()
        }
        val storyStartNum = enterType
        val storyCurrentNum = enterIndex
        val itemCount = eventTotal

        // Reporting needs both an item and feed params; without either, only the cache and
        // listener steps run.
        if (aweme != null && feedParam != null) {
            StoryEventTracker.logAwemeState(aweme, "onStartPlay")
            playReporter.startTime = System.currentTimeMillis()
            playReporter.storyStartNum = storyStartNum
            playReporter.storyCurrentNum = storyCurrentNum
            playReporter.itemCount = itemCount

            // The live bridge comes from the reporter's lazy, or from the live service once
            val liveBridge: LiveFeedBridge?
            if (playReporter.featureFlag < 0) {
                liveBridge = playReporter.pendingFlag.value
            } else {
                var bridge = playReporter.liveBridge
                if (bridge == null) {
                    val iLiveOuterService = pluggableSpi(ILiveOuterService::class.java)
                    bridge = iLiveOuterService?.getLiveFeedBridge()
                    playReporter.liveBridge = bridge
                }
                liveBridge = bridge
            }
            // When the live bridge says the item can show a subscribe card, the story show event
            // is not sent.
            if (liveBridge?.canShowSubscribe(aweme) == true) {
            } else {
                val eventType = feedParam.eventType ?: ""
                val pageType = feedParam.pageType
                val aweme_id = aweme.aid ?: ""
                val aweme_type = aweme.awemeType
                val request_id = aweme.requestId ?: ""
                StoryShowEvents.report(eventType, pageType, aweme_id, aweme_type, aweme, request_id) { }
            }
            // Friends V3 items in a friends story feed are marked read through the friends path;
            // all others go through the general read call.
            if (aweme.isFriendsV3() && FriendsStoryChecker.isFriendsStory(feedParam)) {
                FeedSettings.onFriendsV3StoryDetailRead(feedParam.pageType, aweme, feedParam.eventType ?: "")
            } else {
                FeedSettings.onAwemeRead(feedParam.pageType, aweme, feedParam.eventType ?: "")
            }
            // With the flag on, the play-start event is reported on the report scope; with it off,
            // it is built and reported here, and any exception is only logged.
            if (FeatureFlagsStore.flag.value) {
                StoryEventTracker.reportScope.launch(
                        block = PlayReportCoroutine(playReporter, aweme, feedParam, sessionId, storyStartNum, storyCurrentNum, itemCount))
            } else {
                try {
                    playReporter.buildPlayStartEvent(aweme, feedParam, sessionId, storyStartNum, storyCurrentNum, itemCount).report()
                } catch (e: Exception) {
                    log("onStartPlay: failed to report video_play awemeId=" + aweme.aid)
                }
            }
        }

        val storyAweme = currentAweme
        if (storyAweme != null) {
            val cache = getFakePlayCache()
            // Aid 42 at millis 5000 gives the key 42_5000, so each start gets its own entry;
            // stopFakePlayer clears the whole map.
            val key = "${storyAweme.aid}_${System.currentTimeMillis()}"
            cache.cacheMap.put(key, storyAweme)
            cacheKey = key
            val recordCache = getFakePlayCache()
            val recordKey = cacheKey
            val recordParam = getFeedParam()
            val enterBehavior = getPlayEnterBehavior()
            var recordSessionId: String? = null
            if (enterBehavior != null) {
                currentAweme?.getAuthorUid()
                this.currentAid
                recordSessionId = enterBehavior.getSessionId()
            }
            // true with 0 ms marks the start of the play; hide and stop later record false with
            // the elapsed time under the same key.
            recordCache.record(recordKey, true, recordParam, 0L, recordSessionId)
        }

        // A missing aid becomes the empty string for both listener calls.
        val playProgressEvent = PlayProgressEvent(if (aweme?.aid == null) "" else aweme.aid!!, false, false)

        uiPlayListener?.onPreparePlay(if (aweme?.aid == null) "" else aweme.aid!!)
        uiPlayListener?.onRenderFirstFrame(playProgressEvent)
    }

    override fun stopFakePlayer() {
        log("this = " + hashCode() + ", nickName = " + (bizData as VideoItemParams).aweme.author?.nickname + ",  stopFakePlay")

        // Nothing is recorded when there is no valid current item, for example on a second stop or
        // after an unbind.
        if (!currentAweme.isValid()) {
            log("this = " + hashCode() + ", nickName = " + (bizData as VideoItemParams).aweme.author?.nickname + ",  no need to stop, skip")
            return
        }

        val cache = getFakePlayCache()
        val key = cacheKey
        val feedParam = getFeedParam()
        // Play time is ticks times 300 ms plus pausedTotal, so 20 ticks with a pausedTotal of 1500
        // give 7500 ms.
        val playTime = timerTickCount * 300L + pausedTotal
        val enterBehavior = getPlayEnterBehavior()
        var sessionId: String? = null
        if (enterBehavior != null) {
            currentAweme?.getAuthorUid()
            this.currentAid
            sessionId = enterBehavior.getSessionId()
        }
        cache.record(key, false, feedParam, playTime, sessionId)

        // Resets all per-play state so that a later bind starts from zero.
        currentAweme = null
        timerTickCount = 0
        emittedCount = 0
        pauseStartTime = 0
        pausedTotal = 0
        cacheKey = ""
        startPlayFailed = false
        timerJob?.cancel()
        getPlayReporter().reportPlayTime(currentAweme, getFeedParam())
        getFakePlayCache().cacheMap.clear()
    }

    override fun onHolderSelected(position: Int, aweme: Aweme?) {
        log("this = " + hashCode() + ", nickName = " + (bizData as VideoItemParams).aweme.author?.nickname + ",  onHolderSelected")
        isSelected = true
    }

    override fun isPlaying(): Boolean {
        return isFakePlayRunning()
    }

    override fun eventInit(registry: EventRegistry) {
        // A page resume restarts from zero through resetFakePlayer, while a page pause ends the
        // play through stopFakePlayer rather than pausing it.
        AssemDispatcher.subscribe(this, "event_on_page_resume", { state ->
            resetFakePlayer()
        })
        AssemDispatcher.subscribe(this, "event_on_page_pause", { state ->
            stopFakePlayer()
        })
    }

    override fun hideFakePlayer() {
        log("this = " + hashCode() + ", nickName = " + (bizData as VideoItemParams).aweme.author?.nickname + ", pauseFakePlay")
        // Only a running play on a valid item is paused; timerTickCount survives the cancel, and
        // clearFakePlayer resumes from it.
        if (currentAweme.isValid() && isFakePlayRunning()) {
            timerJob?.cancel()
            startPlayFailed = false
            getPlayReporter().reportPlayTime(currentAweme, getFeedParam())
            // Marks when the pause began, for the pausedTotal update on resume.
            pauseStartTime = System.currentTimeMillis()
            val cache = getFakePlayCache()
            val key = cacheKey
            val feedParam = getFeedParam()
            val playTime = timerTickCount * 300L + pausedTotal
            val enterBehavior = getPlayEnterBehavior()
            var sessionId: String? = null
            if (enterBehavior != null) {
                currentAweme?.getAuthorUid()
                this.currentAid
                sessionId = enterBehavior.getSessionId()
            }
            cache.record(key, false, feedParam, playTime, sessionId)
            return
        }
        log("this = " + hashCode() + ", nickName = " + (bizData as VideoItemParams).aweme.author?.nickname + ",  no need to pause, skip")
    }

    override fun removeHiddenAwemeId(aid: String?) {
        (hiddenAwemeIds as MutableCollection<String?>).remove(aid)
    }

    override fun clearFakePlayer() {
        log("this = " + hashCode() + ", nickName = " + (bizData as VideoItemParams).aweme.author?.nickname + ",  resumeFakePlay")
        // Resumes only a valid item whose timer is stopped and whose fragment is visible.
        if (currentAweme.isValid() && !isFakePlayRunning()) {
            if (getHierarchyData()?.holder?.fragment?.userVisibleHint == true) {
                if (startPlayFailed) {
                    tryFakePlayEvent(currentAweme, "isTryStartPlayFailed")
                }
                startPlayFailed = false
                getPlayReporter().startTime = System.currentTimeMillis()
                // Paused at millis 3000 and resumed at 5000 adds 2000 to pausedTotal.
                pausedTotal += System.currentTimeMillis() - pauseStartTime
                // Passes the saved tick as the start, so timing continues rather than restarting.
                startTimer(timerTickCount)
                return
            }
        }
        log("this = " + hashCode() + ", nickName = " + (bizData as VideoItemParams).aweme.author?.nickname + ",  no need to resume, skip")
    }

    override fun onBind(model: Any?) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMaskShowOrHide(event: MaskEvent) {
        // Events for other items are ignored; hiding the mask stops play, and showing it rebinds
        // the cell's item with the current shouldLoop.
        if (event.aid != (bizData as VideoItemParams).aweme.aid) return

        if (event.hide) {
            stopFakePlayer()
            return
        }
        bindFakePlay((bizData as VideoItemParams).aweme, shouldLoop)
    }

    override fun onViewCreated(view: View) {
        LiveCardRecycler.register(this)
        hostLazy.value?.let { host ->
            AbilityLocator.register(host, this, FakePlayerAbility::class.java, null, null)
        }

        AssemSubscriptions.selectSubscribe(
                this,
                viewModelLazy.value as AssemViewModel<*>,
                VideoStateSelector.INSTANCE,
                null,
                { }
        )
    }

    override fun canPlayFakeAweme(aweme: Aweme?): Boolean {
        // Story fake and friends-tab-v2 fake items are refused first; anything else can play if it
        // is valid.
        aweme.isStoryFakeAweme()
            .let { if (it == true) return false }

        aweme.isFriendsTabV2FakeAweme()
            .let { if (it == true) return false }

        return aweme.isValid()
    }

    fun getPlayReporter(): StoryEventTracker {
        // Below zero the lazy is read; otherwise the reporter is built once from the panel items
        // and kept in the field.
        if (featureFlag < 0) return playReporterLazy!!.value
        return playReporter ?: StoryEventTracker(getHierarchyData()!!.getPanelContext()?.items).also { playReporter = it }
    }

    override fun toggleFakePlayer() {
        // A running play is paused; a stopped one is resumed, which only takes effect under
        // clearFakePlayer's conditions.
        if (isFakePlayRunning()) {
            hideFakePlayer()
            return
        }
        clearFakePlayer()
    }

    fun getFeedParam(): AwemeRef? {
        // Throws if hierarchy data is absent; returns null when the holder or its page params are
        // missing.
        return getHierarchyData()!!.holder?.pageParams?.param
    }

    fun getPlayEnterBehavior(): PlayEnterBehaviorAbility? {
        // Null when there is no view pager or no current ability; otherwise the current cell's
        // scope is searched first, then its fallback's.
        val viewPager = this.viewPagerLazy.value ?: return null
        val currentAbility = viewPager.getCurrentAbility() ?: return null
        var ability = (currentAbility as? CommonCellAbility)?.getScopedOwner()?.let {
            AbilityLocator.find(ScopedOwners.abilityScopeOf(it), PlayEnterBehaviorAbility::class.java, null)
        }
        if (ability == null) {
            // Falls back to the ability behind the current one
            ability = (currentAbility.getFallbackAbility() as? CommonCellAbility)?.getScopedOwner()?.let {
                AbilityLocator.find(ScopedOwners.abilityScopeOf(it), PlayEnterBehaviorAbility::class.java, null)
            }
        }
        return ability as PlayEnterBehaviorAbility?
    }
}
