/*
 * Keeps a list of registered playable feed items and decides which one plays, pausing whichever
 * was playing before. registerItem and unregisterItem keep the list and may call triggerPlay.
 * triggerPlay does nothing until canPlay is true. It first measures each item's visible share
 * against a cached screen band (itemTop/itemBottom) and updates its exposure. It then picks an
 * item, either in list order or the one nearest above a configured point in the band, through
 * tryPlay and play. Those pause currentItem when needed and start the new item, possibly on the IO
 * dispatcher.
 */
package app.ui

import android.view.View
import androidx.core.view.isVisible
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

abstract class AbstractFeedPlayer : PlayService {

    /**
     * Null until the first registerItem creates it. The copy-on-write list lets triggerPlay
     * iterate while items are added or removed, and addIfAbsent keeps each item in it once.
     */
    var items: CopyOnWriteArrayList<LivePlayable2>? = null

    /**
     * Set only when a container accepts the scroll listener, so later registrations keep retrying
     * until one succeeds.
     */
    var inertiaScrollRegistered: Boolean = false

    /**
     * Returns at once when debug logging is off; otherwise adds the current item's hash, the list
     * size and the optional detail to the logged state.
     */
    fun logEvent(
        method: String,
        event: String,
        el: LivePlayable2?,
        scene: PauseScene?,
        detail: String?
    ) {
        if (!LiveDebugLogger.isEnabled()) return
        val mediaKey = el?.mediaKey()
        val sceneName = scene?.name
        val itemView = el?.itemView
        val groupKey = el?.groupKey()
        val mediaSrc = el?.mediaSrc
        val exposed = el?.isExposed
        val playEnd = el?.isPlayEnd
        val playing = el?.isPlaying
        if (LiveDebugLogger.isEnabled()) {
            val state = "curr=${currentItem?.hashCode()},items=${items?.size}" + if (detail != null) ",$detail" else ""
            LiveDebugLogger.log(
                "play_service",
                method,
                mediaKey,
                sceneName,
                event,
                this,
                el,
                itemView,
                null,
                groupKey,
                null,
                mediaSrc,
                null,
                null,
                playing,
                exposed,
                playEnd,
                state.ifEmpty { null }
            )
        }
    }

    /**
     * Null items are ignored. When creationVmLazy is set, playback is re-evaluated right away,
     * with the exposure check and outside a scroll.
     */
    override fun registerItem(el: LivePlayable2?) {
        if (LiveLog2.isEnabled()) {
            LiveLog2.log("MixMallPlayer", "registerItem: $el, src:${el?.mediaSrc}")
        }
        logEvent("registerItem", if (el == null) "skip_null" else "start", el, null, null)
        if (el == null) {
            return
        }
        if (items == null) {
            items = CopyOnWriteArrayList()
        }
        items?.addIfAbsent(el)
        logEvent("registerItem", "registered", el, null, "items=${items?.size}")
        if ((this as MixMallPlayer).creationVmLazy) {
            LiveLog2.log("MixMallPlayer", "registerItem: triggerPlay before scroll")
            logEvent("registerItem", "trigger_auto_play", el, null, null)
            triggerPlay(true, false)
        }
        // The listener is attached only when the global scrollPlay flag and the item's
        // scrollPlayType are both 1. Scrolling then calls triggerPlay in scroll mode.
        if (!inertiaScrollRegistered) {
            val scrollPlay = PerfConfigProvider2.instance().scrollPlay
            if (scrollPlay != null && scrollPlay == 1) {
                val elConfig = el.config
                if (elConfig != null && elConfig.scrollPlayType == 1) {
                    LiveLog2.log("MixMallPlayer", "register inertia scroll...")
                    val registered = el.containerCallback?.addScrollListener {
                        triggerPlay(true, true)
                    }
                    // registered is null when the item has no containerCallback, so the flag stays
                    // false.
                    if (registered == true) {
                        inertiaScrollRegistered = true
                    }
                    if (LiveLog2.isEnabled()) {
                        LiveLog2.log("MixMallPlayer", "register inertia scroll res: $registered")
                    }
                }
            }
        }
    }

    /**
     * Runs under this player's monitor.
     */
    override fun unregisterItem(el: LivePlayable2?) {
        synchronized(this) {
            LiveLog2.log("MixMallPlayer MMKLive ${hashCode()}", "unregisterItem")
            logEvent("unregisterItem", if (el == null) "skip_null" else "start", el, null, null)
            if (el == null) {
                return
            }
            items?.remove(el)
            logEvent("unregisterItem", "removed", el, null, "items=${items?.size}")
            // In decoupled mode, if no remaining item shares currentItem's mediaKey, the current
            // media is paused with VIEW_DETACH and cleared. The next play() then treats any item
            // as a type switch.
            if (PerfConfigProvider2.isDecoupled()) {
                if (currentItem != null) {
                    if (items == null || items?.isEmpty() == true || items?.any { it?.mediaKey() == currentItem?.mediaKey() } == false) {
                        logEvent("unregisterItem", "pause_curr_empty_queue", currentItem, PauseScene.VIEW_DETACH, null)
                        pauseMedia(currentItem, PauseScene.VIEW_DETACH, true)
                        LiveLog2.log("MixMallPlayer MMKLive ${hashCode()}", "pauseMedia")
                        currentItem = null
                    }
                }
            }
            if ((this as MixMallPlayer).creationVmLazy) {
                LiveLog2.log("MixMallPlayer MMKLive ${hashCode()}", "triggerPlay  before scroll")
                logEvent("unregisterItem", "trigger_auto_play", el, null, null)
                triggerPlay(true, false)
            }
        }
    }

