/*
 * Hosts a photo-post player inside the search player view: it picks one slide renderer from
 * configuration flags, adds that renderer's view to itself, and forwards the base class's play,
 * pause and stop hooks to playPhoto, pausePhoto and stopPlayback. Playback runs in one of two
 * ways, chosen by PhotoAbTest.usePhotoSlidePlayback. One way drives the renderer directly and
 * saves the photo position in the play state. The other launches a coroutine job tied to a
 * lifecycle owner. The isPlaying flag is shared by every path and makes play and pause idempotent.
 * bindAweme must run before play so the renderer, the start indices and pendingPosition are set.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.service.IPostModeService

/**
 * PhotoPlayerView: Search photo post player
 */
class PhotoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : BasePlayerView(context, attrs, 0) {

    // ViewPair tracking flag
    private val viewPairEnabled: Boolean = PhotoAbTest.viewPairEnabled.value
    /**
     * Gates the posted-runnable path in init, stopPlayback and playPhoto, and only when neither
     * the native player nor the mode controller is in use.
     */
    private val viewPostEnabled: Boolean = PhotoAbTest.viewPostEnabled.value
    // Cleared once playback is stopped
    private var pendingStart = true

    // ==================== PhotoSlideRenderer ====================
    // ConfigValue: lock player flag
    private val lockPlayer: Boolean = PhotoAbTest.lockPlayer.value

    // ConfigValue: loop playback flag
    private val loopPlayback: Boolean = PhotoAbTest.loopPlayback.value

    // ConfigValue: auto scroll flag
    private val autoScroll: Boolean = PhotoAbTest.autoScroll.value

    // ConfigValue: color overlay strength
    private val colorOverlay: Int = PhotoAbTest.colorOverlay.value.coerceIn(0, 100)

    // ConfigValue: server background enable flag
    private val enableServerBackground: Boolean = PhotoAbTest.enableServerBackground.value

    // ConfigValue: search key
    private val searchKey: String = PhotoAbTest.searchKey.value

    // ConfigFlag: native player flag
    private val isNativePlayer: Boolean = PhotoTimingConfig.nativePlayerEnabled.value

    // UseModeController: mode controller flag
    private val isModeController: Boolean = PhotoAbTest.modeController.value

    // ConfigFlag: attach a scroll listener to the parent RecyclerView while playing
    private val attachScrollListener: Boolean = isNativePlayer && PhotoTimingConfig.scrollTrackingEnabled.value

    // Negative value: renderer and tracker are created lazily
    private val lazyMode = FeatureFlags52.lazyMode

    /**
     * Non-null only when lazyMode is negative, which getPhotoSlide relies on when it applies the
     * non-null assertion.
     */
    private val lazyPhotoSlide = if (lazyMode < 0) LazyFactory.create(PhotoSlideLazyInit(this)) else null

    private var photoSlide: PhotoSlideRenderer? = null
    /**
     * Returns the same renderer on every call. It comes from the lazy holder in lazy mode;
     * otherwise it is built on the first call, which happens during init.
     */
    private fun getPhotoSlide(): PhotoSlideRenderer? {
        if (lazyMode < 0) {
            return lazyPhotoSlide!!.value as PhotoSlideRenderer?
        }
        if (photoSlide == null) {
            // Maps the configured background mode to a style: 1 gives AUTO, 2 BLACK, 3
            // MAIN_COLOR_DARK, and any other value yields BLACK.
            val bgStyle = when ((PhotoModeConfig.backgroundMode.value as Number).toInt()) {
                1 -> BackgroundStyle3.AUTO
                2 -> BackgroundStyle3.BLACK
                3 -> BackgroundStyle3.MAIN_COLOR_DARK
                else -> if (useMainColorForce) BackgroundStyle3.BLACK else BackgroundStyle3.BLACK
            }
            // The native player takes precedence over the mode controller. Otherwise the post-mode
            // service builds the renderer, and its boolean argument is true only when the player
            // is not locked and PhotoFlagHolder is enabled.
            photoSlide = when {
                isNativePlayer -> PhotoStackRenderer(this, bgStyle, RenderType.NATIVE)
                isModeController -> PhotoModeController(this, bgStyle, RenderType.NATIVE)
                else -> ServiceManager.get().getService(IPostModeService::class.java).createPhotoSlide(
                    this,
                    "general_search",
                    bgStyle,
                    null,
                    !lockPlayer && PhotoFlagHolder.enabled.value,
                    RenderType.NATIVE,
                    if (viewPairEnabled) {
                        ViewPairTracker(
                            PhotoAbTest.viewPairDuration.value.toLong(),
                            PhotoAbTest.viewPairConfig()
                        )
                    } else null
                )
            }
        }
        return photoSlide
    }

