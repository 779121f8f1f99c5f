/*
 * Drives one video page of a product-detail carousel. It binds a carousel item to a cover image
 * and to a video player for that item, routes the TextureView's surface to the player, and
 * reflects player events in the mute/play button, picture-in-picture visibility and play/pause
 * tracking. The abilities (pdp, carousel, viewer, playback, picture-in-picture) are looked up from
 * two parent scopes on first use and cached, and the lookups share the scope owner and the
 * carousel scope. onCreate registers the carousel page listener and onViewCreated wires the views,
 * the surface listener and the viewer listener; onBeforeDestroy removes both listeners. onBind
 * sets up the cover and the player only when the element id changes, then refreshes the current
 * page's playback state, which may start autoplay through a coroutine on the carousel scope.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.carouselpowercells

import app.ui.AbilityHost
import app.ui.AbilityHost2
import app.ui.AssemBindable
import app.ui.AutoplayCoroutine
import app.ui.CarouselAbility
import app.ui.CarouselPageListener
import app.ui.CarouselViewAbility
import app.ui.CarouselVideoItem
import app.ui.CarouselVideoView
import app.ui.ConfirmButtonView
import app.ui.CoroutineLauncher
import app.ui.CoverLoadCallback3
import app.ui.CoverLoader
import app.ui.FragmentUtils3
import app.ui.HandlerHolder3
import app.ui.HeaderImageCache
import app.ui.ImageLoader18
import app.ui.ImageScaleType
import app.ui.NetworkChecker
import app.ui.PdpAbility
import app.ui.PipScene
import app.ui.PlaybackAbility
import app.ui.PlayerCallback5
import app.ui.PlayerEventListener5
import app.ui.PlayerState8
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScreenMode3
import app.ui.UrlModelConverter
import app.ui.UrlUtils3
import app.ui.VideoPlayer7
import app.ui.VideoSize2
import app.ui.ViewHolder2
import app.ui.ViewUtils

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.view.Surface
import android.view.TextureView
import android.view.View

import androidx.fragment.app.Fragment

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Video
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPreviewInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.PdpCarouselScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.VideoConfig
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.pictureinpicture.IPdpPiPAbility
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.feed.model.Aweme

import kotlin.jvm.internal.AwS519S0100000_16_I1

import online.lihon.tiktok.R

import ecommerce.clicklisteners.AjS638S0100000_16_I1
import ecommerce.clicklisteners.AjS648S0100000_40_I1

import java.util.LinkedHashMap

/**
 * This class is the player callback, the player event listener and the surface texture listener
 * for its own video view, so the player and the TextureView call back into this instance. Every
 * callback reads the bound item from elementParams.data, which must be a CarouselVideoItem.
 */
class PdpCarouselVideoReusedAssem : ReusedUISlotAssem<PdpCarouselVideoReusedAssem>(), AssemBindable, PlayerCallback5, TextureView.SurfaceTextureListener, PlayerEventListener5, ScopeProvider {

    /**
     * Registered with the carousel ability in onCreate and unregistered in onBeforeDestroy; both
     * calls must use this same instance so the unregister matches.
     */
    private val carouselListener = CarouselPageListener(this)

    private var videoView: CarouselVideoView? = null
    private var textureView: TextureView? = null
    private var muteButton: ConfirmButtonView? = null
    /**
     * Cached result of getPdpFragmentScope; while no PdpFragmentScope is found it stays null and
     * is looked up again on each call.
     */
    private var pdpFragmentScope: AbilityHost2? = null
    /**
     * The ability fields are volatile so the double-checked locking in their getters gives other
     * threads a fully assigned reference; each getter checks again inside synchronized(this), so a
     * successful lookup runs at most once.
     */
    @Volatile private var pdpAbility: PdpAbility? = null
    @Volatile private var carouselAbility: CarouselAbility? = null
    @Volatile private var viewerAbility: CarouselViewAbility? = null
    /**
     * Holds the carousel-wide PlaybackAbility, not a single player; getPlayer uses it to find or
     * create the player for this element.
     */
    @Volatile private var player: PlaybackAbility? = null
    @Volatile private var pipAbility: IPdpPiPAbility? = null
    /**
     * Element id of the last bound item; onBind compares against it so cover loading and player
     * setup run only when the element changes, not on every rebind of the same item.
     */
    private var lastBoundId: String? = null
    /**
     * Ability host found once from this assem and reused by every scope lookup.
     */
    private var scopeOwner: AbilityHost? = null
    /**
     * Shared by getCarouselAbility and getPlayer; whichever runs first resolves it and the other
     * reuses it.
     */
    private var carouselScope: AbilityHost2? = null