    /**
     * Clears every item's play-end flag so tryPlay will accept them again.
     */
    fun resetPlayEnd() {
        items?.forEach { it?.setPlayEnd(false) }
    }

    /**
     * Screen band of the feed item view, captured once on the first measurement. The top is pushed
     * down by the gvo child's height when that child is visible. Both are nulled by a fast slide,
     * which forces a fresh measurement.
     */
    var itemTop: Int? = null
    var itemBottom: Int? = null

    /**
     * Plays only items that are exposed and have not ended. It returns true once play() has been
     * called, so callers stop looking.
     */
    fun tryPlay(el: LivePlayable2?): Boolean {
        if (el == null) return false
        if (!el.isExposed) {
            LiveLog2.skip()
            logEvent("tryPlay", "skip_no_exposure", el, null, null)
            return false
        }
        if (el.isPlayEnd) {
            LiveLog2.skip()
            logEvent("tryPlay", "skip_play_end", el, null, null)
            return false // 排除本次已播放结束的
        }
        if (LiveLog2.isEnabled()) {
            LiveLog2.log("MixMallPlayer_PlayStrategy", "tryPlay play: $el")
        }
        logEvent("tryPlay", "play", el, null, null)
        play(el)
        return true
    }

    /**
     * Starts false, so triggerPlay is a no-op until something enables it.
     */
    var canPlay: Boolean = false

    override fun triggerPlay(checkExposure: Boolean, inScroll: Boolean) {
        logEvent("triggerPlay", "start", currentItem, null, "checkExposure=$checkExposure,inScroll=$inScroll,canPlay=$canPlay,items=${items?.size}")
        if (!canPlay) {
            LiveLog2.noPlayable()
            logEvent("triggerPlay", "skip_page_cannot_play", currentItem, null, null)
            return
        }
        var checkChanged = false
        if (checkExposure) {
            items?.forEach { el ->
                val playRatio = el?.itemView?.let { itemView ->
                    // 记录第一次的top bottom范围 之后不再变化
                    val height = itemView.height
                    // A view with no height yet counts as not playable.
                    if (height <= 0) false
                    else {
                        if (itemTop == null || itemBottom == null) {
                            val player = this as MixMallPlayer
                            // find FeedItemView
                            val feedView = el.itemView?.let {
                                ViewUtils.find(it, FeedItemView::class.java)
                            }
                            val topAndBottom = if (feedView != null) {
                                val loc = IntArray(2)
                                feedView.getLocationOnScreen(loc)
                                val top = (feedView.findViewById<View>(R.id.gvo)?.run {
                                    if (isVisible && height > 0 && width > 0) height else 0
                                } ?: 0) + loc[1]

                                // When fastSlideProhibitPlay is set, a vertical slide of at least
                                // that many dp clears the cached band.
                                val strategy = PlayStrategyConfig.strategyLazy.value
                                if (strategy.fastSlideProhibitPlay >= 0) {
                                    val slideThreshold = strategy.fastSlideProhibitPlay.dp
                                    if (feedView is FeedItemView) {
                                        feedView.fastSlideListeners.add { dy: Int ->
                                            if (abs(dy) >= slideThreshold) {
                                                player.itemTop = null
                                                player.itemBottom = null
                                            }
                                        }
                                    }
                                }
                                top to (loc[1] + feedView.height)
                            } else null
                            itemTop = topAndBottom?.first
                            itemBottom = topAndBottom?.second
                        }
                        // Without a band, for example when no FeedItemView was found, the item
                        // counts as exposed. Example with a band of 100..900: a view at y=50 with
                        // height 200 gives upDelta 50 and downDelta 0, so 150 of 200 px is visible
                        // and the ratio is 0.75.
                        if (itemTop != null && itemBottom != null) {
                            val top0 = itemTop ?: 0
                            val bottom = itemBottom ?: 0
                            val loc = IntArray(2)
                            itemView.getLocationOnScreen(loc)
                            val y = loc[1]
                            val by = y + height
                            val upDelta = (top0 - y).coerceAtLeast(0)
                            val downDelta = (by - bottom).coerceAtLeast(0)
                            val vh = (height - upDelta - downDelta).let {
                                if (it > height) height
                                else it.coerceAtLeast(0)
                            }
                            val rate = vh.toFloat() / height
                            el.setPlayRatio(rate)
                            (el.config?.exposurePercent?.toFloat()?.div(100f) ?: 0.25f).let {
                                when {
                                    it > 1f -> 1f
                                    else -> it.coerceAtLeast(0f)
                                }
                            }.let {
                                rate >= it
                            }

                        } else true
                    }
                } ?: false
                // Any item whose updateExposure returns true marks this pass as having changed.
                if (el.updateExposure(playRatio)) {
                    checkChanged = true
                }
                // Items that leave the visible threshold lose their play-end flag, so they can
                // play again when they come back.
                if (!playRatio) {
                    el.setPlayEnd(false)
                }
            }
        }
        // During a scroll with scrollPlay 1, a pass that changed no exposure returns without
        // playing or pausing anything.
        if (inScroll && !checkChanged) {
            // 滑动时 默认只响应新进入的视图
            val scrollPlay = PerfConfigProvider2.instance().scrollPlay
            if (scrollPlay != null && scrollPlay == 1) {
                logEvent("triggerPlay", "skip_scroll_no_diff", currentItem, null, null)
                return
            }
        }

        // start check strategy..
        val strategy = PlayStrategyConfig.strategyLazy.value
        // Selection runs when fastSlideProhibitPlay is -1 or the player is not both apiComponent
        // and pendingFlag. Otherwise control falls through to the pause below.
        if (strategy.fastSlideProhibitPlay == -1 || !(this as MixMallPlayer).let { it.apiComponent && it.pendingFlag }) {
            val playPositionInFeed = strategy.playPositionInFeed
            // -1 means the first item in list order that tryPlay accepts.
            if (playPositionInFeed == -1f) {
                items?.forEach {
                    if (tryPlay(it)) {
                        return
                    }
                }
            } else {
                // Example: a band of 100..900 with playPositionInFeed 0.5 gives center 500. Items
                // whose view midpoint is at or above 500 on screen are tried from the nearest
                // downward. Items without a view get Float.MAX_VALUE and are filtered out.
                val center = (itemTop ?: 0) + ((itemBottom ?: 0) - (itemTop ?: 0)) * playPositionInFeed
                items?.asSequence()?.filterNotNull()?.map {
                    it to (it.itemView?.run {
                        val l = IntArray(2)
                        getLocationOnScreen(l)
                        val top = l[1]
                        val bottom = top + height.toFloat()
                        (top + (bottom - top) / 2f)
                    } ?: Float.MAX_VALUE)
                }?.filter {
                    it.second <= center
                }?.sortedWith(compareByDescending { it.second })?.forEach {
                    if (tryPlay(it.first)) {
                        LiveLog2.log("MixMallPlayer_PlayStrategy", "playCenterMedia!")
                        return
                    }
                }
            }
        }
        // Reached when no item was played. The current item is paused with NO_PLAYABLE, and in
        // decoupled mode it is also cleared.
        LiveLog2.noPlayable()
        logEvent("triggerPlay", "no_playable", currentItem, PauseScene.NO_PLAYABLE, null)
        pauseMedia(currentItem, PauseScene.NO_PLAYABLE, true)
        if (PerfConfigProvider2.isDecoupled()) {
            currentItem = null
        }
    }