    /**
     * Guards playPhoto and pausePhoto against repeated calls; it is volatile so reads from other
     * threads see the latest write.
     */
    @Volatile
    private var isPlaying = false
    /**
     * Set by stopPlayback when sound control is enabled; onResume consumes it to reapply the mute
     * state, and bindAweme clears it.
     */
    private var pendingResume = false
    // ==================== Mute Icons ====================
    var photoSoundIcon: LabelView? = null
    var photoMuteNoteIcon: TuxIconView? = null
    /**
     * Read only while the renderer is being built in the non-lazy path, so changing it after the
     * renderer exists does not alter the background style.
     */
    var useMainColorForce = false
    /**
     * Used only when slide playback is disabled; it is cancelled on pause and on detach.
     */
    private var playJob: PlayJob? = null
    // ==================== Playback State ====================
    var cachedPosition = 0
    /**
     * Filled by bindAweme from the tracking helper; -1 means no index, which is also reported as
     * is_success 0.
     */
    var initialPhotoIndex = 0
    /**
     * Holds the position stored at bind time until the next playPhoto consumes it once.
     */
    private var pendingPosition: Int? = null
    // ConfigValue: server background optimization
    var enableServerBackgroundOpt = false
    // RecyclerView reference for scroll-based tracking
    private var recyclerView: RecyclerView? = null
    /** Scroll listener attached to the parent RecyclerView while playing */
    private val lazyScrollListener = LazyFactory.create(ScrollListenerFactory(this))
    /**
     * Always resolves to the same instance, so removeOnScrollListener detaches exactly the
     * listener that was added.
     */
    private val listScrollListener: PhotoScrollListener get() = lazyScrollListener.value as PhotoScrollListener

    // ==================== Listeners ====================
    private val listeners = mutableListOf<PhotoViewCallback>()
    /**
     * Registered as a page listener while attached, and restarted on each play with the current
     * position, count and a 1500 ms interval.
     */
    private val progressTimer = PlayProgressTimer(this)
    /**
     * Invoked from both stopPlayback and pausePhoto, so it can fire twice for one stop sequence.
     */
    var onPlaybackStopped: (() -> Unit)? = null

    /**
     * Mirrors lazyPhotoSlide: it exists only in lazy mode and is then the sole source of the
     * tracker.
     */
    private val photoMobLazy = if (lazyMode < 0) LazyFactory.create(PhotoMobLazyInit(this)) else null
    private var photoMob: PhotoMobTracker? = null
    /**
     * Builds the tracker once from the current data provider in non-lazy mode, then returns the
     * cached instance.
     */
    fun getPhotoMob(): PhotoMobTracker {
        if (lazyMode < 0) {
            return photoMobLazy!!.value as PhotoMobTracker
        }
        if (photoMob == null) {
            photoMob = PhotoMobTracker(dataProvider, AppContext2.of(this))
        }
        return photoMob!!
    }

    /**
     * Sampled once at construction; when true, every bind marks the play state as played.
     */
    private val markPlayedOnBind = DeviceFlag.isEnabled()

    /**
     * Runs after all property initializers above, so the flags that getPhotoSlide reads are
     * already set when the renderer is created here.
     */
    init {
        val handler = PhotoSlideListener(this)

        // Add the renderer's view to this layout
        val pagerContainer = getPhotoSlide()?.getView()
        if (pagerContainer != null) {
            addView(pagerContainer)
        }

        if (viewPostEnabled && !isNativePlayer && !isModeController) {
            getPhotoSlide()?.setSlideListener(handler)
        }
        // The tracker is registered as a listener in every case; addListener ignores duplicates.
        addListener(getPhotoMob())
    }
    override fun performPause() {
        super.performPause()
        // Pauses after the base class has run its own pause.
        pausePhoto()
    }