    override fun onCreate() {
        super.onCreate()
        // Because of the non-null assertion, this throws if no carousel scope or carousel ability
        // is found.
        getCarouselAbility()!!.registerListener(carouselListener)
    }

    /**
     * Looks up the picture-in-picture ability once from the fragment scope. Unlike the other
     * getters it returns a non-null type, so a call throws NullPointerException when no
     * PdpFragmentScope is found.
     */
    fun getPipAbility(): IPdpPiPAbility {
        if (pipAbility == null) {
            synchronized(this) {
                if (pipAbility == null) {
                    pipAbility = getPdpFragmentScope()?.let { scope ->
                        scope.getAbility(IPdpPiPAbility::class.java)
                            .also { ScopeChecker.checkAbility(it, IPdpPiPAbility::class.java) }
                    }
                }
            }
        }
        return pipAbility!!
    }

    /**
     * Reattaches the view's current SurfaceTexture to this element's player, wrapping it in a new
     * Surface, and records it as the player's texture; nothing happens when the view or its
     * texture is missing.
     */
    override fun syncPlayerSurface() {
        val view = videoView ?: return
        // For the page at the carousel's current position the player keeps its state: a playing
        // player is resumed, and a paused one is resumed and paused again so it ends paused on the
        // new surface. An idle player is left untouched.
        if (getCarouselAbility()!!.getCurrentPosition() == (elementParams?.data as CarouselVideoItem).index) {
            view.getVideoView().getSurfaceTexture()?.let { texture ->
                VideoPlayer7.attachSurface(getPlayer(), Surface(texture))
                getPlayer().surfaceTexture = texture
                if (getPlayer().isPlaying()) {
                    getPlayer().resume()
                } else if (getPlayer().playerState == PlayerState8.PLAYER_PAUSE) {
                    getPlayer().resume()
                    getPlayer().pause()
                }
            }
        } else {
            // A page that is not current always ends paused after the resume/pause pair, whatever
            // its earlier state.
            view.getVideoView().getSurfaceTexture()?.let {
                VideoPlayer7.attachSurface(getPlayer(), Surface(it))
                getPlayer().surfaceTexture = it
                getPlayer().resume()
                getPlayer().pause()
            }
        }
    }