    /**
     * Volatile so that reads on other threads see the latest assignment.
     */
    @Volatile
    var currentItem: LivePlayable2? = null

    /**
     * A PausableItem gets the scene-aware pause; other items get pauseAll with the audio flag. A
     * null item does nothing.
     */
    fun pauseMedia(el: LivePlayable2?, pauseScene: PauseScene?, pauseAudio: Boolean) {
        logEvent("pauseMedia", if (el == null) "skip_null" else "start", el, pauseScene, "pauseAll=$pauseAudio")
        if (el is PausableItem) {
            el.pause(pauseScene)
        } else {
            el?.pauseAll(pauseAudio)
        }
    }

    /**
     * A different mediaKey pauses the current item, audio included, as TYPE_SWITCH. The same
     * mediaKey on a different item outside the current group pauses it as PLAY_SELECTION, leaving
     * audio alone. currentItem is set before playback starts, and an item already playing is left
     * as is.
     */
    private fun play(el: LivePlayable2) {
        logEvent("play", "start", el, null, "curr=${currentItem?.hashCode()}")
        if (el.mediaKey() != currentItem?.mediaKey()) {
            LiveLog2.log("MixMallPlayer_PlayStrategy", "play: pauseMedia force!")
            logEvent("play", "pause_type_switch", currentItem, PauseScene.TYPE_SWITCH, null)
            pauseMedia(currentItem, PauseScene.TYPE_SWITCH, true)
        } else if (el != currentItem && !el.isSameKey(currentItem?.groupKey())) {
            logEvent("play", "pause_play_selection", currentItem, PauseScene.PLAY_SELECTION, null)
            pauseMedia(currentItem, PauseScene.PLAY_SELECTION, false)
        }
        currentItem = el
        if (!el.isPlaying) {
            logEvent("play", "play_media", el, null, null)
            if (AsyncPlayConfig.instance().enableAsyncPlay) {
                AppCoroutineScope.scope.launch(Dispatchers.IO) {
                    el.play()
                }
            } else {
                el.play()
            }
        } else {
            LiveLog2.log("MixMallPlayer", "play: skip: isPlaying")
            logEvent("play", "skip_already_playing", el, null, null)
        }
    }
}