    override fun performPlay() {
        super.performPlay()
        // Builds a diagnostic message in a pooled builder and returns the builder to the pool.
        StringBuilderPool.release(StringBuilderPool.obtain().append("onPerformPlay, aid: ").append(dataProvider?.aweme?.aid).append(", isPlaying: ").append(isPlaying))
        playPhoto()
    }

    /**
     * Unlike pausePhoto, this ignores the isPlaying guard and does not write the renderer's
     * position into the play state.
     */
    public override fun stopPlayback() {
        if (viewPostEnabled && !isNativePlayer && !isModeController) {
            pendingStart = false
            resetPhotoViewAlpha()
        }
        getPhotoSlide()?.pause()
        // Arms onResume to reapply the mute state only when sound control is enabled.
        pendingResume = !PhotoAbTest.disableSoundControl()
        isPlaying = false
        onPlaybackStopped?.invoke()
        // The base stop runs last, after local state is cleared and the callback has fired.
        super.stopPlayback()
    }

    override fun attachPlayerListener() {
        // A new callback object wrapping this view is installed on every call.
        videoPlayer?.setPlayListener(PhotoPlayCallback(this))
    }

    /**
     * Stop photo playback
     */
    fun pausePhoto() {
        // No-op when already paused, so repeated pause hooks do not hide icons or report twice.
        if (!isPlaying) return

        if (!PhotoAbTest.disableSoundControl()) {
            // 8 is the value of View.GONE. The mute-note icon is hidden only for awemes that
            // AwemeChecker3 reports as having one.
            if (FeatureGate15.isSoundIconEnabled()) photoSoundIcon?.let { ViewHelper.setLabelVisibility(it, 8) }
            val aweme = dataProvider?.aweme
            if (AwemeChecker3.hasMuteNote(aweme)) photoMuteNoteIcon?.let { ViewHelper.setIconVisibility(it, 8) }
        }

        if (PhotoAbTest.usePhotoSlidePlayback()) {
            // A missing renderer yields -1, and negative positions are never saved, so an earlier
            // saved position survives.
            val position = getPhotoSlide()?.pause() ?: -1
            if (position >= 0) {
                StringBuilderPool.release(StringBuilderPool.obtain().append("pausePhoto, aid: ").append(dataProvider?.aweme?.aid).append(", position: ").append(position).append(", isAttached: ").append(isAttachedToWindow))
                dataProvider?.getPlayState()?.photoPosition = position
            }
        } else {
            playJob?.cancel(null)
        }

        isPlaying = false

        // Unregister scroll listener when pausing
        if (attachScrollListener) {
            // Detaches from the RecyclerView found in playPhoto and forgets it, so the next play
            // searches the parents again.
            recyclerView?.removeOnScrollListener(listScrollListener)
            recyclerView = null
        }

        // Release renderer state when detached
        if (!isAttachedToWindow) {
            // Pairs with onDetachedFromWindow, which skips clearing while playing; whichever of
            // the two runs last clears the renderer.
            getPhotoSlide()?.onCleared()
        }
        getPhotoMob().onPhotoPause()
        onPlaybackStopped?.invoke()
    }