    /**
     * Brings the video view in line with its attached player (play/pause look, mute icon, slider
     * progress, full-screen cover), then decides whether to start autoplay or reset a paused
     * player.
     */
    fun refreshPlaybackState() {
        val view = videoView
        if (view != null) {
            val attachedPlayer = view.player
            if (attachedPlayer != null) {
                if (attachedPlayer.isPlaying()) {
                    view.showPlayingState()
                } else {
                    view.showPausedState()
                }
                if (attachedPlayer.isMute()) {
                    view.getSliderCustomIconFromXml().showMuted()
                } else {
                    view.getSliderCustomIconFromXml().showUnmuted()
                }
                // Slider progress is seekTargetSeconds divided by 100 and then multiplied by
                // 10000; for example 300 gives 3, and both sliders are set to 30000.
                val newProgress = attachedPlayer.seekTargetSeconds / 100

                // While needsSync is set the sliders are left alone, so their current position is
                // not overwritten.
                if (!view.needsSync) {
                    val value = newProgress * 10000
                    view.getSliderFromXml().progress = value.toInt()
                    view.getSliderCarouselFromXml().progress = value.toInt()
                }
            }
            // This applies only in full screen with an idle player that already owns a texture.
            // The cover is made visible (0 is View.VISIBLE) and the video surface is made visible
            // but fully transparent, so the cover shows until frames arrive.
            if (view.screenMode == ScreenMode3.FULL_SCREEN) {
                val currentPlayer = view.player
                if (currentPlayer?.playerState == PlayerState8.PLAYER_IDLE) {
                    if (view.coverShown && currentPlayer != null && currentPlayer.surfaceTexture != null) {
                        ViewUtils.applyVisibility(0, view.getCoverFromXml())
                        val surface = view.getVideoSurfaceFromXml()
                        ViewUtils.updateVisibility(surface, 0)
                        ViewUtils.setAlpha(0f, surface)
                    }
                }
            }
            // Cleared on every call that has a view, so the full-screen cover branch above acts at
            // most once each time coverShown is set.
            view.coverShown = false
        }
        // Autoplay needs three conditions: the carousel is visible to the user, the view model
        // enables video autoplay, and this item's videoConfig enables autoplay. A null config
        // counts as disabled.
        if (getCarouselAbility()!!.isVisibleToUser() && getPdpAbility()!!.getViewModel().videoAutoplayEnabled) {
            val config: VideoConfig? = (elementParams?.data as CarouselVideoItem).videoConfig
            if (config?.autoplayEnabled == true) {
                val current = getPlayer()
                val context = getContentView().getContext()
                // Autoplay starts only from an idle player that has not been claimed yet, and only
                // with network available; otherwise a paused player is rewound to zero and its
                // playback UI is reset.
                if (current.playerState != PlayerState8.PLAYER_IDLE || current.hasSurface || !NetworkChecker.isNetworkAvailable(context)) {
                    if (getPlayer().playerState == PlayerState8.PLAYER_PAUSE) {
                        videoView?.updateProgress(0f)
                        videoView?.resetPlayback()
                    }
                    return
                }
                // Set before the launch, so a later call sees hasSurface and does not launch a
                // second autoplay coroutine for the same player.
                getPlayer().hasSurface = true
                // Without a carousel coroutine scope the method returns with hasSurface already
                // set, so later calls do not retry autoplay.
                val scope = getCarouselAbility()!!.getScope() ?: return
                CoroutineLauncher.launch(scope, null, null, AutoplayCoroutine(this, null), 3)
                return
            }
        }

        // Reached when autoplay does not apply; a paused player is rewound and its UI reset, and
        // other states are left as they are.
        if (getPlayer().playerState == PlayerState8.PLAYER_PAUSE) {
            videoView?.updateProgress(0f)
            videoView?.resetPlayback()
        }
    }

    /**
     * Finds the PdpFragmentScope from the cached ability host and caches it. The host is stored on
     * the first lookup and shared with getCarouselAbility and getPlayer.
     */
    fun getPdpFragmentScope(): AbilityHost2? {
        var scope = pdpFragmentScope
        if (scope == null) {
            val owner = scopeOwner
                ?: ScopeChecker.getAbilityHost(this).also {
                    scopeOwner = it
                }
            scope = ScopeChecker.findScope(owner, arrayOf(PdpFragmentScope::class.java))
            pdpFragmentScope = scope
        }
        return scope
    }

    /**
     * Requires both the carousel scope and the fragment scope, the same two classes that
     * getParentScopes lists.
     */
    override fun checkParentScope() {
        ScopeChecker.checkScopes(this, arrayOf(PdpCarouselScope::class.java, PdpFragmentScope::class.java))
    }

    override fun getLayoutId(): Int {
        return R.layout.asu
    }

