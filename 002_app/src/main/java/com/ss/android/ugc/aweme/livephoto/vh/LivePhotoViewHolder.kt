/*
 * Plays the short video of a live photo over the still image of a photo slide and keeps the two
 * layers in step. bind builds a ConstraintLayout with a FrameLayout play container inside
 * playContainer, creates the live tag, and stores the play request. attachPlayer then registers
 * this holder as player listener and calls tryStartPlay. The player callbacks (first frame, pause,
 * stop, completion, failure) swap visibility and touch handling between cardState and the play
 * layout, and record a pause frame in cacheHolder that later binds can show and resume from. The
 * flags rendered, playStarted, paused, userVisible, playCompleted and released decide whether
 * tryStartPlay plays, resumes or does nothing, and savedTranslationX/Y let zoom transforms be
 * copied between the card and the play layout.
 */
package com.ss.android.ugc.aweme.livephoto.vh

import app.ui.AwemeAdUtils
import shared.BindResult
import shared.Bitrate
import shared.ChildViewSequence
import shared.ConstraintParams
import shared.Dimens
import app.ui.FeedContext
import app.ui.FirstFrameInfo
import shared.ILivePhotoHolder
import shared.LayoutConstraints
import shared.LayoutPreloader
import shared.LiveLoopController
import shared.LivePhotoCacheHolder
import shared.LivePhotoCardTouchSetting
import shared.LivePhotoDetailPlaySetting
import shared.LivePhotoFeedPlaySetting
import shared.LivePhotoLocalRetrySetting
import shared.LivePhotoLogger
import shared.LivePhotoPlayBinder
import shared.LivePhotoPlayListener
import shared.LivePhotoPlayMode
import shared.LivePhotoPlayParams
import shared.LivePhotoPlayer
import shared.LivePhotoRecentOnlySetting
import shared.LivePhotoResumeCheckSetting
import shared.LivePhotoResumeDelaySetting
import shared.LivePhotoTouchHelper
import shared.LivePhotoUrls
import shared.LivePhotoUtils
import shared.LivePhotoVideoRequest
import shared.LiveTagClickListener
import shared.LiveTagSettingsProvider
import shared.LoopStateListener
import shared.MaskInfo
import shared.PauseFrame
import shared.PhotoDisplayMode
import shared.PhotoItem
import shared.PhotoItemListener
import shared.PhotoLifecycle
import shared.PhotoLoadMonitor
import shared.PhotoPageCallback
import shared.PhotoSlideConfig
import shared.PlayError
import shared.PlayStats
import shared.PlayViewProvider
import shared.PlayerEventExtra
import shared.PlayerListener
import shared.PreloadRequest
import shared.QualityInfo
import shared.RoundRectDrawableBuilder
import shared.ScenePage
import shared.ScenePageChecker
import shared.SimplePlayer
import shared.SuppressChecker
import app.ui.SurfaceLifecycleListener
import app.ui.TouchTracker
import shared.VideoEvent
import shared.VideoInfo
import shared.ViewCallChecker
import shared.ViewFades
import shared.ViewHider
import shared.ViewHooks
import shared.VisibilityHooks
import shared.ZoomState

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.ability.IPhotoLiveAbility
import com.ss.android.ugc.aweme.feed.model.LivePhotoStruct
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.ui.feed.photos.assem.`FeedPhotoSlidesAdapter$createAssemVHContainer$1`
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.SmartImagePhotoViewHolderV2
import com.ss.android.ugc.aweme.video.local.ILocalVideoPlayerManager

import org.json.JSONObject

