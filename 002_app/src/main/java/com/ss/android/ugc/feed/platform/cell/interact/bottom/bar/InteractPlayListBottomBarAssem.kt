/*
 * Shows the playlist bottom banner for a feed video and manages a play-next control inside it.
 * onCreate registers the assem as the owner's standard preload protocol. onViewCreated subscribes
 * to play-state and video events, to play-next updates when the feed qualifies, and to
 * configuration changes when adaptive layout is on; onHostDetached undoes that last registration.
 * Each bind resets the per-item flags before the base class binds, and bindPlayNextState then
 * chooses between the play-next icon and the action button with its secondary view. showPlayNext
 * swaps those views and logs the play-next toast once per playlist info.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.bar

import android.app.Activity
import android.content.res.Configuration
import android.view.View

import shared.AbilityLocator
import app.ui.ArrayUtils
import app.ui.BannerStateStore
import app.ui.CellLifecycleCallback
import shared.ClassRefs
import shared.ConfigChangeDispatcher
import shared.EventTracker
import shared.EventTypeChecker
import shared.FragmentUtils
import shared.InteractionViewLambda
import shared.LazyFactory
import shared.LazyModeConfig
import app.ui.ListUtils
import shared.LoadingButton
import shared.MapUtils
import shared.MixVmLambda
import app.ui.PlayListUtils
import shared.PlayNextCallback
import shared.PlayNextHideCallback
import shared.PlayNextKey
import app.ui.PlayNextRunnable
import shared.PlayNextShowCallback
import shared.PlayNextStateBinder
import shared.PlayStateHandler
import shared.PlayStateKey
import shared.PlayStateLambda
import app.ui.PreloadTaskResult
import app.ui.ProtocolRegistry
import app.ui.ServiceHub
import app.ui.SubscribeHelper
import shared.TitleEndIconClickListener
import shared.TitleIconBuilderLambda
import shared.TitleWeightConfig
import app.ui.ToastConfig
import app.ui.TuxIconParams
import shared.VideoEventHandler
import shared.VideoEventKey
import shared.VideoPlayHandler
import shared.VideoPlayKey
import shared.VideoPlayViewModelFactory
import shared.VideoViewModelFactory
import app.ui.ViewModelLazyFactory
import shared.ViewUtils

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.bottom.banner.FeedBottomBannerConfig
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mix.bottom.AbsMixBottomBarVM
import com.ss.android.ugc.aweme.mix.services.IMixFeedService
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.InteractBottomBannerAssem
import com.ss.android.ugc.feed.platform.standard.preload.AbsFcpDataPreloadTask
import com.ss.android.ugc.feed.platform.standard.preload.FcpStandardPreloadProtocol

import online.lihon.tiktok.R

class InteractPlayListBottomBarAssem : InteractBottomBannerAssem<InteractPlayListBottomBarAssem>(), CellLifecycleCallback, FcpStandardPreloadProtocol {
    /**
     * Cached mix bottom-bar view model, used only when lazyMode is not negative.
     */
    @JvmField
    var mixBottomBarVm: AbsMixBottomBarVM? = null

    @JvmField
    var bannerStateStore: BannerStateStore? = null

    @JvmField
    var actionButton: LoadingButton? = null

    @JvmField
    var secondaryView: View? = null

    @JvmField
    var playNextIcon: TuxIconView? = null

    /**
     * Recomputed from PlayListUtils.isPlaylist on every bind.
     */
    @JvmField
    var isPlaylistItem = false

    /**
     * This flag and hasPendingShow are cleared on every bind; this one is also cleared on pause
     * and recycle.
     */
    @JvmField
    var isPlayNextPending = false

    @JvmField
    var hasPendingShow = false

    // A negative mode resolves the view model and state store through the lazies below
    @JvmField
    val lazyMode: Int = LazyModeConfig.mode

    /**
     * Returned by getBannerTag and looked up among the weighted-title tags.
     */
    @JvmField
    val playlistBannerTag: String = "bottom_banner_playlist"

    /**
     * Created only in negative mode; otherwise null, and getMixBottomBarVm uses the cached field.
     */
    @JvmField
    val mixBottomBarVmLazy = if (this.lazyMode < 0) LazyFactory.create(MixVmLambda(this)) else null

    @JvmField
    val videoPlayViewModelLazy = ViewModelLazyFactory.create(
        this, ClassRefs.of(VideoPlayViewModel::class.java), VideoPlayViewModelFactory.INSTANCE,
    )

    /**
     * Same rule as mixBottomBarVmLazy, for the banner state store.
     */
    @JvmField
    val bannerStateStoreLazy = if (this.lazyMode < 0) LazyFactory.create(PlayStateLambda()) else null

    @JvmField
    val videoViewModelLazy = ViewModelLazyFactory.create(
        this, ClassRefs.of(VideoViewModel::class.java), VideoViewModelFactory.INSTANCE,
    )

    /**
     * ToastConfig seconds scaled to milliseconds; for example, 3 becomes 3000.0.
     */
    @JvmField
    val durationMs: Double = (ToastConfig.durationSeconds * 1000).toDouble()

    @JvmField
    val titleEndIconLazy = LazyFactory.create(TitleIconBuilderLambda())

    /**
     * True when the playlist tag appears in the configured weighted-tag array. onViewCreated
     * applies the result to the banner title.
     */
    fun isTitleWeighted(): Boolean {
        return ArrayUtils.contains(playlistBannerTag, TitleWeightConfig.weightedTags.value as Array<*>)
    }

    override fun getBannerTag(): String {
        return playlistBannerTag
    }

    /**
     * After the base binding, PlayNextStateBinder wires the icon and view model with show and hide
     * callbacks. The default end state hides the action button and secondary view and shows the
     * play-next icon.
     */
    override fun bindPlayNextState(param: VideoItemParams) {
        super.bindPlayNextState(param)
        PlayNextStateBinder.bind(
            getContainerView(),
            param.aweme,
            param.mEventType,
            playNextIcon,
            getMixBottomBarVm(),
            PlayNextShowCallback(this),
            PlayNextHideCallback(this),
        )

        // Example: on homepage_hot, with an unsupported event type and play-next already shown,
        // showPlayNext(false) restores the button layout at once and returns before the default
        // state is applied.
        if (shouldShowPlayNext(param.mEventType)) {
            val playListInfo = param.aweme.playlist_info
            if (playListInfo != null && playListInfo.alreadyShownPlayNext &&
                !EventTypeChecker.isSupported(param.mEventType)) {
                showPlayNext(false)
                return
            }
        }
        actionButton?.let { ViewUtils.setButtonVisibility(it, 8) }
        secondaryView?.let { ViewUtils.setVisibility(8, it) }
        playNextIcon?.let { ViewUtils.setIconVisibility(it, 0) }
    }

    /**
     * With z true, the button and secondary view become visible at alpha 0 while the icon fades
     * out over 200 ms, and PlayNextRunnable runs at the end. With z false, the icon is set GONE
     * directly.
     */
    fun showPlayNext(z: Boolean) {
        actionButton?.let { ViewUtils.setButtonVisibility(it, 0) }
        secondaryView?.let { ViewUtils.setVisibility(0, it) }
        if (z) {
            actionButton?.let { ViewUtils.setButtonAlpha(it, 0.0f) }
            secondaryView?.let { ViewUtils.setViewAlpha(it, 0.0f) }

            playNextIcon?.animate()?.alpha(0.0f)?.setDuration(200L)?.withEndAction(PlayNextRunnable(this))?.start()
        } else {
            playNextIcon?.let { ViewUtils.setIconVisibility(it, 8) }
        }

        // The playlist info is marked as shown before logging, so the toast event fires at most
        // once per playlist info object. Nothing is logged when the video has no playlist info.
        val playListInfo = (itemState?.item as VideoItemParams).aweme.playlist_info
        if (playListInfo != null && !playListInfo.alreadyShownPlayNext) {
            (itemState?.item as VideoItemParams).aweme.playlist_info?.alreadyShownPlayNext = true
            EventTracker.onEvent(
                "show_play_next_toast",
                MapUtils.mapOf(
                    "enter_from" to (itemState?.item as VideoItemParams).mEventType,
                    "group_id" to (itemState?.item as VideoItemParams).aweme.aid,
                    "author_id" to (itemState?.item as VideoItemParams).aweme.getAuthorUid(),
                    "playlist_id" to (itemState?.item as VideoItemParams).aweme.playlist_info?.mixId,
                ),
            )
        }
    }

    /**
     * Title updates are synchronous, and the custom interaction layout is inflated asynchronously.
     * Background and icon tint come from the playlist config.
     */
    override fun buildBannerConfig(builder: FeedBottomBannerConfig.Builder): FeedBottomBannerConfig {
        builder.setIconWithLocalRes(R.raw.icon_playlist_fill)
        builder.setUpdateTitleSync(true)
        builder.setTitleEndIcon(titleEndIconLazy.value as TuxIconParams, TitleEndIconClickListener(this))
        builder.setInteractionWithCustomViewAsync(R.layout.bb1, InteractionViewLambda(this))
        val serviceHub = ServiceHub.instance
        builder.setBackgroundOverride(serviceHub.getServices().getPlaylistConfig().getBannerBackground())
        builder.setIconTintOverride(serviceHub.getServices().getPlaylistConfig().getIconTint())
        return builder.build()
    }

    /**
     * Per-item flags and the button's loading state are reset before the base class binds, so
     * nothing carries over from the previous item.
     */
    override fun onBind(param: VideoItemParams) {
        isPlaylistItem = PlayListUtils.isPlaylist(param)
        isPlayNextPending = false
        hasPendingShow = false
        actionButton?.setLoading(false)
        super.onBind(param)
    }

    override fun onPlayPaused() {
        isPlayNextPending = false
    }

    override fun onRecycle() {
        isPlayNextPending = false
    }

    /**
     * Undoes the config-change registration made in onViewCreated.
     */
    override fun onHostDetached() {
        ConfigChangeDispatcher.unregister(this)
    }

    /**
     * Configuration changes reach the playlist config only while adaptive layout is enabled.
     */
    override fun onConfigurationChanged(activity: Activity, configuration: Configuration) {
        val serviceHub = ServiceHub.instance
        if (serviceHub.getServices().getPlaylistConfig().isAdaptiveLayoutEnabled()) {
            serviceHub.getServices().getPlaylistConfig().onLayoutChanged()
        }
    }

    /**
     * The current item's event type is checked against homepage_hot, and the given eventType
     * against EventTypeChecker; either match is enough.
     */
    fun shouldShowPlayNext(eventType: String?): Boolean =
        (itemState?.item as VideoItemParams).mEventType == "homepage_hot" || EventTypeChecker.isSupported(eventType)

    override fun onAwemeUpdated(position: Int, aweme: Aweme) {
        super.onAwemeUpdated(position, aweme)
        // For a playlist video, a hidden container is rebound and shown, and a visible one is left
        // as is. Any other video hides the container.
        if (isPlaylistParams(itemState?.item as VideoItemParams)) {
            if (getContainerView().visibility != 0) {
                bindPlayNextState(itemState?.item as VideoItemParams)
                ViewUtils.setVisibility(0, getContainerView())
            }
            return
        }
        ViewUtils.setVisibility(8, getContainerView())
    }

    override fun fcpPreloadCallbacks(): Map<Class<out AbsFcpDataPreloadTask<*, *>>, () -> Any>? = null

    /**
     * Asks the mix feed service, when present, for the current item's preload tasks; without the
     * service the result is null.
     */
    override fun getPreloadDataMap(): Map<Class<out AbsFcpDataPreloadTask<*, *>>, PreloadTaskResult>? =
        pluggableSpi(IMixFeedService::class.java)?.getPreloadTasks(itemState?.item)

    /**
     * Registers this assem as the owner's FcpStandardPreloadProtocol in a one-element list.
     */
    override fun onCreate() {
        super.onCreate()
        ProtocolRegistry.register(
            AbilityLocator.ownerOf(this),
            FcpStandardPreloadProtocol::class.java,
            ListUtils.mutableListOf(this),
        )
    }

    /**
     * Play state comes from the play view model, and video events and play from the video view
     * model. The play-next subscription depends on the item bound at view creation.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        bannerView?.setTitleTextWeightedEnabled(isTitleWeighted())

        SubscribeHelper.subscribe(
            this, videoPlayViewModelLazy.value as AssemViewModel<*>, PlayStateKey.INSTANCE, null, PlayStateHandler(), 6,
        )
        SubscribeHelper.subscribe(
            this, videoViewModelLazy.value as AssemViewModel<*>, VideoEventKey.INSTANCE, null, VideoEventHandler(), 6,
        )
        SubscribeHelper.subscribe(
            this, videoViewModelLazy.value as AssemViewModel<*>, VideoPlayKey.INSTANCE, null, VideoPlayHandler(), 6,
        )

        if (shouldShowPlayNext((itemState?.item as VideoItemParams).mEventType)) {
            getMixBottomBarVm().asyncSubscribe(PlayNextKey.INSTANCE, subscriber = PlayNextCallback(this))
        }

        // The host's hash code is the registration key, and onHostDetached unregisters this assem.
        if (ServiceHub.instance.getServices().getPlaylistConfig().isAdaptiveLayoutEnabled()) {
            val host = FragmentUtils.findHost(this)
            if (host != null) {
                ConfigChangeDispatcher.register(host.hashCode(), this)
            }
        }
    }

    override fun isPlaylistParams(params: VideoItemParams): Boolean = PlayListUtils.isPlaylist(params)

    /**
     * Negative mode uses the lazy. Otherwise the view model is created through IMixFeedService on
     * the first call and cached, so later calls return the same instance.
     */
    fun getMixBottomBarVm(): AbsMixBottomBarVM {
        if (lazyMode < 0) {
            return mixBottomBarVmLazy!!.value as AbsMixBottomBarVM
        }
        val cached = mixBottomBarVm
        if (cached != null) {
            return cached
        }
        val vm = ServiceManager.get().getService(IMixFeedService::class.java).createMixBottomBarVm(this)
        mixBottomBarVm = vm
        return vm
    }

    /**
     * Same pattern as getMixBottomBarVm, except that a missing store is created directly.
     */
    fun getBannerStateStore(): BannerStateStore {
        if (lazyMode < 0) {
            return bannerStateStoreLazy!!.value as BannerStateStore
        }
        var store = bannerStateStore
        if (store == null) {
            store = BannerStateStore()
            bannerStateStore = store
        }
        return store
    }
}