    /**
     * Builds a two-element list in a fixed order: index 0 is PdpCarouselScope and index 1 is
     * PdpFragmentScope.
     */
    override fun getParentScopes(): List<Any> {
        return (0..1).map { i ->
            if (i == 0) PdpCarouselScope::class.java else PdpFragmentScope::class.java
        }
    }

    override fun onDataChanged(data: Any?) {}

    /**
     * Every data object is accepted; onBind then casts it to CarouselVideoItem and throws for
     * anything else.
     */
    override fun canBind(data: Any?): Boolean {
        return true
    }

    /**
     * When the element id is new there are two phases: cover loading, then player setup. Each sits
     * in its own let block, so a return@let for a missing video or feed video skips only that
     * block. The current-page refresh and the lastBoundId update run on every call.
     */
    override fun onBind(data: Any?) {
        val newItem = data as CarouselVideoItem
        if (newItem.elementId != lastBoundId) {
            videoView?.let { view ->
                val coverView = view.getCoverView()
                ViewUtils.applyVisibility(0, coverView)
                ViewUtils.updateVisibility(view.getVideoView(), 0)
                // An item is current when its index equals the carousel's current position; only
                // then is the cover preloaded and the item reported ready.
                val isCurrent = (elementParams?.data as CarouselVideoItem).index == getCarouselAbility()!!.getCurrentPosition()
                val video: Video = (elementParams?.data as CarouselVideoItem?)?.video ?: return@let
                val feedVideo = video.toAweme().getVideo() ?: return@let
                // Cover priority: first the item's videoConfig cover image, else an Image built
                // from the feed video's cover, using its uri and url list in both image slots. The
                // result is null when neither exists.
                val coverImage: Image? = (elementParams?.data as CarouselVideoItem).videoConfig?.coverImage
                    ?: feedVideo.getCover()?.let { cover: UrlModel ->
                        Image(
                            cover.getWidth(),
                            cover.getHeight(),
                            "",
                            cover.getUri(),
                            cover.getUrlList(),
                            cover.getUri(),
                            cover.getUrlList(),
                            null, null, null, null, null, null
                        )
                    }
                if (isCurrent && coverImage != null) {
                    getCoverLoader()?.preloadCover(coverImage)
                    // Reports this index to the carousel with the value 1f; this is skipped
                    // without error if the carousel ability is null.
                    getCarouselAbility()?.notifyItemReady(
                        (elementParams?.data as CarouselVideoItem).index,
                        1f
                    )
                }
                // When no Image could be built, the feed cover's UrlModel is converted instead.
                // The request decodes as ARGB_8888 and fits the image centered.
                val request = ImageLoader18.load(coverImage ?: UrlModelConverter.convert(feedVideo.getCover()))
                request.attachContext(getContentView().getContext())
                request.scaleType = ImageScaleType.FIT_CENTER
                request.bitmapConfig = Bitmap.Config.ARGB_8888
                val productId = getPdpAbility()!!.getViewModel().getProductId()
                val previewImage = coverImage?.getUri()
                val previewInfo: PdpPreviewInfo? = getPdpAbility()!!.getViewModel().previewInfo
                val coverUrl = previewInfo?.cover
                // Use a cached header image of the product as placeholder while the cover loads
                if (!productId.isNullOrBlank()) {
                    // Lookup order: first the cached drawable for the product id and the cover
                    // image uri, then the one for the product id and the normalized preview cover
                    // url. A blank product id skips both lookups and no placeholder is set.
                    var placeholderDrawable: Drawable? = null
                    if (!previewImage.isNullOrBlank()) {
                        placeholderDrawable = HeaderImageCache.getDrawable(productId, previewImage)
                    }
                    if (placeholderDrawable == null && !coverUrl.isNullOrBlank()) {
                        placeholderDrawable = HeaderImageCache.getDrawable(productId, UrlUtils3.normalize(coverUrl))
                    }
                    placeholderDrawable?.let {
                        request.placeholder = it
                        request.placeholderScaleType = ImageScaleType.FIT_CENTER
                    }
                }
                // The target view is set before display starts; CoverLoadCallback3 receives
                // whether this page is current and which cover image was chosen.
                request.into(coverView)
                request.display(CoverLoadCallback3(isCurrent, coverImage, this))
            }
            videoView?.let { view ->
                val video: Video = (elementParams?.data as CarouselVideoItem?)?.video ?: return@let
                val aweme: Aweme = video.toAweme()
                val feedVideo = aweme.getVideo() ?: return@let
                // Every getPlayer call here returns the same player for this element, which
                // getPlayer creates on first use and keys by element id.
                getPlayer().playbackTag = "gec_pdp_header"
                val target = getPlayer()
                val sourceType = video.sourceType()
                target.video = feedVideo
                target.sourceType = sourceType
                // Tag, video and source type are set and the aweme observer is notified before the
                // view is bound and this assem is added as listener and callback, so the callbacks
                // below fire against a configured player.
                getPlayer().awemeObserver?.onAwemeChanged(aweme)
                getPlayer().bindView(view)
                getPlayer().addListener(this)
                getPlayer().addCallback(this)
                getPlayer()
                val fragment: Fragment? = FragmentUtils3.findFragment(this)
                if (fragment != null) {
                    fragment is PdpFragment
                }
                getPlayer().playerSettings = AwS519S0100000_16_I1(this, 2046)
                getPlayer().playerConfig = AwS519S0100000_16_I1(this, 2047)
                // Size and length come from the feed video, and the view also receives the same
                // player and this item's index.
                view.setVideoSize(VideoSize2(feedVideo.getWidth(), feedVideo.getHeight()))
                view.setVideoLength(feedVideo.getVideoLength())
                view.setPlayer(getPlayer())
                view.setVideoIndex((elementParams?.data as CarouselVideoItem).index)
            }
        }
        // This runs even when the element id did not change, but only for the current page and
        // only once the TextureView has a surface; otherwise onSurfaceTextureAvailable does the
        // refresh later.
        if (newItem.index == getCarouselAbility()!!.getCurrentPosition()) {
            if (textureView?.isAvailable == true) {
                refreshPlaybackState()
            }
        }
        // Updated last and on every call, so an item whose video is missing is still recorded and
        // is not set up again until a different element is bound.
        lastBoundId = newItem.elementId
    }

