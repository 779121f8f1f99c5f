/*
 * Hosts one media video feed item inside a reusable cell container. It binds an Aweme to a root
 * cell component and to an optional feed player view, and passes player callbacks on to
 * PlayListenerDispatch. Data flows from bindAweme or bindAwemeAndRefresh, through the subclass's
 * buildVideoItemParams, into bindCell. bindCell feeds both the root component and the container's
 * bindItem. Lifecycle calls such as activation, scrolling, unbind and destroy only reach the
 * component after createCellComponent has stored it, and they only reach the player through
 * getFeedPlayerView. The base class returns null there, so every player step is skipped unless a
 * subclass overrides it.
 */
package com.ss.android.ugc.aweme.feed.dm

import X.AbilityHost
import X.ActualReceiver
import X.AdAbility
import X.AdBinder
import X.AdCellCreator
import X.AdCellFactory
import X.AnimatorConfig
import X.AwemeCellHolder
import X.AwemeHolder
import X.BannerContext
import X.CardListener
import X.CardModel
import X.CellChangeListener
import X.CellEventSink
import X.CellHost
import X.CellPayload
import X.CellPositionUtils
import X.CellTouchListener
import X.ContainerUtils
import X.FeatureFlags
import X.FeedConfig
import X.FirstFrameInfo
import X.FragmentHolder
import X.FrameUpdateTracker
import X.HostActivity
import X.ItemHolder
import X.LazyFactory
import X.LazyValue
import X.LifecycleBinder
import X.LifecycleState2
import X.MaskInfo
import X.PageInfo2
import X.PanelCallback
import X.PlayError
import X.PlayListenerDispatch
import X.PlayerPair
import X.PlayerSession
import X.PlayerStatus
import X.ProgressListener
import X.ReusedBuilder
import X.SeekListener
import X.SurfaceFlag
import X.SurfaceTextureState
import X.VideoBitrate
import X.VideoCallback
import X.VideoEvent
import X.VideoState
import X.VideoSurfaceHost
import X.ViewHolder2

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.ext_power_list.AssemReusedContainer
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView
import com.ss.android.ugc.aweme.feed.collection.common.component.SimpleRootCellComponent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.CellConfigurationProtocol
import com.ss.android.ugc.feed.platform.cell.component.playerview.FeedSurfaceViewHolderAbility

import org.json.JSONObject

/**
 * Subclasses must implement buildVideoItemParams and buildCellConfigurations, and should override
 * getFeedPlayerView. With the base null player view, visibility, surface, mute and attachment
 * queries all fall back to no-ops or false. R is the reused builder type and ITEM is the item type
 * passed to bindItem by bindCell.
 */