class LivePhotoViewHolder(view: View, mk: TouchTracker, i: PhotoItemListener, fb: FeedContext, x: PhotoSlideConfig, group: ViewGroup?, mk1: PhotoPageCallback, mpl: PhotoLoadMonitor?,
                          a: LivePhotoCacheHolder?, mpp: PhotoLifecycle?, o: `FeedPhotoSlidesAdapter$createAssemVHContainer$1`?, f: SuppressChecker?) : SmartImagePhotoViewHolderV2(view, mk, i, fb, x, group, mk1, mpl, a, mpp, null, o, f, null), PlayViewProvider, PlayerListener, ILivePhotoHolder {

    /**
     * Wrapper built in setPlayer around the shared SimplePlayer; it is null until setPlayer
     * receives a non-null player, so every call on it is null-guarded.
     */
    @JvmField var livePhotoPlayer: LivePhotoPlayer? = null
    /**
     * Live photo data accepted by bindPlayRequest, used for its videoModel size; unbind clears it.
     */
    @JvmField var livePhotoStruct: LivePhotoStruct? = null
    /**
     * Play request stored by bindPlayRequest; tryStartPlay and preload do nothing while it is
     * null, and its start position is rewritten before each play.
     */
    @JvmField var videoRequest: LivePhotoVideoRequest? = null
    /**
     * Set by attachPlayer and cleared by detachPlayer; tryStartPlay returns at once while it is
     * false.
     */
    @JvmField var attached = false
    /**
     * Last value passed to onUserVisibleChanged; true pauses playback there, and tryStartPlay,
     * onActive and the live tag logic all branch on it.
     */
    @JvmField var userVisible = false
    @JvmField var playViewContainer: FrameLayout? = null
    @JvmField var playLayout: ConstraintLayout? = null
    @JvmField var touchHelper: LivePhotoTouchHelper? = null
    @JvmField var liveTagView: View? = null
    /**
     * True from a play request or first frame until the player stops, fails, detaches or goes
     * inactive; blocks repeated non-forced tryStartPlay calls.
     */
    @JvmField var rendered = false
    /**
     * Set when a play completes; tryStartPlay then refuses to play again unless playMode loops,
     * and it marks ONCE pause frames as completed.
     */
    @JvmField var playCompleted = false
    /**
     * Set by onPause and cleared by onDisplayModeChanged and detachPlayer; stops tryStartPlay from
     * starting and onRenderFirstFrame from swapping the layers.
     */
    @JvmField var paused = false
    /**
     * Delayed runnable currently posted on debugWidgetRoot; postDelayedResume checks identity
     * against this field, so replacing or clearing it turns an older posted runnable into a no-op.
     */
    @JvmField var delayedResumeTask: Runnable? = null
    @JvmField var scaleType: ImageView.ScaleType? = null
    /**
     * Records an attachPlayer call made while debugScoreView was null, so bind can repeat it.
     */
    @JvmField var pendingAttach = false
    /**
     * Becomes true once applyVideoAspect has sized the container against a measured parent;
     * onRenderFirstFrame applies the aspect itself only while it is false.
     */
    @JvmField var scaleApplied = false
    @JvmField var clickListener: View.OnClickListener? = null
    /**
     * Set while clear or zoom mode has hidden the live tag, so returning to normal mode knows to
     * fade it back in.
     */
    @JvmField var liveTagPending = false
    /**
     * Last reported playback position, stored as an int from onPlayProgressChange; it becomes the
     * start position and the progress written to pause frames.
     */
    @JvmField var playProgress = 0
    /**
     * True while the cached pause frame is shown as a cover ImageView; hideCover clears it.
     */
    @JvmField var coverShown = false
    /**
     * Translation of cardState captured in onImageLayoutChanged; layer syncing and transform
     * resets return the card to this offset instead of zero.
     */
    @JvmField var savedTranslationX = 0f
    @JvmField var savedTranslationY = 0f
    /**
     * Marks that play() has been issued for the current session, so a forced tryStartPlay resumes
     * instead of issuing a new request.
     */
    @JvmField var playStarted = false
    /**
     * Set by onInactive and cleared by onActive; while set, replay and completion handling do
     * nothing.
     */
    @JvmField var released = false
    @JvmField var playListener: LivePhotoPlayListener? = null
    /**
     * Key (aid followed by position) and the player used by preload; consumePreload reads it once
     * and clears it, and bind and unbind also drop it.
     */
    @JvmField var pendingCacheKey: Pair<String, SimplePlayer?>? = null
    @JvmField var playMode = LivePhotoPlayMode.ONCE
    /**
     * Extra play listeners; the LinkedHashSet skips duplicates and keeps notification in insertion
     * order.
     */
    @JvmField val listeners: MutableSet<LivePhotoPlayListener> = LinkedHashSet()
    /**
     * Resolved on first access, and null when the slides ability is not an IPhotoLiveAbility.
     */
    @JvmField val photoLiveAbility: Lazy<IPhotoLiveAbility?> = lazy { getPhotoSlidesAbility() as? IPhotoLiveAbility }

    /**
     * Preloads the live tag layout ahead of time only in detail mode, the same mode in which bind
     * inflates it.
     */
    init {
        if (isLivePhotoEnabled()) {
            LayoutPreloader.preload(null, online.lihon.tiktok.R.layout.egk)
        }
    }

    override fun onVideoEvent(event: VideoEvent?, key: String?) { }

    override fun onPlayerReleased() { }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    override fun isNeedReset(): Boolean {
        // Reset is needed exactly when the card touch setting is off.
        return !LivePhotoCardTouchSetting.flag.value
    }

    override fun setPlayer(player: SimplePlayer?, listener: LivePhotoPlayListener?) {
        // A null player clears the wrapper, which makes all later player calls no-ops.
        livePhotoPlayer = if (player != null) LivePhotoPlayer(player) else null
        playListener = listener
        LivePhotoLogger.debug("LivePhotoHolder", null) { "setPlayer: player=$player" }
    }

    /**
     * Clears released first so completion and replay work again after an onInactive.
     */
    override fun onActive(fromUser: Boolean) {
        LivePhotoLogger.info("LivePhotoHolder", null) { "onActive: fromUser=$fromUser" }
        released = false
        // While userVisible is false the player is rewound to the start and no cached frame is
        // considered.
        if (!userVisible) {
            livePhotoPlayer?.seek(0f)
            return
        }
        // A user-driven activation with a reusable pause frame shows that frame and resumes from
        // it while it is unfinished; a finished frame stops playback instead.
        if (fromUser && canReuseCachedFrame()) {
            val frame = cacheHolder?.getPauseFrame()
            if (frame != null) {
                if (!frame.completed) {
                    debugScoreView?.let { showCachedFrame(it) }
                    tryStartPlay(false)
                    return
                }
                livePhotoPlayer?.stop()
            }
            return
        }
        livePhotoPlayer?.stop()
    }

    override fun onLoopStarted() { }

    /**
     * Forces the next play to start at position zero; tryStartPlay still applies its usual gates,
     * so a holder that is still rendered does not restart.
     */
    override fun replay() {
        if (released) return
        LivePhotoLogger.verbose("LivePhotoHolder", null) { "replay" }
        videoRequest?.getStartConfig()?.startPosition = 0
        tryStartPlay(false)
    }

    override fun setPlaceholder(drawable: Drawable?) {
        super.setPlaceholder(drawable)
        // Gives the touch helper's background view the same placeholder drawable, so the video
        // layer shows it too.
        touchHelper?.let { it.getBackgroundView().background = drawable }
    }

    /**
     * Pending preload key is dropped first because a rebind may be for a different aweme or
     * position.
     */
    override fun bind(item: PhotoItem): BindResult? {
        pendingCacheKey = null
        // Builds the video layer once per holder: a full-size ConstraintLayout in playContainer
        // holding the FrameLayout that the player renders into.
        if (playViewContainer == null) {
            val container = FrameLayout(debugMatcherView)
            val layout = ConstraintLayout(debugMatcherView)
            // -1 is MATCH_PARENT in Android layout params, so the layout fills playContainer.
            ViewHooks.setRootLayoutParams(layout, FrameLayout.LayoutParams(-1, -1))
            container.id = online.lihon.tiktok.R.id.sls
            ViewHooks.setContainerLayoutParams(container, ConstraintParams(0, 0))
            layout.addView(container)
            playContainer.addView(layout)
            // Places the video layer one Z unit below cardState's translationZ.
            layout.translationZ = cardState.translationZ - 1
            playViewContainer = container
            playLayout = layout

            val slidesGroup = apiComponent
            // The touch helper exists only when apiComponent is present; zooming through it is
            // allowed only outside detail mode and when the slides settings support zoom.
            if (slidesGroup != null) {
                val settings = getPhotoSlidesAbility()?.getSlidesSettings()
                val zoomable = settings != null && settings.isZoomSupported() && !changeAvatarApi.isDetailMode()
                val detail = changeAvatarApi.isDetailMode()
                touchHelper = LivePhotoTouchHelper(layout, playContainer, slidesGroup, scaleController, touchTracker, zoomable, detail)
            }
            // The live video has to follow the container whenever its size changes.
            playContainer.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    livePhotoStruct?.videoModel?.let { applyVideoAspect(it, scaleType ?: cardState.scaleType) }
                }
            }
        }

        // The live tag is created at most once per holder, only in detail mode, only when
        // suppressCheck does not suppress it, and only under a ConstraintLayout parent.
        if (isLivePhotoEnabled()) {
            val checker = suppressCheck
            if ((checker == null || !checker.shouldSuppress()) && liveTagView == null) {
                val parent = aiLivePhotoApi
                if (parent is ConstraintLayout) {
                    val tag = LayoutPreloader.inflate(parent.context, online.lihon.tiktok.R.layout.egk, parent, false)
                    ViewHooks.setClickListener(LiveTagClickListener(this, tag), tag)
                    val background = tag.findViewById<View>(online.lihon.tiktok.R.id.o58)
                    if (background != null) {
                        val builder = RoundRectDrawableBuilder()
                        // A radius of 200 dp is far larger than the tag, so the background renders
                        // as a pill.
                        builder.cornerRadius = Dimens.dpToPx(200)
                        builder.colorAttr = online.lihon.tiktok.R.attr.zy
                        background.background = builder.build(tag.context)
                    }
                    parent.addView(tag)
                    val constraints = LayoutConstraints()
                    // Cloning the parent's constraints before connecting the tag keeps the
                    // existing children's constraints when applyTo rewrites the set.
                    constraints.cloneFrom(parent)
                    constraints.connect(tag.id, 3, parent.id, 3)
                    constraints.connect(tag.id, 6, parent.id, 6)
                    constraints.applyTo(parent)
                    liveTagView = tag
                    // isLiveTagEnabled returns the settings provider's isTagHidden result, so a
                    // true value here hides the new tag and marks it pending.
                    if (isLiveTagEnabled()) {
                        liveTagPending = true
                        hideLiveTag()
                    }
                }
            }
        }

        // The cached pause frame is shown before super.bind so the cover is placed before the base
        // holder binds the image.
        showCachedFrame(item)
        super.bind(item)
        LivePhotoLogger.debug("LivePhotoHolder", null) { "bind: position=${item.position}" }
        val aweme = getCurrentAweme()
        if (aweme != null) {
            val struct = LivePhotoUtils.getLivePhoto(item.position, aweme)
            if (struct != null) {
                // Building the play request is wrapped so an exception only logs and leaves the
                // holder as a plain photo.
                runCatching {
                    val params = changeAvatarApi.getVideoItemParams()
                    val request = LivePhotoPlayParams(aweme, struct, params?.mEventType, isLivePhotoEnabled())
                    bindPlayRequest(LivePhotoPlayBinder(struct, request))
                }.exceptionOrNull()?.let {
                    LivePhotoLogger.error("LivePhotoHolder", it) { "playRequestBinder build fail" }
                }
            }
            // Repeats an attachPlayer that was deferred because debugScoreView was null.
            if (pendingAttach) {
                attachPlayer()
            }
        }
        return null
    }

    override fun onDisplayModeChanged(v: Float, scaled: Boolean, type: PhotoDisplayMode, visibility: Float, progress: String?) {
        LivePhotoLogger.debug("LivePhotoHolder", null) { "onOpenTypeStateChanged" }
        super.onDisplayModeChanged(v, scaled, type, visibility, progress)
        // In ZOOM_FIX the transform is copied in one direction: from the card to the play layout
        // while the card is visible, otherwise from the play layout to the card.
        if (type == PhotoDisplayMode.ZOOM_FIX) {
            if (cardState.visibility == View.VISIBLE) {
                syncPlayerTransform()
            } else {
                syncLiveTagTransform()
            }
        } else {
            val layout = playLayout
            if (layout != null) {
                val helper = touchHelper
                // Outside ZOOM_FIX a zoom on whichever layer is showing is undone: the play layout
                // is reset to identity, or the card goes back to its saved translation.
                if (cardState.visibility == View.VISIBLE && helper != null && helper.isZoomed()) {
                    ViewHooks.setLayoutScaleX(layout, 1f)
                    ViewHooks.setLayoutScaleY(layout, 1f)
                    ViewHooks.setLayoutTranslationX(layout, 0f)
                    ViewHooks.setLayoutTranslationY(layout, 0f)
                    touchHelper?.onTransformReset()
                } else if (cardState.visibility == View.GONE && cardState.isTransformed()) {
                    ViewCallChecker.check(cardState)
                    cardState.scaleX = 1f
                    ViewCallChecker.check(cardState)
                    cardState.scaleY = 1f
                    ViewCallChecker.check(cardState)
                    cardState.translationX = savedTranslationX
                    ViewHooks.setImageTranslationY(cardState, savedTranslationY)
                    cardState.zoomHelper?.onTransformReset()
                }
            }
        }

        paused = false
        // A loaded but unrendered image whose card is hidden brings the card back with the video
        // layer's transform and gives it touch; a rendered video hides the card and gives touch to
        // the touch helper.
        if (isImageLoaded() && !rendered && cardState.visibility == View.GONE) {
            syncLiveTagTransform()
            VisibilityHooks.setVisibility(View.VISIBLE, cardState)
            playContainer.setOnTouchListener(cardState)
        } else if (rendered && cardState.visibility == View.VISIBLE) {
            ViewCallChecker.check(cardState)
            cardState.scaleX = 1f
            ViewCallChecker.check(cardState)
            cardState.scaleY = 1f
            ViewCallChecker.check(cardState)
            cardState.translationX = savedTranslationX
            ViewHooks.setImageTranslationY(cardState, savedTranslationY)
            ViewHider.hide(cardState)
            touchHelper?.let {
                playContainer.setOnTouchListener(it)
                val lifecycle = lifecycleListener
                // Touch is enabled when there is no lifecycle listener or when it reports active.
                it.touchEnabled = !(lifecycle != null && !lifecycle.isActive())
            }
        }

        if (cardState.visibility == View.VISIBLE) {
            tryStartPlay(true)
        }

        // The video layer is shown again unless the mode is ZOOM_FIX or CLEAR_MODE with the card
        // visible and nothing rendered yet.
        val layout = playLayout
        if (layout != null && layout.visibility == View.INVISIBLE &&
            ((type != PhotoDisplayMode.ZOOM_FIX && type != PhotoDisplayMode.CLEAR_MODE) ||
                cardState.visibility != View.VISIBLE || rendered)) {
            playLayout?.let { ViewHooks.setLayoutVisibility(View.VISIBLE, it) }
        }

        // Everything below adjusts the live tag, so it runs only in detail mode.
        if (!isLivePhotoEnabled()) return
        when (type) {
            PhotoDisplayMode.CLEAR_MODE -> {
                liveTagPending = true
                hideLiveTag()
                setTagTopMargin(true)
            }
            PhotoDisplayMode.ZOOM_FIX -> {
                liveTagPending = true
                liveTagView?.let { ViewFades.fadeOut(it, 0L, 3) }
            }
            PhotoDisplayMode.NORMAL -> {
                setTagTopMargin(false)
                if (liveTagPending) {
                    liveTagPending = false
                    // The tag fades back in only when userVisible is false and the play mode shows
                    // the tag in detail.
                    if (!userVisible && playMode.showLiveTagInDetail) {
                        liveTagView?.let { ViewFades.fadeIn(it, 0L, 3) }
                    }
                }
            }
        }
    }

    override fun onPause() {
        LivePhotoLogger.debug("LivePhotoHolder", null) { "onPause" }
        super.onPause()
        paused = true
        // With the card touch setting on, the still card is shown at once on pause.
        if (LivePhotoCardTouchSetting.flag.value) {
            VisibilityHooks.setVisibility(View.VISIBLE, cardState)
        }
        if (rendered && cardState.visibility == View.VISIBLE) {
            livePhotoPlayer?.stop()
        }
        // The video layer is hidden while the card is visible unless a cached cover is being shown
        // from it.
        if (cardState.visibility == View.VISIBLE && !coverShown) {
            playLayout?.let { ViewHooks.setLayoutVisibility(View.INVISIBLE, it) }
        }
    }

    override fun onUnbind() {
        // The delayed resume is cancelled before unbinding so it cannot fire against the next
        // bound item.
        cancelDelayedResume()
        super.onUnbind()
        LivePhotoLogger.debug("LivePhotoHolder", null) { "unbind" }
        pendingCacheKey = null
        videoRequest = null
        livePhotoStruct = null
        scaleType = null
        scaleApplied = false
        livePhotoPlayer?.loop?.cancel()
        gestureHolder.tracker.active = false
        // Pushes the play container down by twice aiLivePhotoApi's height; applyVideoAspect and
        // onRenderFirstFrame move it back to savedTranslationY.
        playViewContainer?.let { ViewHooks.setContainerTranslationY(it, aiLivePhotoApi.height * 2f) }
        playLayout?.let { ViewHooks.setLayoutVisibility(View.VISIBLE, it) }
        // Returns the card to an untransformed state at zero offset and clears the saved
        // translation, since the next item captures its own.
        ViewCallChecker.check(cardState)
        cardState.scaleX = 1f
        ViewCallChecker.check(cardState)
        cardState.scaleY = 1f
        ViewCallChecker.check(cardState)
        cardState.translationX = 0f
        ViewHooks.setImageTranslationY(cardState, 0f)
        savedTranslationX = 0f
        savedTranslationY = 0f
        touchHelper?.reset()
        liveTagPending = false
        setTagTopMargin(false)
    }

    override fun setGestureEnabled(enable: Boolean) {
        // At most one layer gets the gesture: the card when it is transformed, otherwise the touch
        // helper when it is zoomed. With enable true, card untransformed and helper zoomed, this
        // gives card false and touch helper true; with neither transformed nor zoomed, both are
        // false.
        val click = touchHelper?.isZoomed() == true
        val drag = cardState.isTransformed()
        var cardEnable = enable && drag
        var touchEnable = enable && !drag && click
        super.setGestureEnabled(cardEnable)
        touchHelper?.setTouchGestureEnabled(touchEnable)
    }

    override fun onSingleTap() {
        // A transformed card handles the tap itself; a zoomed touch helper that rests in ZOOM_FIX
        // and is not animating is switched to CLEAR_MODE as a manual change.
        if (cardState.isTransformed()) {
            super.onSingleTap()
        } else if (touchHelper?.isZoomed() == true) {
            val hlp = touchHelper
            if (hlp != null && hlp.mode == PhotoDisplayMode.ZOOM_FIX && !hlp.isAnimating()) {
                hlp.mode = PhotoDisplayMode.CLEAR_MODE
                hlp.manualMode = true
                hlp.applyMode(PhotoDisplayMode.CLEAR_MODE)
            }
        }
    }

    /**
     * Captures the card translation together with the new scale type, because the video layer and
     * the transform syncs all measure offsets from it.
     */
    override fun onImageLayoutChanged(type: ImageView.ScaleType?) {
        scaleType = type
        savedTranslationX = cardState.translationX
        savedTranslationY = cardState.translationY
        val struct = livePhotoStruct
        if (struct != null) {
            struct.videoModel?.let { applyVideoAspect(it, type) }
        }
    }

    override fun onScaleTypeChanged(type: ImageView.ScaleType?) {
        scaleType = type
        val struct = livePhotoStruct
        if (struct != null) {
            struct.videoModel?.let { applyVideoAspect(it, type) }
        }
    }

    override fun onExitClearMode() {
        // Leaving clear mode resets the touch helper, restores the small tag margin, and brings a
        // pending tag back under the same conditions as returning to NORMAL mode.
        super.onExitClearMode()
        touchHelper?.reset()
        setTagTopMargin(false)
        if (liveTagPending) {
            liveTagPending = false
            if (!userVisible && playMode.showLiveTagInDetail) {
                liveTagView?.let { ViewFades.fadeIn(it, 0L, 3) }
            }
        }
    }

    override fun setZoomEnabled(enable: Boolean) {
        // Follows the same split as setGestureEnabled, here for zoom.
        val click = touchHelper?.isZoomed() == true
        val drag = cardState.isTransformed()
        var cardEnable = enable && drag
        var touchEnable = enable && !drag && click
        super.setZoomEnabled(cardEnable)
        touchHelper?.setTouchZoomEnabled(touchEnable)
    }

    override fun onEnterClearMode() {
        super.onEnterClearMode()
        val helper = touchHelper
        // Only an idle helper in NORMAL mode has its mode changed; applyMode is not called, so no
        // animation starts here.
        if (helper != null && helper.mode == PhotoDisplayMode.NORMAL && helper.scaleState == ZoomState.IDLE) {
            helper.mode = PhotoDisplayMode.CLEAR_MODE
        }
        liveTagPending = true
        hideLiveTag()
    }

    /**
     * Converts 108 or 8 dp to pixels with rounding, for example density 3 gives 324.5 → 324 or
     * 24.5 → 24, and writes the params back only when the margin differs.
     */
    fun setTagTopMargin(large: Boolean) {
        val tag = liveTagView ?: return
        val lp = tag.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            val newTop = ((if (large) 108 else 8) * tag.resources.displayMetrics.density + 0.5f).toInt()
            if (lp.topMargin != newTop) {
                lp.topMargin = newTop
                ViewHooks.setMarginLayoutParams(tag, lp)
            }
        }
    }

    /**
     * Frees the cached pause frame only when it was recorded in the current detail mode; the
     * bitmap is recycled before the record is dropped and the recycle is reported to
     * BitmapCrashChecker.
     */
    fun releaseCachedBitmap() {
        val frame = cacheHolder?.getPauseFrame()
        if (frame != null && frame.detailMode == isLivePhotoEnabled()) {
            val bitmap = cacheHolder?.getPauseFrame()?.bitmap
            if (bitmap != null) {
                bitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
            }
            cacheHolder?.setPauseFrame(null)
        }
    }

    /**
     * Returns the vid of the live photo at debugScoreView's position in the current aweme, or null
     * if either is missing; player callbacks compare against it to ignore events for other videos.
     */
    fun getLivePhotoVid(): String? {
        val n = debugScoreView
        return if (n != null) {
            val position = n.position
            val aweme = getCurrentAweme()
            if (aweme != null) {
                LivePhotoUtils.getLivePhoto(position, aweme)?.livePhotoVid
            } else null
        } else null
    }

    fun hideLiveTag() {
        // Cancels any running fade first so a fade-in that ends later cannot make the tag visible
        // again.
        val tag = liveTagView ?: return
        tag.animate().cancel()
        ViewHooks.setAlpha(tag, 0f)
        ViewHider.hide(tag)
    }

    fun isLiveTagEnabled(): Boolean {
        val params = changeAvatarApi.getVideoItemParams()
        return LiveTagSettingsProvider.get().isTagHidden(params?.mEventType)
    }

    fun isLivePhotoEnabled(): Boolean {
        return changeAvatarApi.isDetailMode()
    }

    /**
     * Drops requests whose vid no longer matches the live photo of the currently bound item, and
     * requests with no play URLs.
     */
    fun bindPlayRequest(binder: LivePhotoPlayBinder) {
        val struct = binder.struct
        LivePhotoLogger.info("LivePhotoHolder", null) { "bindPlayRequest: vid=${struct.livePhotoVid}" }
        val n = debugScoreView ?: return
        val params = n.params
        val aweme = params?.aweme
        val vid = if (aweme != null) {
            LivePhotoUtils.getLivePhoto(n.position, aweme)?.livePhotoVid
        } else null
        if (vid != struct.livePhotoVid) return
        if (LivePhotoUrls.getPlayUrls(struct).isNullOrEmpty()) return

        livePhotoStruct = binder.struct
        videoRequest = binder.request
        playMode = binder.params.playMode

        val currentAweme = n.params?.aweme
        // Registration with the live photo ability requires a non-ad aweme, the play setting for
        // the current mode, and, when the recent-only setting is on, the RECENT scene.
        val playAllowed = if (isLivePhotoEnabled()) LivePhotoDetailPlaySetting.flag.value else LivePhotoFeedPlaySetting.flag.value
        if ((currentAweme == null || !currentAweme.isAdTraffic()) && playAllowed &&
            (!LivePhotoRecentOnlySetting.flag.value || ScenePageChecker.isCurrent(ScenePage.RECENT))) {
            val playerApi = photoLiveAbility.value
            if (playerApi != null) {
                playerApi.registerHolder(n.position, this, getCurrentAweme()?.aid ?: "")
            }
        }

        // Playback is attempted even when registration was skipped; tryStartPlay applies its own
        // gates.
        tryStartPlay(false)
    }

    /**
     * The runnable re-checks at run time: a superseded instance returns, it returns when
     * checkVisible is set and userVisible is true, and it restarts playback only when checkStopped
     * is set and isPlaybackStopped reports a stalled player.
     */
    fun postDelayedResume(delay: Long, checkVisible: Boolean, checkStopped: Boolean) {
        val runnable = object : Runnable {
            override fun run() {
                if (delayedResumeTask !== this) return
                delayedResumeTask = null
                if (checkVisible && userVisible) return
                if (checkStopped && isPlaybackStopped()) {
                    LivePhotoLogger.info("LivePhotoHolder", null) { "delayed resume after ${delay}ms: stopped, retry play" }
                    // rendered and playStarted are cleared so the forced tryStartPlay sends a
                    // fresh play request instead of resuming.
                    rendered = false
                    playStarted = false
                    tryStartPlay(true)
                }
            }
        }
        delayedResumeTask = runnable
        HandlerHook.viewPostDelay(debugWidgetRoot, runnable, delay)
    }

    /**
     * Removes the posted callback and clears the field, so a postDelayedResume runnable already
     * queued finds itself superseded.
     */
    fun cancelDelayedResume() {
        val task = delayedResumeTask ?: return
        HandlerHook.viewRemoveCallbacks(debugWidgetRoot, task)
        delayedResumeTask = null
    }

    /**
     * A completed play never counts as stopped; otherwise only the two listed player states do.
     */
    fun isPlaybackStopped(): Boolean {
        val stateValue = livePhotoPlayer?.playState?.state
        return !playCompleted && stateValue != null &&
            (stateValue == 5 || stateValue == 6)
    }

    /**
     * A frame is reusable only while userVisible is true, when it belongs to the current vid, was
     * recorded in the other detail mode from the current one, and is unfinished.
     */
    fun canReuseCachedFrame(): Boolean {
        if (!userVisible) return false
        val cache = cacheHolder?.getPauseFrame() ?: return false
        if (cache.vid != getLivePhotoVid()) return false
        if (cache.detailMode == isLivePhotoEnabled()) return false
        return !cache.completed
    }

    /**
     * Copies the play layout's transform onto the card, scaling the saved offset: layout scale 2,
     * layout translationX 10 and savedTranslationX 5 give a card translationX of 10 + 5 × 2 = 20.
     */
    fun syncLiveTagTransform() {
        val layout: View = playLayout ?: return
        val scaleX = layout.scaleX
        ViewCallChecker.check(cardState)
        cardState.scaleX = scaleX
        val scaleY = layout.scaleY
        ViewCallChecker.check(cardState)
        cardState.scaleY = scaleY
        cardState.pivotX = layout.pivotX
        cardState.pivotY = layout.pivotY
        val translationX = layout.translationX + savedTranslationX * layout.scaleX
        ViewCallChecker.check(cardState)
        cardState.translationX = translationX
        ViewHooks.setImageTranslationY(cardState, layout.translationY + savedTranslationY * layout.scaleY)
        // The card's zoom helper is told only when the layout is not at identity.
        if (layout.scaleX != 1f || layout.scaleY != 1f ||
            layout.translationX != 0f || layout.translationY != 0f) {
            cardState.zoomHelper?.onTransformChanged()
        }
    }

    /**
     * Inverse of syncLiveTagTransform: card translationX 20, scale 2 and savedTranslationX 5 give
     * a layout translationX of 20 − 5 × 2 = 10. A card at scale 1 and its saved offset is left
     * alone.
     */
    fun syncPlayerTransform() {
        val layout = playLayout ?: return
        if (cardState.scaleX == 1f && cardState.scaleY == 1f &&
            cardState.translationX == savedTranslationX &&
            cardState.translationY == savedTranslationY) return
        ViewHooks.setLayoutScaleX(layout, cardState.scaleX)
        ViewHooks.setLayoutScaleY(layout, cardState.scaleY)
        layout.pivotX = cardState.pivotX
        layout.pivotY = cardState.pivotY
        ViewHooks.setLayoutTranslationX(layout, cardState.translationX - savedTranslationX * cardState.scaleX)
        ViewHooks.setLayoutTranslationY(layout, cardState.translationY - savedTranslationY * cardState.scaleY)
        touchHelper?.onTransformChanged()
    }

    fun showCachedFrame(item: PhotoItem) {
        val params = item.params ?: return
        val current = params.aweme ?: return
        val struct = LivePhotoUtils.getLivePhoto(item.position, current) ?: return
        val cache = cacheHolder?.getPauseFrame()
        // Shows the cached frame only when it is unfinished, belongs to this item's vid and was
        // recorded in the other detail mode; a recycled bitmap is skipped.
        if (cache == null || cache.completed || cache.vid != struct.livePhotoVid || isLivePhotoEnabled() == cache.detailMode) return
        val bitmap = cache.bitmap ?: return
        if (bitmap.isRecycled) return

        LivePhotoLogger.info("LivePhotoHolder", null) { "showCachedFrame" }

        // The cover ImageView is reused when the play layout already has one, otherwise it is
        // created at full size and added.
        val preview = playLayout?.findViewById<ImageView>(online.lihon.tiktok.R.id.sky) ?: ImageView(debugMatcherView).apply {
            id = online.lihon.tiktok.R.id.sky
            ViewHooks.setCoverLayoutParams(this, ConstraintParams(-1, -1))
            playLayout?.addView(this)
        }

        preview.setImageBitmap(bitmap)
        ViewHider.hide(cardState)
        coverShown = true
    }

    /**
     * Gates, in order: an unattached holder never plays, and a rendered one plays again only when
     * forced.
     */
    fun tryStartPlay(forced: Boolean) {
        if (!attached) return
        if (rendered && !forced) return

        // When userVisible is false, or no cached frame can be reused and the call is forced or
        // the image is loaded, the start is refused after a finished non-looping play, while
        // userVisible is true, or while paused.
        if (!userVisible || !canReuseCachedFrame() && (forced || isImageLoaded())) {
            if (isLivePhotoEnabled()) {
                if (playCompleted && !playMode.isLoop) return
                if (userVisible) return
            } else {
                if (playCompleted && !playMode.isLoop) return
                if (userVisible) return
            }
            if (paused) return
        }

        val request = videoRequest ?: return
        // A transformed visible card passes its zoom to the video layer before playback starts, so
        // the video appears in the same place.
        if (cardState.visibility == View.VISIBLE && cardState.isTransformed()) {
            syncPlayerTransform()
        }
        // A forced call after play() was already issued resumes the existing playback instead of
        // restarting it.
        if (forced && playStarted) {
            livePhotoPlayer?.resume()
            LivePhotoLogger.verbose("LivePhotoHolder", null) { "restoreResume" }
            return
        }
        // Resume from the cached pause position when the cached frame belongs to this photo.
        playProgress = if (canReuseCachedFrame()) {
            cacheHolder?.getPauseFrame()?.progress ?: 0
        } else 0

        // The start position is the cached frame's progress when the frame is reusable, otherwise
        // 0.
        request.getStartConfig()?.startPosition = playProgress
        livePhotoPlayer?.play(request)
        rendered = true
        playStarted = true
        LivePhotoLogger.verbose("LivePhotoHolder", null) { "livePlayer play request: $request" }
    }

    fun hideCover() {
        val cover = playLayout?.findViewById<ImageView>(online.lihon.tiktok.R.id.sky)
        if (cover != null) {
            // The cover fades out and is removed only when the fade ends, while coverShown is
            // cleared at once so callers treat it as gone.
            ViewFades.fadeOut(cover, 0L, 3).withEndAction { playLayout?.removeView(cover) }
            coverShown = false
        }
    }

    fun applyVideoAspect(video: Video, scaleType: ImageView.ScaleType?) {
        val container = playViewContainer ?: return
        // Zero or negative video sizes are ignored, which also keeps the ratio below finite.
        if (video.width <= 0 || video.height <= 0) return

        val aspectRatio = video.width.toFloat() / video.height
        touchHelper?.let {
            val ratio = if (aspectRatio > 0f) aspectRatio else null
            it.aspectRatio = ratio
            it.zoomAnchor.let { zoom ->
                zoom.target = null
                zoom.locked = false
            }
        }

        ViewHooks.setContainerTranslationY(container, savedTranslationY)
        val parentWidth = playContainer.width
        val parentHeight = playContainer.height
        // The container is sized only when the parent has been measured; otherwise scaleApplied
        // stays false so onRenderFirstFrame or the layout listener can try again.
        if (parentWidth > 0 && parentHeight > 0) {
            val parentRatio = parentWidth.toFloat() / parentHeight
            // Example: a 1080×1920 video has ratio 0.5625, and a 1080×2340 parent has ratio about
            // 0.4615. With CENTER_CROP the test 0.5625 < 0.4615 is false, so the width is fitted
            // to the height; with any other type 0.5625 ≥ 0.4615 is true, so the height is fitted
            // to the width.
            val fillHorizontal = when (scaleType) {
                ImageView.ScaleType.CENTER_CROP -> aspectRatio < parentRatio
                else -> aspectRatio >= parentRatio
            }

            val constraintSet = LayoutConstraints()
            playLayout?.let { layout ->
                val layoutWidth = layout.width
                val layoutHeight = layout.height
                if (layoutWidth > 0 && layoutHeight > 0) {
                    constraintSet.cloneFrom(layout)
                    constraintSet.connect(container.id, 6, 0, 6)
                    constraintSet.connect(container.id, 7, 0, 7)

                    // FIT_END clears one vertical side and FIT_START clears the other, so the
                    // video can sit against a single edge instead of being centred.
                    if (scaleType != ImageView.ScaleType.FIT_END) {
                        constraintSet.connect(container.id, 3, 0, 3)
                    } else {
                        constraintSet.clear(container.id, 3)
                    }

                    if (scaleType != ImageView.ScaleType.FIT_START) {
                        constraintSet.connect(container.id, 4, 0, 4)
                    } else {
                        constraintSet.clear(container.id, 4)
                    }

                    constraintSet.setDimensionRatio(container.id, null)

                    // With a 1080×2340 layout and ratio 0.5625, filling horizontally gives a
                    // height of 1080 / 0.5625 = 1920; otherwise the width is 2340 × 0.5625 ≈ 1316.
                    if (fillHorizontal) {
                        constraintSet.constrainWidth(container.id, 0)
                        constraintSet.constrainHeight(container.id, (layoutWidth / aspectRatio).toInt())
                    } else {
                        constraintSet.constrainWidth(container.id, (layoutHeight * aspectRatio).toInt())
                        constraintSet.constrainHeight(container.id, 0)
                    }

                    constraintSet.applyTo(layout)
                }
            }

            scaleApplied = true
            LivePhotoLogger.debug("LivePhotoHolder", null) { "finallyMeasureStaticPicture: ratio: $aspectRatio, targetRatio: $parentRatio" }
        }
    }

    override fun detachPlayer() {
        LivePhotoLogger.info("LivePhotoHolder", null) { "detach" }
        // A repeated detach is ignored; otherwise it undoes attachPlayer and resets every playback
        // flag, so a later attach starts from a clean state.
        if (!attached) return
        livePhotoPlayer?.stop()
        cancelDelayedResume()
        livePhotoPlayer?.removePlayerListener(this)
        livePhotoPlayer?.removeStateListener(this)
        attached = false
        playCompleted = false
        paused = false
        rendered = false
        VisibilityHooks.setVisibility(View.VISIBLE, cardState)
        playContainer.setOnTouchListener(cardState)
        // In detail mode the tag is shown again when the play mode shows it in detail and the
        // settings provider does not report it hidden.
        if (isLivePhotoEnabled() && playMode.showLiveTagInDetail && !isLiveTagEnabled()) {
            liveTagView?.let { VisibilityHooks.setVisibility(View.VISIBLE, it) }
        }
        pendingAttach = false
        hideCover()
        playStarted = false
        gestureHolder.tracker.active = false
    }

    override fun attachPlayer() {
        // Without debugScoreView the attach is recorded in pendingAttach and repeated by bind.
        if (debugScoreView == null) {
            pendingAttach = true
            return
        }
        pendingAttach = false
        LivePhotoLogger.info("LivePhotoHolder", null) { "attach" }
        if (attached) return
        attached = true
        livePhotoPlayer?.addPlayerListener(this)
        livePhotoPlayer?.addStateListener(this)
        // An old pause frame from the current mode is freed before play starts, because a new
        // playback session begins.
        releaseCachedBitmap()
        tryStartPlay(false)
        // In detail mode the tag is hidden during playback when userVisible is true, when the play
        // mode does not show it in detail, or when the settings hide it.
        if (isLivePhotoEnabled() && (userVisible || !playMode.showLiveTagInDetail || isLiveTagEnabled())) {
            liveTagView?.let { ViewHider.hide(it) }
        }
    }

    override fun getTouchListener(): View.OnTouchListener {
        // Returns false when there is no touch helper, so the event is not consumed.
        return View.OnTouchListener { v, event -> touchHelper?.onTouch(v, event) ?: false }
    }

    override fun onInactive(fromUser: Boolean) {
        LivePhotoLogger.info("LivePhotoHolder", null) { "onInactive: fromUser=$fromUser" }
        // Stops the player only when it rendered while userVisible was false; released then blocks
        // completion handling and replay until onActive.
        if (!userVisible && rendered) {
            livePhotoPlayer?.stop()
        }
        cancelDelayedResume()
        playCompleted = false
        rendered = false
        released = true
        livePhotoPlayer?.loop?.cancel()
    }

    override fun onPlayerReset() { }

    override fun addPlayListener(listener: LivePhotoPlayListener?) {
        if (listener != null) {
            listeners.add(listener)
        }
    }

    override fun getCustomSurfaceLifecycleListener(): SurfaceLifecycleListener? = null

    override fun getParams(): HashMap<String, Any> = HashMap()

    override fun getPlayViewContainer(): FrameLayout? = playViewContainer

    override fun getSurface(): Surface? = null

    override fun onVideoInfo(info: VideoInfo?) { }

    override fun onUserVisibleChanged(visible: Boolean) {
        LivePhotoLogger.info("LivePhotoHolder", null) { "visibleToUser: visible=$visible" }
        userVisible = visible
        // The visibility value is stored even while detached, so a later attach sees it.
        if (!attached) return
        cancelDelayedResume()
        if (visible) {
            // Becoming visible pauses the player, unless a cached cover is shown.
            if (!coverShown) {
                livePhotoPlayer?.pause()
            }
        } else if (LivePhotoResumeCheckSetting.flag.value) {
            cancelDelayedResume()
            tryStartPlay(true)
            val delay = (LivePhotoResumeDelaySetting.delayMs.value as Number).toLong()
            if (delay > 0L) {
                postDelayedResume(delay, true, true)
            }
        } else {
            val delay = (LivePhotoResumeDelaySetting.delayMs.value as Number).toLong()
            // Without that setting, a positive delay in feed mode postpones the forced start and
            // reuses an already pending task; otherwise the start is immediate.
            if (!isLivePhotoEnabled() && delay > 0L) {
                val task = delayedResumeTask ?: Runnable {
                    delayedResumeTask = null
                    tryStartPlay(true)
                }.also { delayedResumeTask = it }
                HandlerHook.viewPostDelay(debugWidgetRoot, task, delay)
            } else {
                tryStartPlay(true)
            }
        }

        // In detail mode with an unpending tag: becoming visible fades a showing tag out, and
        // becoming invisible after completion fades it in.
        if (isLivePhotoEnabled() && playMode.showLiveTagInDetail && !liveTagPending && !isLiveTagEnabled()) {
            if (visible) {
                val tag = liveTagView
                if (tag != null && tag.visibility == View.VISIBLE) {
                    liveTagView?.let { ViewFades.fadeOut(it, 0L, 3) }
                }
            } else if (playCompleted) {
                liveTagView?.let { ViewFades.fadeIn(it, 0L, 3) }
            }
        }
    }

    override fun onBrightnessChanged(s: String?, brightness: Float) { }

    override fun onBufferedPercent(s: String?, l: Long, i: Int) { }

    override fun onBufferedTimeMs(s: String?, l: Long) { }

    override fun onBuffering(s: String?, start: Boolean, sk: PlayerEventExtra?) {
        LivePhotoLogger.debug("LivePhotoHolder", null) { "onBuffering: key=$s, start=$start" }
        getLivePhotoVid() == s
    }

    override fun onCompleteLoaded(s: String?, success: Boolean) { }

    override fun onCrosstalkHappened(s: String?, list: List<Int>?) { }

    override fun onDecoderBuffering(s: String?, start: Boolean, sk: PlayerEventExtra?) { }

    override fun onFrameAboutToBeRendered(i: Int, l1: Long, l2: Long, map: MutableMap<*, *>?) { }

    override fun onLiveRenderFirstFrame(s: String?, xe: FirstFrameInfo?) { }

    override fun onLoopPlay(s: String?, loopCount: Int) { }

    override fun onMaskInfoCallback(s: String?, pj: MaskInfo?) { }

    override fun onPausePlay(s: String?, sk: PlayerEventExtra?) { }

    override fun onPlayCompleted(s: String?, i: Int) {
        LivePhotoLogger.debug("LivePhotoHolder", null) { "onPlayCompleted: vid=$s, loopCount=$i" }
        // Events for another vid, or that arrive after onInactive, are ignored.
        if (getLivePhotoVid() != s || released) return

        cancelDelayedResume()
        val n = debugScoreView
        if (n != null) {
            val num = n.position
            playListener?.onCompleted(num)
            listeners.forEach { it.onCompleted(num) }
        }

        when (playMode) {
            // A ONCE play stops at the end, except that an ad whose photo carousel enables auto
            // play is paused instead.
            LivePhotoPlayMode.ONCE -> {
                var pause = false
                val aweme = debugScoreView?.params?.aweme
                if (aweme != null && aweme.isAdTraffic()) {
                    val carousel = AwemeAdUtils.getRawAd(aweme)?.photoCarouselInfo
                    if (carousel != null && carousel.enableLivePhotoAutoPlay()) {
                        livePhotoPlayer?.pause()
                        pause = true
                    }
                }
                if (!pause) {
                    livePhotoPlayer?.stop()
                }
            }
            // A LIVE play stops, then on first completion gets a loop controller and a state
            // listener; a loop not already running is started, with its first tick posted after
            // one interval.
            LivePhotoPlayMode.LIVE -> {
                livePhotoPlayer?.stop()
                val player = livePhotoPlayer
                if (player != null) {
                    if (player.loop == null) {
                        player.loop = LiveLoopController(this)
                        player.player.addStateListener(LoopStateListener(player))
                    }
                    val loop = player.loop
                    if (loop != null && !loop.running) {
                        loop.running = true
                        loop.remaining = loop.interval
                        loop.startTime = System.currentTimeMillis()
                        loop.holder.onLoopStarted()
                        val handler = loop.handler
                        val tick = loop.tickRunnable
                        ViewHooks.postDelayed(loop.interval, handler, tick)
                    }
                }
            }
            LivePhotoPlayMode.LOOP -> Unit
        }

        // playCompleted is set only after the per-mode handling; for a non-null vid, a pause frame
        // cached in the current mode is then freed.
        playCompleted = true
        if (s != null) {
            releaseCachedBitmap()
        }
    }

    override fun onPlayCompletedFirstTime(s: String?, sk: PlayerEventExtra?) { }

    override fun onPlayFailed(s: String?, pk: PlayError?, sk: PlayerEventExtra?) {
        LivePhotoLogger.error("LivePhotoHolder", null) { "onPlayFailed, error=$pk, vid=$s" }
        if (getLivePhotoVid() != s) return

        // With local retry enabled, a failure is retried when the manager is missing or asks to
        // retry and the holder is still attached with the same vid and a request.
        if (LivePhotoLocalRetrySetting.flag.value && s != null) {
            val manager = pluggableSpi(ILocalVideoPlayerManager::class.java) as ILocalVideoPlayerManager?
            if ((manager == null || manager.shouldRetry(s)) && attached && getLivePhotoVid() == s && videoRequest != null) {
                LivePhotoLogger.debug("LivePhotoHolder", null) { "onPlayFailed: error, retry playing, vid=$s" }
                cancelDelayedResume()
                // Clearing rendered and playStarted lets tryStartPlay(false) pass its rendered
                // gate and issue a new play request.
                rendered = false
                playStarted = false
                tryStartPlay(false)
                return
            }
        }

        val n = debugScoreView
        if (n != null) {
            val num = n.position
            playListener?.onFailed(num)
            listeners.forEach { it.onFailed(num) }
        }
        // Without a retry, listeners get the failure and the still card is shown again in place of
        // the cover.
        rendered = false
        hideCover()
        VisibilityHooks.setVisibility(View.VISIBLE, cardState)
    }

    override fun onPlayPause(s: String?) {
        LivePhotoLogger.info("LivePhotoHolder", null) { "onPlayPause: vid=$s" }
        // Pauses before any frame was rendered, or with no vid, record nothing.
        if (!rendered || s == null) return
        var bitmap: Bitmap? = null
        val cache = cacheHolder?.getPauseFrame()
        val sameVid = cache?.vid == getLivePhotoVid()

        if (cache != null) {
            // When the cached frame already holds this vid and progress with a live bitmap, only
            // its mode and completed flag are refreshed and the bitmap is kept.
            if (sameVid && cache.progress == playProgress) {
                val cacheBitmap = cache.bitmap
                if (cacheBitmap != null && !cacheBitmap.isRecycled) {
                    cacheHolder?.setPauseFrame(PauseFrame(isLivePhotoEnabled(), cache.vid, cache.progress,
                        playMode == LivePhotoPlayMode.ONCE && playCompleted, cache.bitmap))
                    return
                }
            }
            // Any other cached bitmap is recycled before a new frame replaces it.
            val stale = cache.bitmap
            if (stale != null) {
                stale.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(stale)
            }
        }

        // Keep the last video frame so the photo can resume from it.
        if (cardState.visibility == View.GONE && userVisible) {
            try {
                playViewContainer?.let { container ->
                    val textures = ArrayList<TextureView>()
                    val iterator = ChildViewSequence(container, 16).iterator()
                    while (iterator.hasNext()) {
                        val child = iterator.next()
                        if (child is TextureView) {
                            textures.add(child)
                        }
                    }
                    val texture = textures.firstOrNull()
                    if (texture != null) {
                        bitmap = texture.bitmap
                    }
                }
            } catch (e: Exception) {
                LivePhotoLogger.error("LivePhotoHolder", e) { "PlayPause, use TextureView bitmap error $s" }
            }
        }

        // The pause frame is recorded even without a bitmap; it is marked completed only for a
        // finished ONCE play.
        cacheHolder?.setPauseFrame(PauseFrame(isLivePhotoEnabled(), s, playProgress,
            playMode == LivePhotoPlayMode.ONCE && playCompleted, bitmap))
    }

    override fun onPlayPrepare(s: String?) { }

    override fun onPlayPrepared(s: String?) { }

    override fun onPlayProgressChange(s: String?, current: Long, total: Long) {
        LivePhotoLogger.verbose("LivePhotoHolder", null) { "onPlayProgressChange: vid=$s, current=$current, total=$total" }
        // Progress for another vid is ignored; the position is stored even when no item is bound.
        if (getLivePhotoVid() != s) return

        val n = debugScoreView
        if (n != null) {
            val num = n.position
            playListener?.onProgress(num, current, total)
            listeners.forEach { it.onProgress(num, current, total) }
        }
        playProgress = current.toInt()
    }

    override fun onPlayRelease(s: String?) { }

    override fun onPlayStop(s: String?, data: JSONObject?, sk: PlayerEventExtra?) { }

    override fun onPlayerInternalEvent(s: String?, i: Int, data: JSONObject?) { }

    override fun onPlaying(s: String?, sk: PlayerEventExtra?) { }

    override fun onPreRenderReady(s: String?) {
        LivePhotoLogger.debug("LivePhotoHolder", null) { "onPreRenderReady: vid=$s" }
    }

    override fun onPreRenderSessionMissed(s: String?) { }

    override fun onPreparePlay(s: String?, sk: PlayerEventExtra?) { }

    override fun onRenderFirstFrame(s: String?, xe: FirstFrameInfo?) {
        LivePhotoLogger.info("LivePhotoHolder", null) { "onRenderFirstFrame vid=$s" }
        // First frames for another vid are ignored; the play container is moved back from its
        // off-screen unbind offset.
        if (getLivePhotoVid() != s) return

        cancelDelayedResume()
        playViewContainer?.let { ViewHooks.setContainerTranslationY(it, savedTranslationY) }
        // Unless paused, the video layer takes over: listeners are notified, the card's transform
        // moves to the play layout, the card is reset and hidden, the tag fades out, and touch
        // goes to the card or the touch helper as the card touch setting chooses.
        if (!paused) {
            val n = debugScoreView
            if (n != null) {
                val num = n.position
                playListener?.onFirstFrame(num)
                listeners.forEach { it.onFirstFrame(num) }
            }
            syncPlayerTransform()
            playLayout?.let { ViewHooks.setLayoutVisibility(View.VISIBLE, it) }
            ViewCallChecker.check(cardState)
            cardState.scaleX = 1f
            ViewCallChecker.check(cardState)
            cardState.scaleY = 1f
            ViewCallChecker.check(cardState)
            cardState.translationX = savedTranslationX
            ViewHooks.setImageTranslationY(cardState, savedTranslationY)
            ViewHider.hide(cardState)
            cardState.resetZoom()
            liveTagView?.let { ViewFades.fadeOut(it, 0L, 3) }
            if (LivePhotoCardTouchSetting.flag.value) {
                playContainer.setOnTouchListener(cardState)
            } else {
                touchHelper?.let {
                    playContainer.setOnTouchListener(it)
                    val lifecycle = lifecycleListener
                    it.touchEnabled = !(lifecycle != null && !lifecycle.isActive())
                }
            }
            gestureHolder.tracker.reset()
            gestureHolder.tracker.active = true
            val struct = livePhotoStruct
            val video = struct?.videoModel
            // The video's own size stands in for the image size when the image has not loaded, and
            // the container is sized here if applyVideoAspect has not yet done so.
            if (!isImageLoaded() && video != null) {
                updateImageSize(null, video.width, video.height, false)
            }
            if (!scaleApplied && video != null) {
                applyVideoAspect(video, scaleType ?: cardState.scaleType)
            }
        }
        // With userVisible true the player is paused right after its first frame.
        if (userVisible) {
            livePhotoPlayer?.pause()
        }
        if (coverShown) {
            hideCover()
        }
        rendered = true
    }

    override fun onRenderSeekComplete(s: String?, success: Boolean) { }

    override fun onResumePlay(s: String?, sk: PlayerEventExtra?) { }

    override fun onRetryOnError(s: String?, pk: PlayError?) { }

    override fun onSeekEnd(s: String?, success: Boolean) {
        LivePhotoLogger.debug("LivePhotoHolder", null) { "onSeekEnd: key=$s, success=$success" }
    }

    override fun onSeekStart(s: String?, i: Int, f: Float) {
        LivePhotoLogger.debug("LivePhotoHolder", null) { "onSeekStart: key=$s" }
    }

    override fun onSpeedChanged(s: String?, speed: Float) { }

    override fun onStopPlay(s: String?) {
        LivePhotoLogger.info("LivePhotoHolder", null) { "onStopPlay: vid=$s" }
        if (getLivePhotoVid() != s) return

        LivePhotoLogger.info("LivePhotoHolder", null) { "finishPlay" }

        // When not paused and the image is loaded, the card returns: if it was not visible it
        // first takes the video layer's transform and is measured and laid out explicitly, because
        // a GONE view keeps no size from the last layout pass.
        if (!paused && isImageLoaded()) {
            if (!coverShown) {
                if (cardState.visibility != View.VISIBLE) {
                    syncLiveTagTransform()
                    val container: View = playContainer
                    val lp = cardState.layoutParams
                    if (lp is ViewGroup.MarginLayoutParams) {
                        var height = lp.height
                        // A negative height in layout params means MATCH_PARENT or WRAP_CONTENT,
                        // so the container's height is used instead.
                        if (height < 0) {
                            height = container.height
                        }
                        if (height > 0) {
                            val topMargin = lp.topMargin
                            val widthSpec = View.MeasureSpec.makeMeasureSpec(container.width, View.MeasureSpec.EXACTLY)
                            val heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                            cardState.measure(widthSpec, heightSpec)
                            val leftMargin = lp.leftMargin
                            cardState.layout(leftMargin, topMargin, container.width + leftMargin, height + topMargin)
                        }
                    }
                    VisibilityHooks.setVisibility(View.VISIBLE, cardState)
                }
                // A transformed or transforming card hides the video layer so the two layers are
                // not shown together.
                if (cardState.isTransformed() || cardState.isTransforming()) {
                    playLayout?.let { ViewHooks.setLayoutVisibility(View.INVISIBLE, it) }
                }
            }
            playContainer.setOnTouchListener(cardState)
        }

        rendered = false
        // The tag fades back in after stopping only when it is not pending, userVisible is false,
        // the mode shows it in detail and the settings do not hide it.
        if (!liveTagPending && !userVisible && playMode.showLiveTagInDetail && !isLiveTagEnabled()) {
            liveTagView?.let { ViewFades.fadeIn(it, 0L, 3) }
        }
    }

    override fun onVideoBitrateChanged(s: String?, vb: Bitrate?, i: Int) { }

    override fun onVideoSecondFrame(s: String?) { }

    override fun onVideoSizeChanged(s: String?, width: Int, height: Int) { }

    override fun onPreloadCanceled(s: String?) { }

    override fun preload() {
        LivePhotoLogger.info("LivePhotoHolder", null) { "startPrepare" }
        // Preparing needs a stored request; the player renders into playViewContainer and the key
        // records which aweme, position and player were prepared.
        val request = videoRequest ?: return
        livePhotoPlayer?.addPlayerListener(this)
        livePhotoPlayer?.addStateListener(this)
        livePhotoPlayer?.prepare(PreloadRequest(request, playViewContainer))
        // The key joins aid and position with no separator, e.g. aid 123 at position 4 gives 1234.
        val key = "${getCurrentAweme()?.aid}${debugScoreView?.position}"
        pendingCacheKey = Pair(key, livePhotoPlayer)
    }

    override fun onExtraInfo(data: JSONObject?) { }

    override fun onStatsUpdated(stats: PlayStats?) { }

    override fun consumePreload(i: Int, s: String?): Boolean {
        // The key is used once: it is cleared before any check, so a second call returns false.
        val key = pendingCacheKey ?: return false
        pendingCacheKey = null
        val n = debugScoreView
        // The preloaded player is only reused for the same aweme, position and player.
        if (n != null && i == n.position) {
            // The same aid, the rebuilt key, and an unchanged non-null player must all match for
            // the preload to count as consumed.
            if (s == getCurrentAweme()?.aid &&
                key.first == "$s$i" &&
                livePhotoPlayer == key.second &&
                livePhotoPlayer != null) {
                return true
            }
        }
        return false
    }

    override fun onPlayInfo(s: String?, data: JSONObject?) { }

    override fun onPreloadFinished(s: String?) { }

    override fun onQualityChanged(ei: QualityInfo?) { }

    override fun onSurfaceAvailable(sc: Surface?) { }

    override fun onSurfaceUpdated() { }
}