    override fun unBind() {
    }

    /**
     * Passes the view holder argument to onBind as the data object.
     */
    override fun onBindItem(viewHolder: ViewHolder2?, payloads: List<*>?) {
        onBind(viewHolder)
    }

    /**
     * Teardown order: reset the UI, clear pending handler work on the view and on the mask's
     * handler, release the player and mark it idle, drop the player's texture reference, and
     * finally remove the listeners added in onViewCreated and onCreate.
     */
    override fun onBeforeDestroy() {
        videoView?.resetPlayback()
        videoView?.let { view ->
            view.getMainHandler().removeCallbacksAndMessages(null)
            view.pendingRunnable = null
            view.getPlayerMaskFromXml().let { mask ->
                HandlerHolder3.handlerLazy.value.removeCallbacksAndMessages(null)
                HandlerHolder3.pendingCallback = null
                mask.maskShown = false
                mask.maskVisible = false
                mask.maskAnimating = false
                mask.maskTag = null
            }
            view.player?.release()
            view.player?.playerState = PlayerState8.PLAYER_IDLE
            view.needsSync = false
        }
        getPlayer().surfaceTexture = null
        getViewerAbility()!!.removeListener(this)
        getCarouselAbility()!!.unregisterListener(carouselListener)
    }

    /**
     * Returns null when the view model has no header cover.
     */
    fun getCoverLoader(): CoverLoader? {
        return getPdpAbility()!!.getViewModel().getHeaderCover()?.coverLoader
    }