    /**
     * Start photo playback
     */
    fun playPhoto() {
        // No-op while already playing; bindAweme resets the flag so a fresh bind can start again.
        if (isPlaying) return

        if (viewPostEnabled && !isNativePlayer && !isModeController) {
            HandlerHook.viewPost(this@PhotoPlayerView, PostRunnable4(this@PhotoPlayerView))
        }

        // Set before any further work, so a reentrant call during startup returns at the guard.
        isPlaying = true

        val startPosition: Int

        if (PhotoAbTest.usePhotoSlidePlayback()) {
            // The bind-time pending position wins over the live play state and is cleared so later
            // plays use the play state that pausePhoto updates. For example, a bind with stored 3
            // plays at 3; with stored -1 and initialPhotoIndex 2 it plays at 2.
            val pp = pendingPosition ?: dataProvider?.getPlayState()?.photoPosition
            pendingPosition = null  // Clear after consuming
            startPosition = when {
                pp != null && pp >= 0 -> pp
                initialPhotoIndex >= 0 -> initialPhotoIndex
                else -> when {
                    isNativePlayer || isModeController -> getPhotoSlide()?.getCurrentPosition() ?: initialPhotoIndex
                    else -> initialPhotoIndex
                }
            }
        } else {
            startPosition = initialPhotoIndex
        }
        StringBuilderPool.release(StringBuilderPool.obtain().append("playPhoto, aid: ").append(dataProvider?.aweme?.aid).append(", position: ").append(startPosition))

        onStartPlay()
        if (!PhotoAbTest.disableSoundControl()) {
            applyMuteState()
        }
        if (PhotoAbTest.usePhotoSlidePlayback()) {
            getPhotoSlide()?.play(startPosition.coerceAtLeast(0))
            // start listening for parent scroll
            if (attachScrollListener && recyclerView == null) {
                // Walks up the view hierarchy to the nearest RecyclerView ancestor. If none is
                // found, recyclerView stays null and the walk is repeated on the next play.
                var parent = getParent()
                while (parent != null) {
                    if (parent is RecyclerView) {
                        this.recyclerView = parent
                        parent.addOnScrollListener(listScrollListener)
                        break
                    }
                    parent = parent.getParent()
                }
            }
        } else {
            playJob = null
            val ctx = dataProvider?.context
            // The lifecycle owner is looked up from this view and from the activity of the
            // provider's context; without an owner no job is launched.
            val owner = SAFHelper.findLifecycleOwner(this, if (ctx != null) ContextUtils.findActivity(ctx) else null)
            playJob = if (owner != null) CoroutineLauncher2.launch(
                owner,
                DefaultCallback,
                PlayCoroutine(this, null)
            ) else null
        }
        getPhotoMob().onPhotoPlay(this)
        // Uses the renderer's position and count, each -1 when no renderer exists.
        progressTimer.start(getPosition(), getCount(), 1500L)
    }

    /**
     * Restores the default scale, alpha and translation of the renderer's child views.
     */
    fun resetPhotoViewAlpha() {
        val photoView = getPhotoSlide()?.getView()
        // Only direct children of the renderer's view are reset; deeper descendants keep their
        // transforms.
        if (photoView is ViewGroup) {
            for (i in 0 until photoView.childCount) {
                photoView.getChildAt(i)?.let { child ->
                    ViewHelper.setScaleX(child, 1f)
                    ViewHelper.setScaleY(child, 1f)
                    ViewHelper.setAlpha(child, 1f)
                    ViewHelper.setTranslationX(child, 0f)
                    ViewHelper.setTranslationY(child, 0f)
                }
            }
        }
    }

    /**
     * Apply mute state to sound icon and config.
     */
    fun applyMuteState() {
        if (FeatureGate15.isSoundIconEnabled()) {
            // Refreshes the config before reading soundLevel, so the icon reflects the current
            // value; 0 is View.VISIBLE.
            ConfigFlags2.refresh()
            SoundIconState.fromValue(ConfigFlags2.soundLevel)?.let { photoSoundIcon?.setState(it, false) }
            photoSoundIcon?.let { ViewHelper.setLabelVisibility(it, 0) }
        }
        // The first argument to shouldMute depends on whether the sound icon feature is on.
        setMute(ConfigFlags2.shouldMute(if (FeatureGate15.isSoundIconEnabled()) 1 else 0, 1, dataProvider?.aweme))
        PhotoMuteHelper.updateMuteIcons(
            dataProvider?.aweme,
            photoSoundIcon,
            photoMuteNoteIcon,
            dataProvider?.mobParams
        )
    }

    /**
     * Media playback
     */
    override fun playMedia() {
        StringBuilderPool.release(StringBuilderPool.obtain().append("playMedia, aid: ").append(dataProvider?.aweme?.aid).append(", isPlaying: ").append(isPlaying))
        playPhoto()
    }

