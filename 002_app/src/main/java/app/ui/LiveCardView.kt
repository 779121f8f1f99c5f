/*
 * Implements a live-stream card inside a scrolling list. Bridge-style setters store the stream
 * URL, room id, poster, mute and autoplay. The list's play controller calls playMedia and
 * pauseMedia, which gate on allowPlay and waitingPlay and hand off to startPlay. startPlay
 * registers the status listener, opens a LiveViewStatus session and launches LiveCardPlayTask on a
 * lifecycle-bound scope. A RoundCornerLayout poster child is shown while not playing and hidden
 * otherwise, and loadPoster skips reloads by caching the URL in the view tag. As a lifecycle
 * observer the card pauses on onPause, restarts on onResume and releases on onDestroy, emitting at
 * most one status event until eventSent is cleared.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.lynx.react.bridge.ReadableMap
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.findHostFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * Card view that acts as a list player item, a pausable item and a lifecycle observer at once.
 * containerView is only kept here so that getContainerView can return it.
 */
class LiveCardView(
    context: Context,
    @JvmField val containerView: ViewGroup
) : LivePlayerContainer(context, null, 6),
    PlayerItem,
    PausableItem,
    DefaultLifecycleObserver,
    GenericLifecycleObserver {

    /**
     * Only read in onDestroy, and only when fixLifecycleLeak is set; there the observer is removed
     * only while this is true, and the flag is then cleared.
     */
    @JvmField
    var observerRegistered: Boolean = false

    fun setUuId(uuid: String?) {
        this.uuid = uuid
    }

    /**
     * Null counts as unmuted: both the player call and the stored mute flag become false unless
     * the value is exactly true.
     */
    fun setMute(mute: Boolean?) {
        val shouldMute = (mute == true)
        if (shouldMute) {
            setMute(true)
        } else {
            setMute(false)
        }
        this.mute = (mute ?: false)
    }

    /**
     * Null is treated as false, so null after false is not a change. Only a real change marks
     * autoPlayChanged and clears eventSent, which lets the next emitEvent send again.
     */
    fun setAutoPlay(value: Boolean?) {
        val newVal = value ?: false
        if (newVal != autoPlay) {
            autoPlay = newVal
            autoPlayChanged = true
            this.eventSent = false
        }
    }

    fun setOptimizeType(s: String?) {
    }

    /**
     * A null or blank link is ignored and the earlier poster URL stays. Nothing is loaded here;
     * loadPoster picks the new URL up the next time refreshPoster or resetPosterLayer runs.
     */
    fun setPoster(link: String?) {
        if (link.isNullOrBlank()) {
            return
        }
        this.posterUrl = link
    }

    /**
     * Null or blank values are ignored, so an earlier qualities string is kept.
     */
    fun setQualities(value: String?) {
        if (value.isNullOrBlank()) {
            return
        }
        this.qualities = value
    }

    /**
     * "cover" crops the poster to fill the card, and "contain" fits it inside. Any other non-blank
     * value changes nothing. Each accepted value re-runs refreshPoster so that poster visibility
     * is evaluated again.
     */
    fun setObjectfit(type: String?) {
        if (type.isNullOrBlank()) {
            return
        }
        if (type == "cover") {
            this.textureView?.setScaleType(2)
            posterView?.scaleType = ImageView.ScaleType.CENTER_CROP
            refreshPoster(false)
        } else if (type == "contain") {
            this.textureView?.setScaleType(1)
            posterView?.scaleType = ImageView.ScaleType.FIT_CENTER
            refreshPoster(false)
        }
    }

    fun setEnterFromMerge(value: String?) {
        enterFromMerge = value
    }

    fun setEnterMethod(value: String?) {
        enterMethod = value
    }

    /**
     * Per-stream state is reset only when the old URL is valid and the new one differs. For
     * example, "a" then "b" clears playEnd, exposure, play time and waitingPlay, and pauses a
     * playing card with TYPE_SWITCH. "a" then "a", or a first URL, keeps that state.
     */
    fun setStreamURL(link: String?) {
        if (link.isNullOrBlank()) {
            return
        }
        if (((CpfNormalizer.isValid(this.streamUrl)) && (!TextUtils.equals(this.streamUrl, link)))) {
            this.playEnd = false
            this.isExposed = false
            this.playMediaTime = null
            this.waitingPlay = false
            if (this.isPlaying) {
                pauseInternal(PauseReason.TYPE_SWITCH)
            }
        }
        this.streamUrl = link
    }

    fun setRoomId(id: String?) {
        this.roomId = id
    }

    fun setActionType(value: String?) {
        actionType = value
    }

    @JvmField
    var streamUrl: String? = null
    @JvmField
    var posterUrl: String? = null
    @JvmField
    var roomId: String? = null
    @JvmField
    var uuid: String? = null
    @JvmField
    var qualities: String? = null
    @JvmField
    var mute: Boolean = false
    @JvmField
    var autoPlay: Boolean = false
    /**
     * The flags below are volatile, so a write on one thread is seen by reads on others.
     */
    @Volatile
    @JvmField
    var isPlaying: Boolean = false
    /**
     * Together with triggerTime > 0, decides whether pauseInternal and onDestroy emit a status
     * event.
     */
    @Volatile
    @JvmField
    var triggeredPlay: Boolean = false
    @Volatile
    @JvmField
    var autoPlayChanged: Boolean = false
    /**
     * One-shot guard for emitEvent. It is set when an event goes out and cleared by playWithParams
     * and by a real autoplay change.
     */
    @Volatile
    @JvmField
    var eventSent: Boolean = false
    /**
     * Set by playMedia and by the onResume restore, cleared by pauseMedia and onDestroy. startPlay
     * refuses to start without it.
     */
    @Volatile
    @JvmField
    var allowPlay: Boolean = false
    /**
     * Snapshot of allowPlay taken in onPause and consumed, then cleared, in onResume.
     */
    @Volatile
    @JvmField
    var resumeFlag: Boolean = false
    @Volatile
    @JvmField
    var playEnd: Boolean = false
    @Volatile
    @JvmField
    var isExposed: Boolean = false
    @JvmField
    var playMediaTime: Long? = null
    /**
     * True after the first playMedia of a play cycle, so stats and "play" reporting happen once
     * per cycle. pauseMedia and every failed startPlay precondition clear it.
     */
    @Volatile
    @JvmField
    var waitingPlay: Boolean = false
    /**
     * Replaced on every startPlay. pauseInternal and onDestroy report its current state.
     */
    @Volatile
    @JvmField
    var playSession: LiveViewStatus? = null
    @JvmField
    var enterFromMerge: String? = null
    @JvmField
    var enterMethod: String? = null
    @JvmField
    var actionType: String? = null
    @JvmField
    var lastStartTime: Long? = null
    /**
     * Elapsed milliseconds spent in the most recent pauseInternal call.
     */
    @JvmField
    var pauseDuration: Long? = null
    @JvmField
    var cardTracker: CardTracker? = null
    /**
     * Cache for getUserService when sceneMode is not negative. A failed lookup leaves it null, so
     * the lookup runs again on the next call.
     */
    @JvmField
    var accountService: IAccountDependencyService? = null
    /**
     * Read once at construction. A negative value makes getUserService use userServiceLazy instead
     * of the cache.
     */
    @JvmField
    val sceneMode: Int = Dispatchers2.sceneMode
    /**
     * Read once per card. It decides whether init registers this observer and how onDestroy
     * removes it.
     */
    @JvmField
    val fixLifecycleLeak: Boolean = LiveSettings6.getInstance().getFixEcLiveViewLifecycleObserverLeak()
    /**
     * -1 means unset. Status events are only emitted when it is above zero, and their id is the
     * milliseconds elapsed since it.
     */
    @Volatile
    @JvmField
    var triggerTime: Long = -1L
    /**
     * Created only when sceneMode is negative, which is the same check that guards the non-null
     * assertion in getUserService.
     */
    @JvmField
    val userServiceLazy: Lazy<IAccountDependencyService?>? =
        if (sceneMode < 0) lazy { AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false) } else null
    @JvmField
    var extraInfo: String = ""
    /**
     * Resolved from the host fragment through the root page monitor. It is null when there is no
     * host fragment or no page is found, and then no observer is registered or removed.
     */
    @JvmField
    val lifecycleOwner: LifecycleOwner? =
        context.findHostFragment()?.let { page ->
            applicationService().getRootPageMonitor()?.findPage(page as Fragment)?.owner
        }

    /**
     * Created in init and passed to setAttachCallback at construction and again on every
     * startPlay.
     */
    @JvmField
    val liveAttachCallback: LiveCardAttachCallback
    /**
     * Added as the player listener in startPlay and removed in onDestroy.
     */
    @JvmField
    val statusCallback: LiveCardStatusListener?
    @JvmField
    val posterView: RoundCornerLayout?
    @JvmField
    val initCost: Long?
    @JvmField
    var debugMsg: String
    /**
     * The debug strings are only changed in local test builds; their placeholder values come from
     * the second init block.
     */
    @JvmField
    var debugStatus: String
    @JvmField
    var debugTrigger: String
    @JvmField
    var debugRatio: String

    /**
     * Runs before the second init block, because Kotlin runs initializers in declaration order.
     * The observer is added here only when fixLifecycleLeak is off.
     */
    init {
        if (!fixLifecycleLeak) {
            lifecycleOwner?.lifecycle?.addObserver(this)
        }

        val startTime = SystemClock.elapsedRealtime()

        liveAttachCallback = LiveCardAttachCallback(this)
        statusCallback = LiveCardStatusListener(this)

        val poster = RoundCornerLayout(context)
        // -1 is MATCH_PARENT in both directions, so the poster covers the whole card.
        UiHelpers.applyLayoutParams(poster, ViewGroup.LayoutParams(-1, -1))
        // The poster starts hidden unless the keep-poster config is on. With that config,
        // refreshPoster never changes visibility again.
        UiHelpers.applyVisibility(poster, if (!MixMallConfig.isKeepPosterEnabled()) View.GONE else View.VISIBLE)
        posterView = poster
        setAttachCallback(liveAttachCallback)
        // Added as a later child, so it draws above earlier children. resetPosterLayer may move it
        // to index 0 or bring it to the front.
        this.addView(posterView)
        MainThreadRunner.post { }

        val endTime = SystemClock.elapsedRealtime()
        // Construction cost in elapsed-realtime milliseconds, measured from after the observer
        // step to here.
        initCost = endTime - startTime
    }

    /**
     * Returns the account service along one of two paths. A negative sceneMode uses the lazy
     * value. Otherwise the cached service is returned, or it is looked up (timed and reported
     * under the switch, or from the local registry) and stored.
     */
    private fun getUserService(): IAccountDependencyService? {
        if (sceneMode < 0) {
            return userServiceLazy!!.value
        }
        var service = accountService
        if (service == null) {
            val found: IECommerceHostService?
            if (ServiceLookupSwitch.useServiceManager()) {
                HostServiceRegistry.ensureInitialized()
                val lookupStart = SystemClock.elapsedRealtime()
                found = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
                ServiceLookupMonitor.onLookup(
                    lookupStart,
                    1,
                    IAccountDependencyService::class.java.name,
                    found?.javaClass?.name,
                    found != null
                )
            } else {
                HostServiceRegistry.ensureInitialized()
                found = HostServiceRegistry.localRegistry.getService(IAccountDependencyService::class.java)
            }
            // A null lookup result stays null and is cached as null.
            service = found as IAccountDependencyService?
            accountService = service
        }
        return service
    }

    /**
     * Ignores its argument; playability depends only on isActive.
     */
    override fun canPlay(s: String?): Boolean {
        return isActive()
    }

    /**
     * Marks play as allowed and records wall-clock time. If the play mode is not 1, playWithParams
     * runs on every call; if it is 1, it runs only on the first call of a cycle. For example, mode
     * 0 called twice starts twice but counts stats once. The first call of a cycle resets the
     * holder's stats, increments playCount and reports "play".
     */
    override fun playMedia() {
        traceDebug("try playMedia")
        allowPlay = true
        playMediaTime = System.currentTimeMillis()

        val playMode = TrendingFlagHolder.playMode

        if (playMode.value.toInt() != 1) {
            playWithParams(null)
            if (PlayerLog.isEnabled()) {
                PlayerLog.log("MMKLive", "play!!! currItem=${this.hashCode()}")
            }
        }
        // If startPlay fails in mode 1, it clears waitingPlay again, so the next playMedia retries
        // through this block and counts another play.
        if (!waitingPlay) {
            waitingPlay = true

            if (playMode.value.toInt() == 1) {
                playWithParams(null)
                if (PlayerLog.isEnabled()) {
                    PlayerLog.log("MMKLive", "new play!!! currItem=${this.hashCode()}")
                }
            }
            cardTracker?.holder?.let { holder ->
                holder.getStats()?.let { stats ->
                    holder.playStartTime = System.currentTimeMillis()
                    stats.playCount++
                    stats.playDuration = 0L
                    stats.stallCount = 0
                    stats.lastState = holder.getPlayer().getState()
                }
            }
            cardTracker?.reportPlayEvent("play")
            cardTracker?.trackEvent(null, "card_emit_play", null)
        }
    }

    /**
     * Stop stats and "play_break" are only reported when play was allowed and the play has not
     * ended. A second pause in a row therefore reports nothing. pauseInternal still runs on every
     * call.
     */
    override fun pauseMedia(pauseReason: PauseReason) {
        traceDebug("try pauseMedia")
        waitingPlay = false
        if (allowPlay) {
            allowPlay = false
            if (!this.playEnd) {
                cardTracker?.holder?.let { holder ->
                    holder.getStats()?.let { stats ->
                        stats.stopCount++
                        stats.playDuration = System.currentTimeMillis() - holder.playStartTime
                        stats.stallCount = 0
                        stats.lastState = holder.getPlayer().getState()
                    }
                }
                cardTracker?.reportPlayEvent("play_break")
                cardTracker?.trackEvent(null, "card_emit_stop", null)
            }
        }
        isPlaying = false
        refreshPoster(false)
        cardTracker?.updatePlaying(false)

        if (PlayerLog.isEnabled()) {
            PlayerLog.log("MMKLive", "pauseLive: pauseInternal force, scene=${pauseReason}")
        }
        pauseInternal(pauseReason)
    }

    /**
     * Needs allowPlay, a non-blank stream URL and a room id. Each failure clears waitingPlay so a
     * later playMedia is treated as a new cycle.
     */
    fun startPlay() {
        if (!allowPlay) {
            traceDebug("not allowPlay")
            waitingPlay = false
            return
        }
        val streamUrl = this.streamUrl
        if (streamUrl.isNullOrBlank()) {
            waitingPlay = false
            return
        }

        if (this.roomId == null) {
            waitingPlay = false
            return
        }
        val startTime = SystemClock.elapsedRealtime()

        statusCallback?.let { listener ->
            this.liveCallback = listener
            LivePlayerListenerHub.addListener(listener)
        }
        val roomId = this.roomId
        playSession = null
        // Each start opens a fresh session marked TRIGGERED with the current elapsed time, so
        // pause and destroy report against this attempt.
        playSession = LiveViewStatus(roomId ?: "unknown", "mix")
        playSession?.let { session ->
            session.state = LiveViewState.TRIGGERED
            session.triggeredAt = SystemClock.elapsedRealtime()
        }
        this.liveCallback?.let { listener -> LivePlayerListenerHub.addListener(listener) }
        // The attach callback is set again on every start, as well as in init.
        setAttachCallback(liveAttachCallback)

        // The scope comes from the view's lifecycle owner, else from the activity if it is a
        // LifecycleOwner, else from a fallback scope. Only the first two are cancelled when their
        // lifecycle is destroyed.
        val activity = ActivityFinder.findActivity(context)
        val owner = ViewLifecycleOwnerFinder.find(this) ?: (activity as? LifecycleOwner)
        val scope = owner?.lifecycleScope ?: FallbackScopes.scope
        // The play task runs on the immediate main dispatcher and gets the URL, this card and the
        // start time used for timing.
        CoroutineLauncher.launch(
            scope,
            MainDispatcherHolder.dispatcher.getImmediate(),
            null,
            LiveCardPlayTask(streamUrl, this, startTime, null),
            2
        )
    }

    /**
     * Pauses the player for the given reason, marks it as not playing and shows the poster. If a
     * triggered play has a trigger time, it emits a LIVE_CARD_PAUSE event whose id is the elapsed
     * time, for example trigger 1000 and now 3500 give "2500". The emit is subject to the
     * eventSent guard. It then reports "pause" on the session.
     */
    fun pauseInternal(pauseReason: PauseReason) {
        val startTime = SystemClock.elapsedRealtime()
        traceDebug("try pauseInternal ${SystemClock.elapsedRealtime()}")
        pauseByScene(pauseReason)
        isPlaying = false
        refreshPoster(false)

        if (triggerTime > 0L && triggeredPlay) {
            val errorCode = LiveErrorCode.LIVE_CARD_PAUSE
            emitEvent(
                "0",
                (SystemClock.elapsedRealtime() - triggerTime).toString(),
                mapOf(
                    "code" to errorCode.code,
                    "msg" to errorCode.msg
                )
            )
        }
        MainThreadRunner.post { updateDebugInfo() }
        playSession?.let { session ->
            session.report(session.state, "pause", null, null)
        }

        val endTime = SystemClock.elapsedRealtime()
        pauseDuration = endTime - startTime
    }

    /**
     * params is not used. eventSent is cleared after startPlay, so the next pause or destroy may
     * emit a status event again.
     */
    fun playWithParams(params: ReadableMap?) {
        traceDebug("try play with params")
        startPlay()
        refreshPoster(false)
        eventSent = false
        MainThreadRunner.post { updateDebugInfo() }
    }

    /**
     * Only records and refreshes debug text in local test builds; elsewhere it does nothing.
     */
    fun traceDebug(msg: String) {
        if (applicationService().isLocalTest()) {
            debugTrigger = msg
            updateDebugInfo()
        }
    }

    /**
     * With keep-poster on and cover overlay off, it only loads the image and leaves visibility
     * alone. hide=true hides the poster. Otherwise the poster is shown only when a URL exists and
     * playback is off. For example, with a URL while playing it is hidden with targetVisible=0,
     * and with no URL it is hidden with targetVisible=8.
     */
    fun refreshPoster(hide: Boolean) {
        if (MixMallConfig.isKeepPosterEnabled() && !TrendingPlayerSettings.isCoverOverlayEnabled()) {
            reportPosterEvent("handle_poster", "keep_live_poster_opt")
            loadPoster()
            return
        }
        if (hide) {
            reportPosterEvent("handle_poster", "hide")
            posterView?.let { UiHelpers.applyVisibility(it, View.GONE) }
            reportPosterEvent("handle_poster", "hidden")
            return
        }
        val posterView = this.posterView ?: return
        loadPoster()
        val targetVisible: Int
        if (!posterUrl.isNullOrEmpty()) {
            targetVisible = View.VISIBLE
            if (!isPlaying) {
                UiHelpers.applyVisibility(posterView, View.VISIBLE)
                reportPosterEvent("handle_poster", "show")
                return
            }
        } else {
            targetVisible = View.GONE
        }
        UiHelpers.applyVisibility(posterView, View.GONE)
        reportPosterEvent("handle_poster", "hide_by_state", "targetVisible=$targetVisible")
    }

    /**
     * The poster's tag holds the last requested URL, so repeated refreshes skip reloading.
     * Objects.equals also matches null with null, so with no URL and no tag nothing loads.
     */
    fun loadPoster() {
        val posterView = this.posterView ?: return
        if (java.util.Objects.equals(posterView.tag, this.posterUrl)) {
            reportPosterEvent("load_poster", "skip_same_tag")
            return
        }

        reportPosterEvent("load_poster", "start")
        posterView.resetImage()

        // A null URL is requested as an empty string, and the tag then becomes null.
        val url = posterUrl ?: ""
        val page = PageTypeMappings.SHOP_MALL_LIVE_CARD
        ImageTypeSetter.register(url, page, null, null, false, false, null, null)

        val key = page.value
        val data = ImgPreloadOpt.config

        // A forced resize applies only when the preload config enables it and the size map has an
        // entry for this page key.
        val size: Size? = if (data.enableLynxForceResize) {
            ImageSizeConfig.sizeMap.value[key]
        } else {
            null
        }
        if (PlayerLog.isEnabled()) {
            PlayerLog.log("jdoesize", "size=$size,enableLynxForceResize=${data.enableLynxForceResize}")
        }

        val request = PosterImageLoader.load(url)
        if (size != null) {
            request.resizeWidth = size.width
            request.resizeHeight = size.height
        }
        request.into(posterView)
        UiHelpers.submitRequest(request)

        // The tag is set only after the request is submitted, so an exception before this point
        // leaves the old tag and allows a retry.
        posterView.tag = posterUrl
        reportPosterEvent("load_poster", "requested")
    }

    fun reportPosterEvent(
        stage: String,
        reason: String,
        extra: String? = null
    ) {
        // Does nothing unless the tracer is on. The state below is read before the detail string
        // is built.
        if (!PlayerTracer.isEnabled()) {
            return
        }

        val posterView = this.posterView
        val trackId = getTrackId()
        val roomId = this.roomId
        val attached = isAttachedToWindow
        val posterVisibility = posterView?.visibility
        val playing = isPlaying
        val ended = playEnd

        if (!PlayerTracer.isEnabled()) {
            return
        }
        val detailBuilder = StringBuilder("poster=").apply {
            append(posterView?.hashCode())
            append(",posterIndex=").append(posterView?.let { indexOfChild(it) })
            append(",childCount=").append(childCount)
            append(",posterLinkEmpty=").append(posterUrl.isNullOrEmpty())
            append(",posterTag=").append(posterView?.tag?.hashCode())
            append(",waitingPlay=").append(waitingPlay)
            append(",triggeredPlay=").append(triggeredPlay)
            append(",coverOverlay=").append(TrendingPlayerSettings.isCoverOverlayEnabled())
            append(",coverOverlayPostHide=").append(
                TrendingPlayerSettings.getLiveOpt().coverOverlayPostHide
            )
            append(",rootVisibility=").append(visibility)
        }
        if (extra != null) {
            detailBuilder.append(',').append(extra)
        }
        val detail = detailBuilder.toString()

        PlayerTracer.trace(
            "live_poster",
            stage,
            "live",
            null,
            reason,
            this,
            null,
            posterView,
            null,
            trackId,
            roomId,
            null,
            attached,
            posterVisibility,
            playing,
            null,
            ended,
            if (detail.length <= 0) null else detail
        )
    }

    /**
     * With cover overlay on, the poster is loaded, shown and brought to the front, then brought
     * forward again on the next posted frame, but only if it is still this view's child. Without
     * overlay but with keep-poster, the poster is moved to index 0 so it sits behind later
     * children.
     */
    fun resetPosterLayer() {
        val posterView = this.posterView ?: return
        if (TrendingPlayerSettings.isCoverOverlayEnabled()) {
            val posterUrl = this.posterUrl
            if (!posterUrl.isNullOrEmpty()) {
                reportPosterEvent("reset_poster_layer", "show_before_bring_front")
                loadPoster()
                UiHelpers.applyVisibility(posterView, View.VISIBLE)
                posterView.bringToFront()
                reportPosterEvent("reset_poster_layer", "bring_front")
                HandlerHook.viewPost(this) {
                    if (posterView.parent === this) {
                        posterView.bringToFront()
                    }
                }
            }
            reportPosterEvent("reset_poster_layer", "done_cover_overlay")
            return
        }
        if (MixMallConfig.isKeepPosterEnabled() && indexOfChild(posterView) != 0) {
            reportPosterEvent("reset_poster_layer", "move_to_bottom")
            (posterView.parent as ViewGroup?)?.let { parent -> UiHelpers.detachFrom(posterView, parent) }
            addView(posterView, 0)
        }
    }

    /**
     * Sends at most one status event until eventSent is cleared. The flag is set at once, while
     * the send itself is posted to the main thread.
     */
    fun emitEvent(code: String, id: String, data: Map<String, Any?>) {
        if (eventSent) {
            return
        }
        eventSent = true

        MainThreadRunner.post { sendStatusEvent(code, id, data) }
    }

    /**
     * Returns an empty string when no stream URL is set.
     */
    override fun getMediaSrc(): String {
        return streamUrl ?: ""
    }

    override fun getCardType(): String {
        return "live"
    }

    override fun isExposed(): Boolean {
        return isExposed
    }

    /**
     * Counts an exposure only on a false-to-true change and returns whether the value changed. For
     * example, false then true counts one and returns true, while true then true returns false.
     */
    override fun updateExposed(exposed: Boolean): Boolean {
        if (!isExposed && exposed) {
            cardTracker?.holder?.getStats()?.let { stats -> stats.exposureCount++ }
            cardTracker?.trackEvent(null, "card_exposure", null)
        }
        val exposeChanged = isExposed != exposed
        isExposed = exposed
        return exposeChanged
    }

    override fun isPlayEnd(): Boolean {
        return playEnd
    }

    override fun setPlayEnd(playEnd: Boolean) {
        this.playEnd = playEnd
    }

    override fun isPlaying(): Boolean {
        return isPlaying
    }

    /**
     * Pauses whether the card was selected or deselected.
     */
    override fun onSelectionChanged(isSelected: Boolean) {
        pauseMedia(PauseReason.PLAY_SELECTION)
    }

    /**
     * The id comes from uuid first, then room id, then stream URL, then an empty string.
     */
    override fun getTrackId(): String {
        return uuid ?: roomId ?: streamUrl ?: ""
    }

    override fun getConfig(): ItemPlayConfig? {
        return cardTracker?.getConfig()
    }

    override fun getContainerCallback(): ContainerCallback<*>? {
        return cardTracker?.holder?.containerCallback
    }

    fun getContainerView(): ViewGroup {
        return containerView
    }

    override fun getItemView(): LiveCardView {
        return this
    }

    /**
     * With a config, the player type must be 1, login is required when loginType is 1, and the
     * switch, network and device checks must all pass. A null account service does not block
     * login. Without a config, the holder's service is returned unchecked.
     */
    fun getPlayService(): PlayerHost2? {
        val config = getConfig()
        if (config != null && config.playerType != 1) {
            PlayerLog.logRejected()
            return null
        }
        if (config != null) {
            if (config.loginType == 1) {
                val userService = getUserService()
                if (userService != null && !userService.isLogin()) {
                    return null
                }
            }

            if (!config.isSwitchOn()) {
                PlayerLog.logRejected()
                return null
            }

            if (!config.isNetworkAllowed(context)) {
                PlayerLog.logRejected()
                return null
            }

            if (!config.isDeviceSupported()) {
                PlayerLog.logRejected()
                return null
            }
        }
        return cardTracker?.holder?.playService
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    /**
     * When the lifecycle option is off, this only calls super and does not touch resumeFlag.
     * Otherwise play restarts if it was allowed at onPause and the stream and room id are still
     * set. The flag is cleared either way.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (!TrendingPlayerSettings.getLiveOpt().lifecycleOptEnabled) {
            super<DefaultLifecycleObserver>.onResume(owner)
            return
        }
        super<DefaultLifecycleObserver>.onResume(owner)
        val shouldRestore = resumeFlag && CpfNormalizer.isValid(this.streamUrl) && (this.roomId != null)
        if (shouldRestore) {
            allowPlay = true
            startPlay()
        }
        resumeFlag = false
    }

    override fun onPause(owner: LifecycleOwner) {
        if (!TrendingPlayerSettings.getLiveOpt().lifecycleOptEnabled) {
            super<DefaultLifecycleObserver>.onPause(owner)
            return
        }
        super<DefaultLifecycleObserver>.onPause(owner)
        // Must run before pauseMedia, which clears allowPlay that onResume relies on.
        resumeFlag = allowPlay
        pauseMedia(PauseReason.APP_BACKGROUND)
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
    }

    /**
     * Removes this observer, the status listener and the player, then emits LIVE_CARD_DESTROY if
     * the root page is finishing, else LIVE_CARD_DETACH. The emit is subject to the triggerTime,
     * triggeredPlay and eventSent checks. allowPlay is cleared last.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (fixLifecycleLeak) {
            if (observerRegistered) {
                lifecycleOwner?.lifecycle?.let { lifecycle ->
                    lifecycle.removeObserver(this@LiveCardView)
                    observerRegistered = false
                }
            }
        } else {
            lifecycleOwner?.lifecycle?.removeObserver(this@LiveCardView)
        }
        traceDebug("destroy ${SystemClock.elapsedRealtime()}")
        statusCallback?.let { listener -> removePlayerListener(listener) }
        releaseByScene()
        MainThreadRunner.post { updateDebugInfo() }

        if (triggerTime > 0L && triggeredPlay) {
            val rootPageMonitor = applicationService().getRootPageMonitor()
            val errorCode =
                if (rootPageMonitor != null && rootPageMonitor.isFinishing()) LiveErrorCode.LIVE_CARD_DESTROY else LiveErrorCode.LIVE_CARD_DETACH
            emitEvent(
                "0",
                (SystemClock.elapsedRealtime() - triggerTime).toString(),
                mapOf("code" to errorCode.code, "msg" to errorCode.msg)
            )
        }
        playSession?.let { session ->
            session.report(session.state, "destroy", null, null)
        }
        super<DefaultLifecycleObserver>.onDestroy(owner)
        allowPlay = false
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        return Unit
    }

    companion object {
        @JvmField
        var enableDebugView: Boolean = true

        /**
         * Evaluated once per process. It is true only in local test builds with the stored debug
         * flag set.
         */
        @JvmField
        val debugMixMallView: Boolean =
            applicationService().isLocalTest() &&
                Keva.getRepo("ecom_keva_store").getBoolean("_debug_mix_mall_live_video_debug_view", false)

        // Looks the service up through ServiceManager (reporting the lookup time) or through the local registry.
        private fun applicationService(): IApplicationDependencyService {
            val service: IECommerceHostService?
            if (ServiceLookupSwitch.useServiceManager()) {
                HostServiceRegistry.ensureInitialized()
                val lookupStart = SystemClock.elapsedRealtime()
                service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                ServiceLookupMonitor.onLookup(
                    lookupStart,
                    1,
                    IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
            } else {
                HostServiceRegistry.ensureInitialized()
                service = HostServiceRegistry.localRegistry.getService(IApplicationDependencyService::class.java)
            }
            // The cast fails with an exception if no service is found.
            return service as IApplicationDependencyService
        }
    }

    /**
     * Does nothing outside local test builds.
     */
    fun setDebugStatus(value: String) {
        if (applicationService().isLocalTest().not()) {
            return
        }
        debugStatus = value
        updateDebugInfo()
    }

    /**
     * Records the ratio with the elapsed time only in local test builds.
     */
    override fun setDebugRatio(ratio: Float) {
        if (applicationService().isLocalTest().not()) {
            return
        }
        debugRatio = "$ratio at ${SystemClock.elapsedRealtime()}"
    }

    /**
     * Returns at once outside local test builds or when the debug view flag is off.
     */
    fun updateDebugInfo() {
        if (applicationService().isLocalTest().not()) {
            return
        }
        if (!debugMixMallView) {
            return
        }
        "trigger:$debugTrigger"
        "status:$debugStatus"
        "msg:$debugMsg"
        "ratio:$debugRatio"
    }

    /**
     * Runs after the first init block, so every debug string starts at a placeholder once
     * construction ends.
     */
    init {
        debugMsg = "__unknow__"
        debugStatus = "__unknow__"
        debugTrigger = "__unknow__"
        debugRatio = "__unknow__"
    }
}