    /**
     * Uses the same double-checked, once-only lookup as getPdpAbility, but fetches the carousel
     * viewer ability from the fragment scope; returns null if the scope is missing.
     */
    fun getViewerAbility(): CarouselViewAbility? {
        if (viewerAbility == null) {
            synchronized(this) {
                if (viewerAbility == null) {
                    viewerAbility = getPdpFragmentScope()?.let { scope ->
                        scope.getAbility(CarouselViewAbility::class.java)
                            .also { ScopeChecker.checkAbility(it, CarouselViewAbility::class.java) }
                    }
                }
            }
        }
        return viewerAbility
    }

    /**
     * Looks up the carousel ability in the PdpCarouselScope, first resolving and caching that
     * scope if getPlayer has not already done so.
     */
    fun getCarouselAbility(): CarouselAbility? {
        if (carouselAbility == null) {
            synchronized(this) {
                if (carouselAbility == null) {
                    if (carouselScope == null) {
                        val scopeOwner = this.scopeOwner
                            ?: ScopeChecker.getAbilityHost(this).also {
                                this.scopeOwner = it
                            }
                        carouselScope = ScopeChecker.findScope(
                            scopeOwner,
                            arrayOf(PdpCarouselScope::class.java)
                        )
                    }
                    val ability = carouselScope?.let { scope ->
                        scope.getAbility(CarouselAbility::class.java)
                            .also { ScopeChecker.checkAbility(it, CarouselAbility::class.java) }
                    }
                    carouselAbility = ability
                }
            }
        }
        return carouselAbility
    }

    fun getPdpAbility(): PdpAbility? {
        if (pdpAbility == null) {
            synchronized(this) {
                if (pdpAbility == null) {
                    pdpAbility = getPdpFragmentScope()?.let { scope ->
                        scope.getAbility(PdpAbility::class.java)
                            .also { ScopeChecker.checkAbility(it, PdpAbility::class.java) }
                    }
                }
            }
        }
        return pdpAbility
    }

    /**
     * The lookup has two levels. The carousel-wide PlaybackAbility is found once and cached, then
     * its players map is searched by this item's element id. A missing entry is created with the
     * ability's context, owner and options and stored, so each element id maps to one player that
     * later calls reuse, including across rebinds.
     */
    fun getPlayer(): VideoPlayer7 {
        if (player == null) {
            synchronized(this) {
                if (player == null) {
                    if (carouselScope == null) {
                        val scopeOwner = this.scopeOwner
                            ?: ScopeChecker.getAbilityHost(this).also {
                                this.scopeOwner = it
                            }
                        carouselScope = ScopeChecker.findScope(
                            scopeOwner,
                            arrayOf(PdpCarouselScope::class.java)
                        )
                    }
                    val ability = carouselScope?.let { scope ->
                        scope.getAbility(PlaybackAbility::class.java)
                            .also { ScopeChecker.checkAbility(it, PlaybackAbility::class.java) }
                    }
                    player = ability
                }
            }
        }
        // One player per carousel element, created on first use
        val elementId = (elementParams?.data as CarouselVideoItem).elementId
        // These casts throw if the carousel scope has no PlaybackAbility or if its players map is
        // not a LinkedHashMap.
        val playback = player as PlaybackAbility
        val playerMap = playback.players as LinkedHashMap<Any?, Any?>
        var value = playerMap[elementId]
        if (value == null) {
            value = VideoPlayer7(playback.context, playback.owner, playback.options)
            playerMap[elementId] = value
        }
        return value as VideoPlayer7
    }

