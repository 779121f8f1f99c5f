/*
 * Drives live-photo slides inside a photo feed cell. It listens for slide page changes and preload
 * calls, takes the LivePhotoPresenter of a slide, binds it to one VideoPlayer built from the host
 * fragment, and plays it when the auto-play checks pass. State is shared across callbacks:
 * presenter holds the selected slide's presenter, mediaSession is the single player given to both
 * selected and preloaded presenters, and pendingFirstShow and isResumed gate the first show and
 * auto-play. Pause releases the player and presenter, and destroy removes the slide listeners. The
 * component also registers itself as the host's detail navigation protocol until its lifecycle is
 * destroyed.
 */
package com.ss.android.ugc.aweme.livephoto.component

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.Ability
import app.ui.AbilityLazyFactory
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AssemEventBinder
import app.ui.AssemScopes
import app.ui.AutoDismissTask
import app.ui.AwemeAdUtils
import app.ui.AwemeCountChecker
import app.ui.AwemeCountUtils
import app.ui.ConfigurationFactory
import app.ui.DismissTaskInit
import app.ui.DispatchAbilityInit
import app.ui.FeatureFlags
import app.ui.FragmentAdapterFactory
import app.ui.FragmentFinder
import app.ui.LazyImpl
import app.ui.ListUtils
import app.ui.LiveShowEvent
import app.ui.LivePhotoPageSelectHandler
import app.ui.LivePhotoPlayTracker
import app.ui.LivePhotoPresenter
import app.ui.LivePhotoRemoteConfig
import app.ui.Logger
import app.ui.PhotoDetailAction
import app.ui.PhotoDetailEvent
import app.ui.PhotoModeAbilityGetter
import app.ui.PhotoPageChangeListener
import app.ui.PhotoPreloadListener
import app.ui.PhotoPrepareAction
import app.ui.PhotoPrepareEvent
import app.ui.PhotoSlideAction
import app.ui.PhotoSlideEvent
import app.ui.PhotoSlidesCallback
import app.ui.PhotoViewModelFactory
import app.ui.PlayAidAction
import app.ui.PlayDelayConfig
import app.ui.PlayPauseAction
import app.ui.PlayPauseEvent
import app.ui.PlayResumeAction
import app.ui.PlayResumeEvent
import app.ui.PlayStartEvent
import app.ui.PlayTrackerInit
import app.ui.PlayViewModelFactory
import app.ui.PlayerAbilityInit
import app.ui.PostModeState
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SlidesAbilityInit
import app.ui.SlidesCallbackInit
import app.ui.SwipeDirection
import app.ui.VideoPlayer
import app.ui.VideoViewModelFactory
import app.ui.ViewModelLazyFactory
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ability.IPhotoLiveAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselInfoStruct
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2
import com.ss.android.ugc.aweme.ui.feed.protocol.PhotoDetailNavigationProtocol
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility

class PhotoFeedLivePhotoComponent : BaseCellContentComponent<VideoItemParams>(), PhotoPageChangeListener,
    PhotoPreloadListener, PhotoDetailNavigationProtocol, IPhotoLiveAbility, AbilityProvider, ScopeProvider {

    /**
     * Cache used by getPlayTimer when featureFlag is not negative. A null value is checked again
     * on each call, so the tracker can still appear later if the delay config becomes positive.
     */
    @JvmField
    var playTimerInstance: LivePhotoPlayTracker? = null

    /**
     * Cache used by getLivePhotoPlayer when featureFlag is not negative. It stays null, and is
     * re-checked on each call, while remote auto-play is off.
     */
    @JvmField
    var livePhotoPlayerInstance: AutoDismissTask? = null

    /**
     * Presenter of the slide selected most recently. onPageSelected replaces it, and unBind drops
     * it without calling release.
     */
    @JvmField
    var presenter: LivePhotoPresenter? = null

    @JvmField
    var isResumed: Boolean = false

    /**
     * Set in onPageCreate and consumed by the next onPageScrollStart, so only the first scroll
     * after a page is created reports a first show.
     */
    @JvmField
    var pendingFirstShow: Boolean = false

    /**
     * Created on the first select or preload that needs it. It is released and cleared on pause
     * and destroy, so the next bind creates a fresh player.
     */
    @JvmField
    var mediaSession: VideoPlayer? = null

    /**
     * Read once at construction; a negative value sends both getters to the fallback lazies for
     * the component's whole life.
     */
    @JvmField
    val featureFlag: Int = FeatureFlags.value

    @JvmField
    val playViewModelLazy = ViewModelLazyFactory.create(this, VideoPlayViewModel::class, PlayViewModelFactory.INSTANCE)

    @JvmField
    val photoViewModelLazy = ViewModelLazyFactory.create(this, PhotoViewModelV2::class, PhotoViewModelFactory.INSTANCE)

    @JvmField
    val videoViewModelLazy = ViewModelLazyFactory.create(this, VideoViewModel::class, VideoViewModelFactory.INSTANCE)

    @JvmField
    val slidesAbility = AbilityLazyFactory.of(SlidesAbilityInit(this))

    @JvmField
    val dispatchAbility = AbilityLazyFactory.of(DispatchAbilityInit(this))

    @JvmField
    val playerComponentAbility = AbilityLazyFactory.of(PlayerAbilityInit(this))

    @JvmField
    val photoModeAbility = AbilityLazyFactory.of(PhotoModeAbilityGetter(this))

    // With a negative flag the tracker and the dismiss task come from these lazies instead of the cached fields
    @JvmField
    val fallbackPlayTimer = if (featureFlag < 0) LazyImpl.of(PlayTrackerInit()) else null

    @JvmField
    val fallbackPlayer = if (featureFlag < 0) LazyImpl.of(DismissTaskInit()) else null

    @JvmField
    val slidesCallback = LazyImpl.of(SlidesCallbackInit(this))

    /**
     * With a non-negative flag, an AutoDismissTask is created only when remote auto-play is true.
     * For example, with auto-play false every call returns null and nothing is cached.
     */
    fun getLivePhotoPlayer(): AutoDismissTask? {
        if (featureFlag < 0) {
            return fallbackPlayer!!.value as AutoDismissTask?
        }
        var instance = livePhotoPlayerInstance
        if (instance == null) {
            if (LivePhotoRemoteConfig.isEnableLivePhotoAutoPlay.value as Boolean) {
                instance = AutoDismissTask()
            } else {
                instance = null
            }
            livePhotoPlayerInstance = instance
        }
        return instance
    }

    val photoViewModel: PhotoViewModelV2
        get() = photoViewModelLazy.value as PhotoViewModelV2

    override fun onPageCreate() {
        Logger.debug("LivePhotoFeedComponent", null) { "onPageCreate" }
        // Consumed by onPageScrollStart, which passes it to the presenter and then clears it.
        pendingFirstShow = true
    }

    override fun onPageDestroy() {
        (dispatchAbility.value as IPhotoSlidesEventDispatchAbility?)?.removeListener(this)
        (dispatchAbility.value as IPhotoSlidesEventDispatchAbility?)?.removePhotoListener(this)
        // The player is released after the listeners are removed, so later slide events cannot
        // reach a released player through this component.
        mediaSession?.release()
        mediaSession = null
    }

    override fun onPagePause() {
        Logger.debug("LivePhotoFeedComponent", null) { "onPagePause" }
        isResumed = false
        // The dismiss task is reset in this order: clear the dismissed flag, drop any pending
        // dismiss runnable, then start again.
        val player = getLivePhotoPlayer()
        if (player != null) {
            player.dismissed = false
            player.handler.removeCallbacks(player.dismissRunnable)
            player.start()
        }
        val timer = getPlayTimer()
        timer?.stop()
        // The presenter is released and then unbound with nulls after the player is released. The
        // presenter field itself is kept, so a later select compares against it.
        presenter?.release()
        mediaSession?.release()
        mediaSession = null
        presenter?.bindPlayer(null, null)
    }

    override fun onParentSet() {
        super.onParentSet()
        // Registration lets the ability lookup find this component through provideAbility.
        AbilityLocator.registerAbility(this)
    }

    override fun unBind() {
        presenter = null
    }

    /**
     * The checks run in order and the first failing one returns false. Ad checks apply only in ad
     * mode when the aweme count is above 1: the item must be ad traffic, have a raw ad, and have
     * carousel info that enables auto-play. For example, in ad mode with a count of 1 the ad
     * checks are skipped, and the result depends only on isLocked.
     */
    fun canAutoPlayLivePhoto(): Boolean {
        if (!isResumed) {
            return false
        }
        if (photoViewModel.hasNoPlayer()) {
            return false
        }
        if ((photoViewModel.state as PostModeState).isAdMode) {
            if (AwemeCountChecker.count((boundItem?.data as VideoItemParams).aweme) > 1) {
                if (!(boundItem?.data as VideoItemParams).aweme.isAdTraffic()) {
                    return false
                }
                val ad: AwemeRawAd = AwemeAdUtils.getRawAd((boundItem?.data as VideoItemParams).aweme)
                    ?: return false
                val photoCarouselInfo: PhotoCarouselInfoStruct? = ad.photoCarouselInfo
                if (photoCarouselInfo == null || !photoCarouselInfo.enableLivePhotoAutoPlay()) {
                    return false
                }
            }
        }
        return !(photoViewModel.state as PostModeState).isLocked
    }

    /**
     * With a non-negative flag, a tracker exists only when the play delay is above 0. With a delay
     * of 0 it returns null, and every timer call on it is skipped.
     */
    fun getPlayTimer(): LivePhotoPlayTracker? {
        if (featureFlag < 0) {
            return fallbackPlayTimer!!.value as LivePhotoPlayTracker?
        }
        var instance = playTimerInstance
        if (instance == null) {
            if (PlayDelayConfig.getDelay() > 0L) {
                instance = LivePhotoPlayTracker(false)
            } else {
                instance = null
            }
            playTimerInstance = instance
        }
        return instance
    }

    override fun onPageScrollStart(preSelectPos: Int) {
        Logger.verbose("LivePhotoFeedComponent", null) { "onPageScrollStart" }
        // The presenter's pause state follows the feed player manager, and a missing ability or
        // manager counts as not paused.
        presenter?.setPaused((playerComponentAbility.value as IPlayerComponentAbility?)?.playerManager?.isPaused == true)
        presenter?.setFirstShow(pendingFirstShow)
        // Cleared after being passed on, so later scrolls report false.
        pendingFirstShow = false
    }

    override fun onPageScrollEnd(curPosition: Int) {
        Logger.verbose("LivePhotoFeedComponent", null) { "onPageScrollEnd $curPosition" }
        getLivePhotoPlayer()?.start()
        // When scroll start has already run, this passes false, because pendingFirstShow was
        // cleared there.
        presenter?.onPageScrollEnd(pendingFirstShow)
    }

    override fun onBind(params: VideoItemParams) {
        Logger.debug("LivePhotoFeedComponent", null) { "onBind" }
        val timer = getPlayTimer()
        // The tracker is reset to the newly bound item's aid and event type before any slide is
        // selected.
        timer?.reset(params.aweme.aid, params.mEventType)
        val player = getLivePhotoPlayer()
        if (player != null) {
            player.handler.removeCallbacks(player.dismissRunnable)
            player.dismissed = false
            player.start()
        }
    }

    override fun onPageSelected(curPosition: Int) {
        // Items without a live photo change nothing, including the stored presenter.
        if (!AwemeCountUtils.hasLivePhoto((boundItem?.data as VideoItemParams).aweme)) {
            return
        }
        val slide = (slidesAbility.value as IPhotoSlidesAbility?)?.getSlide(curPosition)
        val selectedPresenter = slide as? LivePhotoPresenter
        Logger.debug("LivePhotoFeedComponent", null) { "onPageSelected $curPosition $selectedPresenter" }
        // The old presenter is released only when a different slide is selected, so reselecting
        // the same one keeps its state.
        if (presenter != selectedPresenter) {
            presenter?.release()
        }
        if (selectedPresenter != null) {
            val aweme: Aweme? = (boundItem?.data as VideoItemParams).aweme
            val aid = aweme?.aid ?: ""
            // Binding is skipped when the presenter already shows this position of this item. A
            // null aweme compares with an empty aid.
            if (!selectedPresenter.isSameSlide(curPosition, aid)) {
                val fragment: Fragment = FragmentFinder.findFragment(this)
                if (mediaSession == null) {
                    mediaSession = FragmentAdapterFactory.create(fragment)
                }
                selectedPresenter.bindPlayer(mediaSession, slidesCallback.value as PhotoSlidesCallback)
            }
            selectedPresenter.setPaused((playerComponentAbility.value as IPlayerComponentAbility?)?.playerManager?.isPaused == true)
        }
        // A presenter that is not allowed to auto-play is still bound and stored below, just not
        // played.
        if (canAutoPlayLivePhoto()) {
            getLivePhotoPlayer()?.onPageSelected(curPosition)
            getPlayTimer()?.onPositionChanged(curPosition)
            selectedPresenter?.play()
        }
        // This becomes null when the selected slide is not a live-photo presenter.
        presenter = selectedPresenter
    }

    override fun onViewCreated(view: View) {
        // Play start, pause and resume events are handled on the main-thread scope. The slide,
        // detail and prepare events below are bound with no scope.
        AssemEventBinder.bind(this, playViewModelLazy.value as AssemViewModel, PlayStartEvent.KEY, AssemScopes.mainThread(), PlayResumeAction(), 4)
        AssemEventBinder.bind(this, playViewModelLazy.value as AssemViewModel, PlayPauseEvent.KEY, AssemScopes.mainThread(), PlayPauseAction(), 4)
        AssemEventBinder.bind(this, playViewModelLazy.value as AssemViewModel, PlayResumeEvent.KEY, AssemScopes.mainThread(), PlayAidAction(), 4)
        AssemEventBinder.bind(this, videoViewModelLazy.value as AssemViewModel, LiveShowEvent.KEY, null, LivePhotoPageSelectHandler(), 6)
        AssemEventBinder.bind(this, photoViewModel, PhotoSlideEvent.KEY, null, PhotoSlideAction(), 6)
        AssemEventBinder.bind(this, photoViewModel, PhotoDetailEvent.KEY, null, PhotoDetailAction(), 6)
        AssemEventBinder.bind(this, photoViewModel, PhotoPrepareEvent.KEY, null, PhotoPrepareAction(), 6)
        (dispatchAbility.value as IPhotoSlidesEventDispatchAbility?)?.addListener(this)
        val host = AbilityLocator.findHost(this)
        // host is captured so that the destroy observer below unregisters from the same host it
        // registered with.
        ConfigurationFactory.register(host, PhotoDetailNavigationProtocol::class.java, ListUtils.toList(this))
        val lifecycle: Lifecycle? = (this as LifecycleOwner).lifecycle
        // Unregisters the protocol when the owner is destroyed
        lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ConfigurationFactory.unregister(host, PhotoDetailNavigationProtocol::class.java, this@PhotoFeedLivePhotoComponent)
                }
            }
        })
    }

    override fun onPageSelectedAgain(currentAdapterPos: Int) {
        // Selection is replayed only for a live-photo page when no presenter is held (for example
        // after unBind), and only if the position still matches the slides' current position.
        if (AwemeCountUtils.isLivePhotoPage(currentAdapterPos, (boundItem?.data as VideoItemParams).aweme)
            && presenter == null) {
            val slides = slidesAbility.value as IPhotoSlidesAbility?
            if (slides != null && currentAdapterPos == slides.getCurrentPosition()) {
                onPageSelected(currentAdapterPos)
            }
        }
    }

    override fun canBind(params: VideoItemParams): Boolean {
        return AwemeCountUtils.hasLivePhoto(params.aweme)
    }

    override fun onPreloadSlide(curPosition: Int, slide: Any?, preloadType: String?) {
        // Preloaded presenters share mediaSession with the selected one, so binding here also
        // creates that player if it is missing.
        val preloadPresenter = slide as? LivePhotoPresenter
        Logger.debug("LivePhotoFeedComponent", null) { "onPreloadSlide $curPosition $preloadType $preloadPresenter" }
        if (preloadPresenter != null) {
            val fragment: Fragment = FragmentFinder.findFragment(this)
            if (mediaSession == null) {
                mediaSession = FragmentAdapterFactory.create(fragment)
            }
            preloadPresenter.bindPlayer(mediaSession, slidesCallback.value as PhotoSlidesCallback)
            preloadPresenter.preload()
        }
    }

    /**
     * No content binding is needed here; slides are handled through the page and preload
     * callbacks.
     */
    override fun bindContent() {}

    override fun onUnbindCell() {}

    override fun onPageVisibility(curPosition: Int, isVisible: Boolean) {}

    override fun checkParentScope() {
        // Requires a VideoCellScope parent, the same scope that parentScopes lists.
        ScopeChecker.check(this, VideoCellScope::class.java)
    }

    override val parentScopes: List<Class<*>>
        get() = ArrayList<Class<*>>().apply { add(VideoCellScope::class.java) }

    override fun onSwipe(swipeDirection: SwipeDirection) {}

    override fun onSlidesIdle() {}

    /**
     * The component returns itself as the ability instead of a separate object.
     */
    override fun provideAbility(abilityScope: String): Ability? {
        // Only the ability key with this hash is served by this component
        if (abilityScope.hashCode() != -2138790675) {
            return null
        }
        return this
    }
}