    /**
     * Media pause
     */
    override fun pauseMedia() {
        StringBuilderPool.release(StringBuilderPool.obtain().append("pauseMedia, aid: ").append(dataProvider?.aweme?.aid).append(", isPlaying: ").append(isPlaying))
        pausePhoto()
    }

    // ==================== Public API ====================

    fun getCount(): Int = getPhotoSlide()?.getCount() ?: -1

    fun getIsPhotoPlaying(): Boolean = isPlaying

    fun getPosition(): Int = getPhotoSlide()?.getCurrentPosition() ?: -1

    /** Returns the underlying stack renderer if current renderer is PhotoStackRenderer, null otherwise. */
    fun getStackRenderer(): PhotoStackRenderer? = getPhotoSlide() as? PhotoStackRenderer

    // ==================== Lifecycle ====================

    override fun onAttachedToWindow() {
        // Called on every attach, so the renderer and the progress timer are reconnected after
        // each reattach.
        super.onAttachedToWindow()
        getPhotoSlide()?.onAttached()
        getPhotoSlide()?.addPageListener(progressTimer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The coroutine job is bound to this attachment; with slide playback the renderer is left
        // to pausePhoto.
        if (!PhotoAbTest.usePhotoSlidePlayback()) playJob?.cancel(null)
        if (attachScrollListener) {
            recyclerView?.removeOnScrollListener(listScrollListener)
            recyclerView = null
        }
        getPhotoSlide()?.removePageListener(progressTimer)
        // Keep renderer state while playing; pausePhoto() clears it once detached.
        if (!isPlaying) getPhotoSlide()?.onCleared()
    }

    /**
     * Configures the renderer, resets the tracker, reports the cover event, then chooses the
     * current item, in that order, and leaves the view not playing.
     */
    override fun bindAweme(aweme: Aweme) {
        super.bindAweme(aweme)

        val photoModeImageInfo = aweme.photoModeImageInfo
        // Locking applies only to posts with more than one image; a missing image list counts as
        // zero.
        if ((photoModeImageInfo?.getImageList()?.size ?: 0) > 1) {
            getPhotoSlide()?.setLockPlayer(lockPlayer)
        }
        getPhotoSlide()?.setLoopPlayback(loopPlayback)
        val enableServerOpt = enableServerBackgroundOpt
        // enableServerBackgroundOpt gates both auto scroll and the server background, so both stay
        // off while it is false.
        getPhotoSlide()?.setAutoScroll(enableServerOpt && autoScroll)
        getPhotoSlide()?.setColorOverlay(colorOverlay)
        getPhotoSlide()?.setServerBackground(enableServerOpt && enableServerBackground)
        getPhotoSlide()?.setSearchKey(searchKey)

        // Reset play-finish state when a new aweme is bound
        if (PhotoReportFlag.enabled.value) {
            val photoMobTracker = getPhotoMob()
            val newAid = aweme.aid
            if (photoMobTracker.currentAid != newAid) {
                val previousAid = photoMobTracker.currentAid
                photoMobTracker.currentAid = newAid
                photoMobTracker.playFinished = false
                photoMobTracker.playDuration = 0L
                photoMobTracker.playFinishJob?.cancel(null)
                StringBuilderPool.release(StringBuilderPool.obtain().append("resetPlayFinishFlag called for new aweme: ").append(newAid).append(", previous: ").append(previousAid))
            } else {
                StringBuilderPool.release(StringBuilderPool.obtain().append("same aweme rebind, skip reset: ").append(newAid))
            }
        }

        // The second argument is true when slide playback is disabled.
        getPhotoSlide()?.bind(aweme, !PhotoAbTest.usePhotoSlidePlayback(), PhotoAbTest.autoSlideInterval.value.toLong(), PhotoAbTest.autoSlideLimit.value)

        initialPhotoIndex = AwemeTrackHelper.instance.getPhotoIndex(aweme)
        // Report photo_cover_changed_success once per aweme
        if (aweme.photoModeImageInfo?.searchOutflowDisplayImage != null) {
            val tracker = getPhotoMob()
            val isSuccess = if (initialPhotoIndex != -1) 1 else 0
            val trackedAweme = tracker.getAweme()
            if (trackedAweme != null) {
                val imageInfo = trackedAweme.photoModeImageInfo
                if (imageInfo != null && !imageInfo.hasReportedCoverChangedSuccess) {
                    val searchParams = tracker.getSearchParams()
                    if (searchParams != null) {
                        val searchId = searchParams.searchId
                        val searchResultId = searchParams.resultIdProvider.invoke(trackedAweme)
                        imageInfo.hasReportedCoverChangedSuccess = true
                        val eventParams = EventParams()
                        eventParams.putInt(isSuccess, "is_success")
                        eventParams.put("search_id", searchId)
                        eventParams.put("search_result_id", searchResultId)
                        EventReporter.onEvent("photo_cover_changed_success", eventParams.params)
                    }
                }
            }
        }
        // The same index goes to both the initial and start slots; the value -1 is passed through
        // unchanged.
        getPhotoSlide()?.setInitialIndex(initialPhotoIndex)
        getPhotoSlide()?.setStartIndex(initialPhotoIndex)
        if (PhotoAbTest.usePhotoSlidePlayback()) {
            val dataProviderPosition = dataProvider?.getPlayState()?.photoPosition
            // May be negative; playPhoto treats negative values as absent.
            pendingPosition = dataProviderPosition
            when {
                // Examples: stored -1 with index 2 shows item 2; stored -1 with index -1 falls
                // through and shows item 0; stored 4 shows item 4.
                dataProviderPosition != null && dataProviderPosition < 0 && initialPhotoIndex != -1 ->
                    getPhotoSlide()?.setCurrentItem(initialPhotoIndex)
                dataProviderPosition != null ->
                    getPhotoSlide()?.setCurrentItem(dataProviderPosition.coerceAtLeast(0))
                else -> when {
                    // No stored position: default to initialPhotoIndex or 0
                    !isNativePlayer && !isModeController -> {
                        val target = initialPhotoIndex.coerceAtLeast(0)
                        getPhotoSlide()?.setCurrentItem(target)
                    }
                    else -> {
                        // With no stored position, a native or mode-controller renderer keeps its
                        // current item if it is non-negative; otherwise the initial index raised
                        // to at least 0 is used.
                        val pos = getPhotoSlide()?.getCurrentPosition() ?: -1
                        val target = pos.takeIf { it >= 0 } ?: initialPhotoIndex.coerceAtLeast(0)
                        getPhotoSlide()?.setCurrentItem(target)
                    }
                }
            }
        }

        if (markPlayedOnBind) {
            dataProvider?.getPlayState()?.played = true
        }

        // Clearing these lets the next playPhoto pass its guard for the new aweme and drops any
        // resume left over from the previous one.
        isPlaying = false
        pendingResume = false
    }

    // ==================== Listeners ====================

    fun addListener(listener: PhotoViewCallback) {
        // Duplicates are found by equality, so a listener added twice is notified once.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun onPlayPrepare(awemeId: String?) {
        // With slide playback the base class handles preparation; otherwise a PlayEvent is
        // dispatched to instance.
        if (PhotoAbTest.usePhotoSlidePlayback()) {
            super.onPlayPrepare(awemeId)
        } else {
            instance?.dispatch(PlayEvent(2, 0))
        }
    }

    // ==================== Lifecycle ====================

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }

    override fun onResume(owner: LifecycleOwner) {
        // Reapplies the mute state after a stop, or while still playing, since the sound level may
        // have changed in the background.
        if (pendingResume || isPlaying) {
            pendingResume = false
            if (!PhotoAbTest.disableSoundControl()) applyMuteState()
        }
    }
    // ==================== Public Setters ====================

    /** Set the card position on the renderer. */
    fun setCardPosition(position: Int) {
        // Like the setters below, this does nothing when no renderer exists.
        getPhotoSlide()?.setCardPosition(position)
    }

    /** Set the currently displayed photo item index. */
    fun setCurrentPhotoItem(index: Int) {
        getPhotoSlide()?.setCurrentItem(index)
    }

    /** Set extra params map. */
    fun setExtraParams(params: Map<String, String>) {
        getPhotoSlide()?.setExtraParams(params)
    }
}