    /**
     * Logs a play event with these fields: mode "main" or "viewer" depending on whether the viewer
     * is showing, trigger "auto" or "manual" from the player's autoplay flag, the saved position
     * in milliseconds, and the play duration. Nothing is logged without a tracker.
     */
    fun reportPlayEvent() {
        val tracker = getPdpAbility()!!.getViewModel().tracker ?: return
        val position = (elementParams?.data as CarouselVideoItem).index
        // isCurrent compares against the selected position, not the current position used by the
        // surface and binding code.
        val isCurrent = getCarouselAbility()!!.getSelectedPosition() == (elementParams?.data as CarouselVideoItem).index
        val mode = if (!getViewerAbility()!!.isViewerShowing()) "main" else "viewer"
        // The video is asserted non-null here, so reporting play for an item without a video
        // throws, while reportPauseEvent passes a null id instead.
        val videoId = (elementParams?.data as CarouselVideoItem).video!!.id
        val position2 = getPlayer().savedPositionMs.toInt()
        val duration = getPlayer().getPlayDuration()
        tracker.logVideoPlay(
            mode, position, videoId,
            if (getPlayer().autoPlayEnabled) "auto" else "manual",
            position2.toLong(), duration, isCurrent,
            getPdpAbility()!!.getViewModel().getTrackParams(null)
        )
    }

    /**
     * Sends the same fields as reportPlayEvent, but through logVideoPause.
     */
    fun reportPauseEvent() {
        val tracker = getPdpAbility()!!.getViewModel().tracker ?: return
        val position = (elementParams?.data as CarouselVideoItem).index
        val isCurrent = getCarouselAbility()!!.getSelectedPosition() == (elementParams?.data as CarouselVideoItem).index
        val mode = if (!getViewerAbility()!!.isViewerShowing()) "main" else "viewer"
        val videoId = (elementParams?.data as CarouselVideoItem).video?.id
        val position2 = getPlayer().savedPositionMs.toInt()
        val duration = getPlayer().getPlayDuration()
        tracker.logVideoPause(
            mode, position, videoId,
            if (getPlayer().autoPlayEnabled) "auto" else "manual",
            position2.toLong(), duration, isCurrent,
            getPdpAbility()!!.getViewModel().getTrackParams(null)
        )
    }

    /**
     * Views that are already assigned are kept and looked up only when null; the texture listener
     * and viewer listener registered here are removed in onBeforeDestroy.
     */
    override fun onViewCreated(view: View?) {
        val cv = getContentView()

        videoView = (videoView ?: cv.findViewById<View>(R.id.rnj)) as CarouselVideoView?

        val contentView = getContentView()
        muteButton = (muteButton ?: contentView.findViewById<View>(R.id.video_control_button)) as ConfirmButtonView?

        textureView = videoView!!.findViewById(R.id.video_surface)
        textureView?.surfaceTextureListener = this
        getViewerAbility()!!.addListener(this)
        val container = getContentView().findViewById<View>(R.id.rn3)
        if (container != null) {
            // The click target is wired only when both the container and its child exist.
            val clickTarget = container.findViewById<View>(R.id.f16)
            if (clickTarget != null) {
                ViewUtils.setOnClickListener(AjS648S0100000_40_I1(this, 10), clickTarget)
            }
        }
        ViewUtils.setOnClickListener(AjS638S0100000_16_I1(this, 128), muteButton)
    }