abstract class BaseMediaFeedViewHolder<R : ReusedBuilder<R, ITEM>, ITEM : ViewHolder2>(
    y: FragmentHolder,
    v: ItemHolder<R, ITEM>
) : AssemReusedContainer<R, ITEM>(v), AwemeCellHolder, CellHost<R, ITEM>, ViewModelStoreOwner {
    // Negative values switch the view model store and the cell to lazy initialization
    @JvmField
    val featureFlag: Int = FeatureFlags.lazyInitMode

    /**
     * Used only when featureFlag is zero or positive. It is filled on the first read of
     * viewModelStore and returned on every later read, so the holder keeps a single store.
     */
    @JvmField
    var cachedViewModelStore: ViewModelStore? = null
    /**
     * Used only when featureFlag is zero or positive. It is filled on the first read of cell,
     * which normally happens in createCellComponent, and reused afterwards.
     */
    @JvmField
    var cachedCell: AdBinder? = null
    /**
     * This is non-null exactly when featureFlag is negative. The viewModelStore getter relies on
     * that pairing with its non-null assertion.
     */
    @JvmField
    val lazyViewModelStore: LazyValue? = if (featureFlag < 0) LazyFactory.create { ViewModelStore() } else null
    /**
     * Either path yields one store per holder. The cell factory builds its ViewModelProvider on
     * this holder, so the cell's view models live in this store.
     */
    final override val viewModelStore: ViewModelStore
        get()= if (featureFlag < 0) lazyViewModelStore!!.value as ViewModelStore else (cachedViewModelStore ?: ViewModelStore().also { cachedViewModelStore = it })

    /**
     * Wraps this holder so that player events received by the wrapper are routed back through
     * PlayListenerDispatch with this holder as the target.
     */
    final override fun getWrapperedListener(): OnUIPlayListener {
        return PlayListenerDispatch.wrap(this)
    }

    /**
     * Returns null for every key, whether or not create is set.
     */
    final override fun findViewByKey(key: String?, create: Boolean): View? = null
    final override fun getAweme(): Aweme? = aweme
    /**
     * Falls back to 0 while no Aweme has been bound.
     */
    override fun getAwemeType(): Int = aweme?.getAwemeType() ?: 0
    final override fun getActivity(): HostActivity? = hostActivity
    final override fun getContentType(): Int = 1


    /**
     * Present only when featureFlag is negative. The block reads viewParams, which is assigned
     * later in the constructor. The block must therefore not run until construction has finished,
     * meaning on the first read of cell.
     */
    @JvmField
    val lazyCell: LazyValue? = if (featureFlag < 0) LazyFactory.create {
        BannerContext().run {
            cellKey = "cell_dm_media_video"
            cellKeyTrack = ""
            cellFactory = AdCellFactory.create(ViewModelProvider(this@BaseMediaFeedViewHolder), this@BaseMediaFeedViewHolder, AdCellCreator.DEFAULT)
            cellHost = viewParams
            adContext = viewParams.cellContext
            AdBinder(this)
        }
    } else null
    /**
     * The lazy path and the eager path build the same BannerContext with the same key, factory and
     * host. A change to one path must be copied to the other, or the two flag modes will produce
     * different cells.
     */
    val cell: AdBinder get()= if (featureFlag < 0) lazyCell!!.value as AdBinder else (cachedCell ?: BannerContext().run {
        cellKey = "cell_dm_media_video"
        cellKeyTrack = ""
        cellFactory = AdCellFactory.create(ViewModelProvider(this@BaseMediaFeedViewHolder), this@BaseMediaFeedViewHolder, AdCellCreator.DEFAULT)
        cellHost = viewParams
        adContext = viewParams.cellContext
        AdBinder(this)
    }.also { cachedCell = it })



    /**
     * This is the fragment holder from the constructor. The cell's host and ad context both come
     * from it.
     */
    @JvmField
    val viewParams: FragmentHolder = y
    /**
     * Read once at construction. It stays null if the fragment had no activity then, and it is not
     * refreshed afterwards.
     */
    @JvmField
    val hostActivity: HostActivity? = y.fragment.activity
    @JvmField
    val itemView: View = y.itemView
    @JvmField
    val hostFragment: Fragment = y.fragment
    /**
     * Written by setAweme, bindAweme and bindAwemeAndRefresh. unBind does not clear it, so the
     * last bound item stays readable after unbinding.
     */
    @JvmField
    var aweme: Aweme? = null
    /**
     * Null when the fragment holder has no ability container. It is then passed as null to
     * buildCellConfigurations.
     */
    @JvmField
    val abilityHost: AbilityHost? = y.abilityContainer?.let { ContainerUtils.toAbilityHost(it) }
    /**
     * Refers to the same fragment as hostFragment. getLifecycleOwner returns this one and
     * getHostFragment returns the other.
     */
    @JvmField
    val ownerFragment: Fragment = y.fragment

    /**
     * Updated by bindAwemeAtIndex, bindAweme and onCellActivated. bindAwemeAndRefresh reuses
     * whatever value is stored.
     */
    @JvmField
    var position: Int = 0
    /**
     * Null until createCellComponent runs. Every forwarding call uses a safe call, so bind,
     * activation and destroy events before that point are silently skipped.
     */
    @JvmField
    var rootCellComponent: SimpleRootCellComponent? = null

    /**
     * Mirrors the last activation call. onPageScrolled uses it to push the active state to the
     * player view.
     */
    @JvmField
    var isActive: Boolean = false
    /**
     * Null means the cell has been neither activated nor deactivated, and canAutoPlay treats that
     * as allowed. It becomes true or false on the first onCellActivated or onCellDeactivated.
     */
    @JvmField
    var activeState: Boolean? = null

    /**
     * The result is cast unchecked to ITEM in both bind methods, so it must be an ITEM instance.
     * Because of type erasure, a mismatch shows up later, where the item is used, not at the cast.
     */
    abstract fun buildVideoItemParams(aweme: Aweme, isIMDepend: Boolean): VideoItemParams
    /**
     * A null argument returns early, keeping the previous Aweme and skipping the player host
     * rebind.
     */
    final override fun setAweme(aweme: Aweme?) {
        this.aweme = aweme ?: return
        getFeedPlayerView()?.bindHost(this)
    }

    /**
     * Assems are released first, then the root component is unbound, and finally the player view's
     * surface holder is released.
     */
    final override fun unBind() {
        releaseAssems()
        rootCellComponent?.onUnbind()
        updateSurfaceHolder(false)
    }

    /**
     * The holder itself serves as the player host.
     */
    final override fun asPlayerHost(): CardModel = this

    final override fun onAwemeDeleted(aweme: Aweme?) {

    }

    final override fun onTrackEvent(i: Int, s: String?, s1: String?) {

    }

    /**
     * Binds abilities with an empty callback before attaching the view with this holder as the
     * host.
     */
    final override fun bindView(view: View?) {
        LifecycleBinder.bindAbilities(this) { }
        attachView(view, this)
    }

    final override fun onLoopPlay(aid: String?, loopCnt: Int) {
        PlayListenerDispatch.onLoopPlay(this, aid, loopCnt)
    }

    /**
     * Reading cell here creates it on first use. The configuration list is supplied through a
     * lambda, so buildCellConfigurations runs when the component asks for it, not here. Calling
     * this again replaces the stored component.
     */
    final override fun createCellComponent(): ReusedUIAssem<*> {
        return SimpleRootCellComponent(cell) { buildCellConfigurations(abilityHost) }.also {
            rootCellComponent = it
        }
    }

    final override fun getLifecycleOwner(): LifecycleOwner = ownerFragment

    final override fun getRootView(): View? = null
    /**
     * A null Aweme returns before position is touched, so position and the bound item stay
     * unchanged.
     */
    final override fun bindAwemeAtIndex(position: Int, aweme: Aweme?) {
        if (aweme == null) return
        this.position = position
        bindAwemeAndRefresh(aweme)
    }
    @Suppress("UNCHECKED_CAST")
    override fun bindAwemeAndRefresh(aweme: Aweme?) {
        if (aweme == null) return
        this.aweme = aweme
        getFeedPlayerView()?.bindHost(this)
        bindCell(position, buildVideoItemParams(aweme, false) as ITEM)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun bindAweme(position: Int, aweme: Aweme?) {
        if (aweme == null) return
        this.aweme = aweme
        this.position = position
        bindCell(position, buildVideoItemParams(aweme, false) as ITEM)
        rootCellComponent?.refresh()
    }

    /**
     * The root component receives the Aweme field, not data. Callers must therefore set aweme
     * before calling this, as both bind methods do.
     */
    final override fun bindCell(position: Int, data: ITEM) {
        rootCellComponent?.onBind(position, aweme)
        bindItem(position, data, null)
    }

    override fun getFeedPlayerView(): BaseFeedPlayerView? = null

    /**
     * Returns false only when a player view is attached and activeState is false. For example,
     * with no player view, or an attached one with activeState null, the result is true. After
     * onCellDeactivated with the player attached, the result is false.
     */
    final override fun canAutoPlay(): Boolean {
        val playerView = getFeedPlayerView()
        if (playerView != null && playerView.isPlayerAttached() && activeState != null) {
            return getFeedPlayerView()!!.isPlayerAttached() && activeState == true
        }
        return true
    }

    /**
     * Player callbacks below hand this holder and their arguments to PlayListenerDispatch, which
     * decides what to do with them.
     */
    override fun onPlayFailed(pk: PlayError?) {
        PlayListenerDispatch.onPlayFailed(this, pk)
    }

    /**
     * Null when there is no video view, or when its parent is not a ViewGroup.
     */
    final override fun getVideoParentView(): ViewGroup? = getVideoView()?.parent as? ViewGroup

    override fun onRenderFirstFrame(firstFrameInfo: FirstFrameInfo?) {
        PlayListenerDispatch.onRenderFirstFrame(this, firstFrameInfo)
    }


    /**
     * Sets both activation flags, so canAutoPlay will allow play. It then records the position,
     * shows the video and tells the root component, in that order.
     */
    override fun onCellActivated(position: Int) {
        isActive = true
        activeState = true
        this.position = position
        setVideoVisible(true)
        rootCellComponent?.onActive(position, aweme)
    }

    /**
     * Does nothing without an attached player view. Hiding also resets the surface; for example,
     * false leads to setActive(false) followed by resetSurface().
     */
    override fun setVideoVisible(visible: Boolean) {
        val card = getFeedPlayerView() ?: return
        if (!card.isPlayerAttached()) return
        card.setActive(visible)
        if (!visible) card.resetSurface()
    }

    /**
     * Clearing activeState to false makes canAutoPlay return false while a player is attached.
     */
    final override fun onCellDeactivated(reset: Boolean) {
        isActive = false
        activeState = false
        setVideoVisible(false)
        rootCellComponent?.onInactive()
    }

    /**
     * The argument is ignored, and status 2 is always sent through updateCellStatus.
     */
    final override fun setStatusSelected(z: Boolean) {
        updateCellStatus(2)
    }

    /**
     * The status argument is ignored; the component always receives CellPositionUtils.toStatus(1).
     */
    final override fun updateCellVisibility(status: Int) {
        rootCellComponent?.onVisibilityStatus(CellPositionUtils.toStatus(1))
    }

    /**
     * An attached player view is made to match isActive. When the cell is inactive, hiding waits
     * for the surface to be ready and then resets it. A VideoEvent with code 0 is posted unless
     * FeedConfig.skipShowEvent is set. The surface is then detached on every call, whether the
     * cell is active or not.
     */
    override fun onPageScrolled(position: Int, positionOffset: Int) {
        getFeedPlayerView()?.run {
            if (isPlayerAttached()) {
                setActive(this@BaseMediaFeedViewHolder.isActive)
                if (!this@BaseMediaFeedViewHolder.isActive) {
                    whenSurfaceReady {
                        setVideoVisible(this@BaseMediaFeedViewHolder.isActive)
                    }
                }
            }
        }
        if (!FeedConfig.skipShowEvent) {
            viewParams.eventDispatcher.post(VideoEvent(0, aweme))
        }
        // The player view is used through its FeedSurfaceViewHolderAbility type for the detach
        // step.
        val ability: FeedSurfaceViewHolderAbility? = getFeedPlayerView()
        ability?.detachSurface()
    }

    /**
     * Null when there is no player view.
     */
    override fun getVideoView(): View? = getFeedPlayerView()?.videoView


    /**
     * Pauses the player view's page. The root component is not notified.
     */
    final override fun onPageHidden() {
        getFeedPlayerView()?.onPagePause()
    }

    /**
     * The root component is destroyed before the player view.
     */
    override fun onDestroyView() {
        rootCellComponent?.onDestroyView()
        getFeedPlayerView()?.onDestroyView()
    }

    /**
     * Called from the lambda given to SimpleRootCellComponent in createCellComponent. It receives
     * the abilityHost captured at construction, which may be null.
     */
    abstract fun buildCellConfigurations(abilityHost: AbilityHost?): List<CellConfigurationProtocol<BannerContext, BaseCellContentComponent<out ActualReceiver>>>

    /**
     * True acquires the player view's surface holder and false releases it. unBind always passes
     * false.
     */
    final override fun updateSurfaceHolder(init: Boolean) {
        if (init) {
            getFeedPlayerView()?.surfaceHolder?.acquire()
        } else {
            getFeedPlayerView()?.surfaceHolder?.release()
        }
    }

    /**
     * The overrides below that have empty bodies or constant returns take no action. Live behavior
     * is limited to binding, activation, scrolling, surfaces, destroy and the PlayListenerDispatch
     * forwards.
     */
    final override fun onScrollEnd() {}
    final override fun onPageSelected(position: Int) {}
    final override fun onPause() {}
    final override fun onResume() {}
    final override fun onBindStart() {}
    final override fun onBindEnd() {}
    final override fun onPayload(payloads: Any?) {}
    final override fun getCoverView(): View? = null
    final override fun setCleanMode(enabled: Boolean) {}
    final override fun onPreloadCanceled() {}
    /**
     * Returns the host derived once at construction, which may be null.
     */
    final override fun getAbilityHost(): AbilityHost? = abilityHost
    final override fun setHostBarColor(hostBarAnimation: Int, colorRes: String?) {}
    final override fun setStatusBarColor(statusBarVisibility: Int, colorRes: String?) {}
    final override fun getHostFragment(): LifecycleOwner = hostFragment
    /**
     * The player callbacks that follow all pass this holder as the first argument to the matching
     * PlayListenerDispatch overload.
     */
    final override fun onPlaying(aid: String?) {
        PlayListenerDispatch.onPlaying(this, aid)
    }
    final override fun onPlaying(aid: String?, session: PlayerSession?) {
        PlayListenerDispatch.onPlaying(this, aid, session)
    }
    final override fun onCompleteLoaded(aid: String?, dataLoader: Boolean) {
        PlayListenerDispatch.onCompleteLoaded(this, aid, dataLoader)
    }
    final override fun onPausePlay(aid: String?, session: PlayerSession?) {
        PlayListenerDispatch.onPausePlay(this, aid, session)
    }
    override fun onResumePlay(aid: String?) {
        PlayListenerDispatch.onResumePlay(this, aid)
    }
    final override fun onResumePlay(aid: String?, session: PlayerSession?) {
        PlayListenerDispatch.onResumePlay(this, aid, session)
    }
    final override fun onStopPlay(aid: String?) {
        PlayListenerDispatch.onStopPlay(this, aid)
    }
    final override fun onActionResult(result: Boolean) {}
    final override fun onFirstShow() {}
    final override fun isAd(): Boolean {
        return false
    }

    final override fun onCrosstalkHappened(aid: String?) {
        PlayListenerDispatch.onCrosstalkHappened(this, aid)
    }

    final override fun onCrosstalkHappened(aid: String?, list: MutableList<Any?>?) {
        PlayListenerDispatch.onCrosstalkHappened(this, aid, list)
    }

    final override fun isMixed(): Boolean = false
    final override fun showLoading(showLoading: Boolean) {

    }

    final override fun isLandscape(): Boolean {
        return false
    }

    final override fun updateParams(paramsString: String?) {}
    final override fun showError(showError: Boolean) {}
    override fun onPlayModeChanged(b: Int, z: Boolean) {

    }
    final override fun isFullscreen(): Boolean {
        return false
    }
    final override fun onAwemePrepared(aweme: Aweme?) {

    }

    final override fun onBindStateChanged(bind: Boolean, isScrolling: Boolean) {}
    final override fun showLoadingDelayed(showByDelay: Boolean, showLoading: Boolean) {}
    /**
     * Returns the same Aweme as getAweme, so it is null before any bind.
     */
    final override fun getCurrentAweme(): Aweme? = getAweme()
    final override fun onViewAttached() {}
    final override fun onGuideShown() {}
    final override fun showLabel(label: String?, show: Boolean) {}
    final override fun findTagView(message: String?): View? = null
    final override fun onCollect() {}
    final override fun onPanelHidden() {}
    final override fun setLikeEnabled(enable: Boolean) {}
    final override fun setInfoEnabled(enable: Boolean) {}
    final override fun onLastHide() {}
    final override fun setCellTouchListener(listener: CellTouchListener?) {}
    /**
     * Null without a player view, even though supportsSurface always reports true.
     */
    final override fun getSurface(): Surface? = getFeedPlayerView()?.surface
    final override fun supportsSurface(): Boolean = true
    final override fun setCardListener(listener: CardListener?) {}
    final override fun onReport() {}
    final override fun setCoverVisibility(visibility: Int) {}
    override fun getCoverImageView(): ImageView? = null
    final override fun setProgressBarEnabled(enable: Boolean) {}
    final override fun getBottomView(): View? = null
    final override fun onUncollect() {}
    final override fun onLoadMore() {}
    final override fun isLongVideo(): Boolean {
        return false
    }

    final override fun onVisible() {}

    final override fun getTouchListener(): View.OnTouchListener? = null

    /**
     * Has no effect when there is no player view.
     */
    final override fun setMuted(silent: Boolean) {
        getFeedPlayerView()?.setMute(silent)
    }

    /**
     * All three player queries here return false when getFeedPlayerView returns null.
     */
    final override fun isPlayerAttached(): Boolean = getFeedPlayerView()?.isPlayerAttached() ?: false

    final override fun isRendering(): Boolean = getFeedPlayerView()?.isRendering() ?: false

    final override fun isSurfaceValid(): Boolean = getFeedPlayerView()?.isSurfaceValid() ?: false

    final override fun onInvisible() {}
    final override fun isScrolling(): Boolean = false
    /**
     * The hideBar value is converted by CellPositionUtils.toStatus before reaching the root
     * component. setStatusSelected also passes through here.
     */
    final override fun updateCellStatus(hideBar: Int) {
        rootCellComponent?.onStatusChanged(CellPositionUtils.toStatus(hideBar))
    }

    /**
     * The position is converted by CellPositionUtils.toPosition. It does not update the position
     * field.
     */
    final override fun updateCellPosition(pos: Int) {
        rootCellComponent?.onPositionChanged(CellPositionUtils.toPosition(pos))
    }

    final override fun onSwipeStart() {}
    final override fun setGestureEnabled(enable: Boolean) {}
    final override fun onAwemeChanged(aweme: Aweme?) {}

    final override fun onPlayPrepare(aid: String?) {
        PlayListenerDispatch.onPlayPrepare(this, aid)
    }

    final override fun onPreparePlay(aid: String?, session: PlayerSession?) {
        PlayListenerDispatch.onPreparePlay(this, aid, session)
    }


    final override fun onPreRenderSessionMissed(aid: String?) {
        PlayListenerDispatch.onPreRenderSessionMissed(this, aid)
    }
    final override fun onRenderFirstFrame(aid: String?, firstFrameInfo: FirstFrameInfo?) {
        PlayListenerDispatch.onRenderFirstFrame(this, aid, firstFrameInfo)
    }



    final override fun onPlayPrepared(aid: String?) {
        PlayListenerDispatch.onPlayPrepared(this, aid)
    }

    /**
     * Open for subclasses. By default it returns the bound Aweme.
     */
    override fun getDisplayAweme(): Aweme? {
        return getAweme()
    }

    override fun onPreparePlay(aid: String?) {
        PlayListenerDispatch.onPreparePlay(this, aid)
    }

    override fun onSpeedChanged(aid: String?, speed: Float) {
        PlayListenerDispatch.onSpeedChanged(this, aid, speed)
    }

    final override fun isPreloaded(): Boolean = false
    final override fun canPlayInFeed(): Boolean = true
    override fun onPreload() {}
    final override fun animateCover(optimize: Boolean, animatorConfig: AnimatorConfig?) {}
    final override fun onFrameAboutToBeRendered(aid: Int, renderPts: Long, videoPts: Long, jsonObject: MutableMap<Any?, Any?>?) {
        PlayListenerDispatch.onFrameAboutToBeRendered(this, aid, renderPts, videoPts, jsonObject)
    }
    /**
     * The surface argument is not consulted. Frames are counted only when SurfaceFlag is enabled
     * and a tracker exists and is tracking; otherwise the update is dropped.
     */
    final override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {
        if (SurfaceFlag.isEnabled()) {
            val tracker = SurfaceTextureState.tracker.value as FrameUpdateTracker?
            if (tracker != null && tracker.isTracking) {
                tracker.onFrameUpdated()
            }
        }
    }
    final override fun isLocked(): Boolean = false


    final override fun onPlayerInternalEvent(sid: String?, msg: Int, data: JSONObject?) {
        PlayListenerDispatch.onPlayerInternalEvent(this, sid, msg, data)
    }

    final override fun isCommentOpen(): Boolean = false
    final override fun onRefresh() {}

    final override fun setBottomMargin(a1: Int) {}
    final override fun onMessage(aid: String?, bid: String?) {}
    final override fun setStartTime(a1: Long?) {}
    /**
     * Returns the item view captured from the fragment holder at construction.
     */
    final override fun getItemView(): View {
        return itemView
    }

    final override fun getPageInfo(key: String?): PageInfo2? = null

    final override fun getCurrentPageInfo(): PageInfo2? = null

    final override fun onVideoSizeReported(videoSize: Long) {

    }

    override fun onPlayCompleted(aid: String?) {
        PlayListenerDispatch.onPlayCompleted(this, aid)
    }

    override fun onPlayCompletedFirstTime(aid: String?) {
        PlayListenerDispatch.onPlayCompletedFirstTime(this, aid)
    }

    final override fun onPlayCompletedFirstTime(aid: String?, session: PlayerSession?) {
        PlayListenerDispatch.onPlayCompletedFirstTime(this, aid, session)
    }

    final override fun onHostCreated() {

    }

    final override fun onBuffering(aid: String?, start: Boolean) {
        PlayListenerDispatch.onBuffering(this, aid, start)
    }

    final override fun onBuffering(aid: String?, start: Boolean, session: PlayerSession?) {
        PlayListenerDispatch.onBuffering(this, aid, start, session)
    }

    final override fun onDecoderBuffering(aid: String?, start: Boolean) {
        PlayListenerDispatch.onDecoderBuffering(this, aid, start)
    }

    final override fun onDecoderBuffering(aid: String?, start: Boolean, session: PlayerSession?) {
        PlayListenerDispatch.onDecoderBuffering(this, aid, start, session)
    }

    override fun onRetryOnError(error: PlayError?) {
        PlayListenerDispatch.onRetryOnError(this, error)
    }

    final override fun onRetryOnError(aid: String?, error: PlayError?) {
        PlayListenerDispatch.onRetryOnError(this, aid, error)
    }

    final override fun onPlayRelease(aid: String?) {
        PlayListenerDispatch.onPlayRelease(this, aid)
    }

    override fun onPlayStop(aid: String?) {
        PlayListenerDispatch.onPlayStop(this, aid)
    }

    final override fun onPlayStop(aid: String?, jsonObject: JSONObject?) {
        PlayListenerDispatch.onPlayStop(this, aid, jsonObject)
    }

    final override fun onPlayStop(aid: String?, jsonObject: JSONObject?, session: PlayerSession?) {
        PlayListenerDispatch.onPlayStop(this, aid, jsonObject, session)
    }

    final override fun onPlayStop(aid: String?, visible: Boolean) {
        PlayListenerDispatch.onPlayStop(this, aid, visible)
    }

    /**
     * The return type allows null, but this always returns false.
     */
    final override fun isPendingReview(): Boolean? {
        return false
    }

    final override fun onViewDetached() {

    }

    final override fun onLoadStats(startTime: Long, endTime: Long, size: Long, duration: Long, retryCount: Int, bitrate: Long, status: Int) {

    }

    final override fun onNetworkStats(stage: Int, code: Int, startTime: Long, endTime: Long, dnsTime: Long, connectTime: Long, totalTime: Long) {

    }

    final override fun setLabel(label: String?) {

    }

    final override fun isPrivate(): Boolean = false
    final override fun onIdentifierChanged(broadcaster: String?, identifier: String?) {}
    final override fun onLongPressed() {

    }

    final override fun onPanelShown() {

    }

    final override fun getPlayerPair(): PlayerPair? {
        return null
    }

    final override fun onDrawerClosed() {

    }

    final override fun onInteract() {

    }

    override fun getAdAbility(): AdAbility? = null
    override fun onAlphaChanged(alpha: Int, block: Boolean) {

    }

    final override fun onViewStateChanged(currentViewState: Int, targetViewState: Int) {

    }

    final override fun isLive(): Boolean = false
    final override fun setExtraPadding(a1: Int) {

    }

    final override fun getOverlayView(): View? {
        return null
    }

    final override fun setAnimatorSupport(animatorSupport: Int) {
    }

    override fun onPausePlay(sid: String?) {
        PlayListenerDispatch.onPausePlay(this, sid)
    }

    final override fun setCellChangeListener(listener: CellChangeListener?) {

    }

    /**
     * Always reports INITIALIZED, whatever the fragment's real lifecycle state is.
     */
    final override fun getLifecycleState(): LifecycleState2 {
        return LifecycleState2.INITIALIZED
    }

    final override fun setEventSink(ec: CellEventSink?) {

    }

    final override fun setCoverShown(showCover: Boolean) {

    }

    final override fun onTabEvent(a1: Int, a2: String?, a3: String?) {

    }

    final override fun setAwemeHolder(comment: AwemeHolder?) {

    }

    override fun onBackground() {

    }

    override fun onPlayProgressChange(progress: Float) {
        PlayListenerDispatch.onPlayProgressChange(this, progress)
    }

    override fun onPlayProgressChange(sessionId: String?, current: Long, duration: Long) {
        PlayListenerDispatch.onPlayProgressChange(this, sessionId, current, duration)
    }

    final override fun onBrightnessChanged(sessionId: String?, brightness: Float) {
        PlayListenerDispatch.onBrightnessChanged(this, sessionId, brightness)
    }

    final override fun onBufferedPercent(sessionId: String?, time: Long, percent: Int) {
        PlayListenerDispatch.onBufferedPercent(this, sessionId, time, percent)
    }

    final override fun onBufferedTimeMs(sessionId: String?, time: Long) {
        PlayListenerDispatch.onBufferedTimeMs(this, sessionId, time)
    }

    final override fun onBuffering(show: Boolean) {
        PlayListenerDispatch.onBuffering(this, show)
    }

    final override fun onDecoderBuffering(show: Boolean) {
        PlayListenerDispatch.onDecoderBuffering(this, show)
    }

    final override fun onPlayCompleted(sessionId: String?, notify: Int) {
        PlayListenerDispatch.onPlayCompleted(this, sessionId, notify)
    }

    final override fun onPlayFailed(sid: String?, error: PlayError?) {
        PlayListenerDispatch.onPlayFailed(this, sid, error)
    }

    final override fun onPlayFailed(sid: String?, error: PlayError?, session: PlayerSession?) {
        PlayListenerDispatch.onPlayFailed(this, sid, error, session)
    }

    final override fun onPlayPause(sessionId: String?) {
        PlayListenerDispatch.onPlayPause(this, sessionId)
    }

    final override fun onLiveRenderFirstFrame(sessionId: String?, info: FirstFrameInfo?) {
        PlayListenerDispatch.onLiveRenderFirstFrame(this, sessionId, info)
    }

    final override fun onMaskInfoCallback(sessionId: String?, maskInfo: MaskInfo?) {
        PlayListenerDispatch.onMaskInfoCallback(this, sessionId, maskInfo)
    }

    final override fun onRenderFirstFrameFromResume(sessionId: String?) {
        PlayListenerDispatch.onRenderFirstFrameFromResume(this, sessionId)
    }

    override fun onRenderReady(session: PlayerSession?) {
        PlayListenerDispatch.onRenderReady(this, session)
    }

    final override fun onRenderSeekComplete(sessionId: String?, success: Boolean) {
        PlayListenerDispatch.onRenderSeekComplete(this, sessionId, success)
    }

    override fun onSeekEnd(sessionId: String?, success: Boolean) {
        PlayListenerDispatch.onSeekEnd(this, sessionId, success)
    }

    final override fun onSeekStart(sessionId: String?, position: Int, progress: Float) {
        PlayListenerDispatch.onSeekStart(this, sessionId, position, progress)
    }

    final override fun onVideoBitrateChanged(sessionId: String?, info: VideoBitrate?, isVr: Int) {
        PlayListenerDispatch.onVideoBitrateChanged(this, sessionId, info, isVr)
    }

    final override fun onVideoSecondFrame(sessionId: String?) {
        PlayListenerDispatch.onVideoSecondFrame(this, sessionId)
    }

    final override fun onVideoSizeChanged(sessionId: String?, width: Int, height: Int) {
        PlayListenerDispatch.onVideoSizeChanged(this, sessionId, width, height)
    }

    override fun onCellPayload(payload: CellPayload?) {

    }

    override fun onHolderReset() {

    }

    final override fun onEnterScreen() {

    }

    final override fun onExitScreen() {

    }

    final override fun onShowOverlay() {

    }

    final override fun updateVideoState(state: VideoState?) {

    }

    final override fun onHideOverlay() {

    }

    final override fun onDrawerOpened() {

    }

    final override fun getMaskView(): View? = null

    final override fun onProgressTick(index: Int, time: Long) {

    }

    final override fun getPlayerStatus(): PlayerStatus? = null

    override fun onAwemeUpdated(aweme: Aweme?) {

    }

    final override fun setPanelCallback(callback: PanelCallback?) {

    }

    final override fun setEnterFrom(source: String?) {

    }

    final override fun onHostDestroyed() {

    }

    final override fun isImagePost(): Boolean = false

    final override fun setVideoCallback(callback: VideoCallback?) {

    }

    final override fun onForeground() {

    }

    final override fun onPlayEvent(type: Int, code: Int, extra: Int, key: String?, value: String?) {

    }

    final override fun isStory(): Boolean = false

    final override fun onVisibilityChanged(visible: Boolean, animate: Boolean) {

    }

    final override fun canSlide(): Boolean = true

    final override fun onZoom(scale: Float, pivotX: Int, pivotY: Int, state: Int) {

    }

    final override fun setProgressListener(listener: ProgressListener?) {

    }

    final override fun updateExtras(extras: MutableMap<Any?, Any?>?) {

    }

    /**
     * The holder itself serves as the video surface host, matching supportsSurface and getSurface
     * above.
     */
    override fun asVideoSurfaceHost(): VideoSurfaceHost = this

    final override fun isPinned(): Boolean = false

    final override fun onSwipeEnd() {

    }

    final override fun onGuideHidden() {

    }

    final override fun setSeekListener(listener: SeekListener?) {

    }

    final override fun setTouchListener(listener: View.OnTouchListener?) {

    }

    /**
     * Releasing the cell triggers nothing here. Cleanup happens in unBind and onDestroyView.
     */
    final override fun onCellReleased() {

    }
}