    /**
     * Does nothing while the viewer ability is not active.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if (!getViewerAbility()!!.isActive()) return
        val view = videoView ?: return
        // z is true when the player has no texture or its texture is released; in that case the
        // new surface is attached to the player.
        val z: Boolean = (getPlayer().surfaceTexture == null || VideoPlayer7.isSurfaceReleased(getPlayer().surfaceTexture))
        if (!z) {
            val surfaceTexture = getPlayer().surfaceTexture
            if (surfaceTexture != null) {
                // If the player still holds a live texture that differs from the view's, the
                // TextureView is switched to the player's texture, so playback keeps its existing
                // surface.
                if (surfaceTexture != view.getVideoView().getSurfaceTexture()) {
                    textureView?.setSurfaceTexture(surfaceTexture)
                }
            }
        } else {
            VideoPlayer7.attachSurface(getPlayer(), Surface(surface))
            getPlayer().surfaceTexture = surface
        }
        // Refreshes only for the current page, the same check used at the end of onBind.
        if ((elementParams?.data as CarouselVideoItem).index == getCarouselAbility()!!.getCurrentPosition()) {
            refreshPlaybackState()
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Under the TextureView contract, returning true lets the view release the texture and false
     * keeps it. Here true is returned when the view is missing or the player has no live texture,
     * and false while the player still holds an unreleased one.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        val view = videoView ?: return true
        ViewUtils.updateVisibility(view.getVideoView(), 0)
        // Playback UI is reset only while the view's texture is still available and not released.
        if (view.getVideoView().isAvailable && !VideoPlayer7.isSurfaceReleased(view.getVideoView().getSurfaceTexture())) {
            view.resetPlayback()
        }
        val z: Boolean
        if (getPlayer().surfaceTexture != null) {
            if (!VideoPlayer7.isSurfaceReleased(getPlayer().surfaceTexture)) {
                z = false
            } else {
                z = true
            }
        } else {
            z = true
        }
        return z
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onBuffering(z: Boolean) {
    }

    override fun onBufferedPercent(playbackTag: String?, bufferedPercent: Long, seekTarget: Int) {
    }

    override fun onPlayerDetached() {
    }

    override fun onPlayerAttached() {
    }

    override fun onPlayProgressChange(playProgressMs: Float) {
    }

    override fun onPlayStart(playbackTag: String?) {
    }

    /**
     * On resume the mute button is shown (0 is View.VISIBLE) with the current mute icon. Header
     * picture-in-picture is enabled only if the player is actually playing, and a play event is
     * logged.
     */
    override fun onResumePlay(playbackTag: String?) {
        ViewUtils.setVisibility(muteButton, 0)
        updateMuteIcon(getPlayer().isMute())
        if (getPlayer().isPlaying()) {
            getPipAbility().setPipVisibility(PipScene.HEADER_VIDEO, true)
        }
        reportPlayEvent()
    }

    /**
     * Pause and completion are handled the same way: play icon, button hidden (8 is View.GONE), a
     * pause event, and header picture-in-picture hidden.
     */
    override fun onPausePlay(playbackTag: String?) {
        muteButton!!.setIconRes(R.raw.icon_play_fill)
        ViewUtils.setVisibility(muteButton, 8)
        reportPauseEvent()
        getPipAbility().setPipVisibility(PipScene.HEADER_VIDEO, false)
    }

    override fun onPreparePlay(playbackTag: String?) {
    }

    override fun onPlayPause(playbackTag: String?) {
    }

    /**
     * Tracking records completion as a pause event.
     */
    override fun onPlayCompleted(playbackTag: String?) {
        muteButton!!.setIconRes(R.raw.icon_play_fill)
        ViewUtils.setVisibility(muteButton, 8)
        reportPauseEvent()
        getPipAbility().setPipVisibility(PipScene.HEADER_VIDEO, false)
    }

    /**
     * Shows the crossed-speaker icon when muted and the speaker icon otherwise; throws if the mute
     * button was not found in onViewCreated.
     */
    override fun updateMuteIcon(muted: Boolean) {
        muteButton!!.setIconRes(
            if (muted) R.raw.icon_speaker_x_mark_fill_ltr
            else R.raw.icon_speaker_2_fill_ltr
        )
    }

    /**
     * Returns early when the item has no video; otherwise it does the same UI and
     * picture-in-picture work as onResumePlay and logs a play event.
     */
    override fun onVideoPrepared() {
        val vo = (elementParams?.data as CarouselVideoItem).video ?: return
        vo.toAweme()
        if (getPlayer().isPlaying()) {
            getPipAbility().setPipVisibility(PipScene.HEADER_VIDEO, true)
        }
        muteButton!!.setIconRes(
            if (getPlayer().isMute()) R.raw.icon_speaker_x_mark_fill_ltr
            else R.raw.icon_speaker_2_fill_ltr
        )
        ViewUtils.setVisibility(muteButton, 0)
        updateMuteIcon(getPlayer().isMute())
        reportPlayEvent()
    }

    override fun onHidden() {
    }
}
