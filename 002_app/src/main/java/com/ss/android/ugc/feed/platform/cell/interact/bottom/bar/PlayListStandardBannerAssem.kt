/*
 * Drives the bottom banner for feed items that belong to a play list, switching its title to a
 * "play next" text and back. onBind clears the per-item flags, then either shows the fallback or
 * calls bindInfo and updateBanner. onViewCreated subscribes to topics on the play, video and mix
 * view models, and their handlers call updateBanner or showPlayNextToast. The flags canScroll,
 * isBannerReady and alreadyShown are shared by these handlers and decide what each event may do.
 * The class also registers itself as a preload protocol in onCreate, and it registers with an
 * activity tracker while the play-list manager is active, which onBeforeDestroy undoes.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.bar

import app.ui.BannerStateStore
import app.ui.BooleanRef
import app.ui.CellLifecycleCallback
import app.ui.ConfigurationFactory
import app.ui.EventLogger2
import app.ui.FeatureFlags9
import app.ui.FragmentFinder
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListFactory
import app.ui.MapUtils2
import app.ui.PlayListUtils
import app.ui.PlayViewModelFactory
import app.ui.Reflection
import app.ui.AbilityLocator
import app.ui.ActivityTracker3
import app.ui.EventParamFactory
import app.ui.EventTypeChecker2
import app.ui.ServiceHub
import app.ui.ToastConfig
import app.ui.ViewModelLazyFactory
import app.ui.VideoViewModelFactory2
import app.ui.EventTopic
import app.ui.ToastTopic
import app.ui.PlayNextTopic
import app.ui.ModeTopic
import app.ui.AssemEventBinder
import app.ui.PreloadTaskResult
import app.ui.UpdateMode

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.StandardFeedBottomBannerTemplate
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mix.bottom.AbsMixBottomBarVM
import com.ss.android.ugc.aweme.mix.services.IMixFeedService
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.standard.StandardInteractBottomBannerAssem
import com.ss.android.ugc.feed.platform.standard.preload.AbsFcpDataPreloadTask
import com.ss.android.ugc.feed.platform.standard.preload.FcpStandardPreloadProtocol

class PlayListStandardBannerAssem : StandardInteractBottomBannerAssem<PlayListStandardBannerAssem>(),
    CellLifecycleCallback,
    FcpStandardPreloadProtocol {

    /**
     * Backing cache for mixBottomBarVM when lazyInitMode is zero or above; the getter fills it on
     * first read.
     */
    @JvmField
    var mixBottomBarVMCache: AbsMixBottomBarVM? = null
    @JvmField
    var bannerStateStoreCache: BannerStateStore? = null
    @JvmField
    var isPlayListMode: Boolean = false
    /**
     * Checked by the PlayNextTopic handler before it shows the toast; onBind and the cold-launch
     * match both set it to false.
     */
    @JvmField
    var isBannerReady: Boolean = false
    /**
     * Set to true only when onBind decides the banner should show; onSlotAttached, clearBindFlag
     * and every onBind reset it. Event handlers act on a non-negative position only while it is
     * true.
     */
    @JvmField
    var canScroll: Boolean = false
    /**
     * True while the banner title holds the play-next text. showPlayNextToast sets it and
     * updateBanner clears it, so the toast title is applied at most once until the next reset.
     */
    @JvmField
    var alreadyShown: Boolean = false

    /**
     * A negative lazyInitMode reads the lazy holder, which is non-null exactly in that case, so
     * the !! holds. Any other mode creates a BannerStateStore on first read and caches it.
     */
    val bannerStateStore: BannerStateStore
        get() = if (lazyInitMode < 0) {
            lazyBannerStateStore!!.value
        } else {
            bannerStateStoreCache ?: BannerStateStore().also { bannerStateStoreCache = it }
        }

    /**
     * Same split as bannerStateStore. The view model comes from IMixFeedService.createBottomBarVM
     * with this assem as owner, and it is created at most once per instance.
     */
    val mixBottomBarVM: AbsMixBottomBarVM
        get() = if (lazyInitMode < 0) {
            lazyMixBottomBarVM!!.value
        } else {
            mixBottomBarVMCache ?: ServiceManager.get().getService(IMixFeedService::class.java)
                .createBottomBarVM(this)
                .also { mixBottomBarVMCache = it }
        }

    /**
     * Read once at construction. It must stay above lazyMixBottomBarVM and lazyBannerStateStore,
     * because their initializers read it and would see the default 0 if it were declared later.
     */
    @JvmField
    val lazyInitMode: Int = FeatureFlags9.lazyInitMode
    @JvmField
    val lazyMixBottomBarVM: LazyValue<AbsMixBottomBarVM>? = if (lazyInitMode < 0) {
        LazyFactory.create {
            ServiceManager.get().getService(IMixFeedService::class.java).createBottomBarVM(this)
        }
    } else null
    @JvmField
    val playViewModel =
      ViewModelLazyFactory.create(this, Reflection.classOf(VideoPlayViewModel::class.java), PlayViewModelFactory)
    @JvmField
    val videoViewModel =
      ViewModelLazyFactory.create(this, Reflection.classOf(VideoViewModel::class.java), VideoViewModelFactory2)
    @JvmField
    val bannerId: String = "bottom_banner_playlist"
    @JvmField
    val lazyBannerStateStore: LazyValue<BannerStateStore>? = if (lazyInitMode < 0) {
        LazyFactory.create { BannerStateStore() }
    } else null
    /**
     * Scales the configured duration by 1000 and truncates; for example 2.5 gives 2500.
     */
    @JvmField
    val toastDurationMs: Int = (ToastConfig.DURATION_PLAY_LIST_NEXT * 1000).toInt()

    override fun getBannerId() = bannerId

    override fun onCreate() {
        super.onCreate()
        // Registers this instance as the FcpStandardPreloadProtocol implementation in its ability
        // scope, so getPreloadTaskResults can be reached through that protocol.
        ConfigurationFactory.registerProtocol(
            AbilityLocator.scopeOf(this),
            FcpStandardPreloadProtocol::class.java,
            ListFactory.listOf<FcpStandardPreloadProtocol>(this)
        )
    }

    override fun onSlotAttached() {
        canScroll = false
    }

    /**
     * Resets all per-item flags before deciding, so state from the previously bound item cannot
     * leak into this one.
     */
    override fun onBind(data: VideoItemParams) {
        canScroll = false
        isBannerReady = false
        alreadyShown = false
        isPlayListMode = PlayListUtils.isInPlayList(data)

        // An item outside a play list gets the fallback with reason code 1 and is not bound.
        if (!PlayListUtils.isInPlayList(data)) {
            showFallback(EventParamFactory.create(1, "Feed", null, "playlist_standard_banner"))
        } else {
            // BooleanRef lets the withBinding lambda hand its decision back to this method.
            val shouldShow = BooleanRef()
            withBinding {
                // On a cold launch, the banner shows only for the video that the mix bottom bar
                // already points at. For example, if mixPucVideo has aid "A" and this item has
                // "B", or if mixPucVideo is null, shouldShow stays false and fallback code 2 is
                // used.
                if (data.mIsColdLaunch) {
                    val curVideoId = mixBottomBarVM.mixPucVideo?.aid
                    val currentVideoId = data.aweme.aid

                    if (currentVideoId == curVideoId) {
                        shouldShow.element = true
                        canScroll = true
                        isBannerReady = false
                    }
                } else {
                    shouldShow.element = true
                    canScroll = true
                }
            }

            if (!shouldShow.element) {
                showFallback(EventParamFactory.create(2, "Feed", null, "playlist_standard_banner"))
            } else {
                // bindInfo fills the banner for this item first; updateBanner then chooses between
                // the play-next title and the reset title.
                bindInfo(data)
                updateBanner(data)
            }
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // A negative position lets the update through even when canScroll is false. The item cast
        // throws if no item is bound.
        AssemEventBinder.selectSubscribe(this, playViewModel.value as AssemViewModel<*>, ModeTopic, null, { topic ->
            if (topic.position < 0 || canScroll) {
                updateBanner(contentHolder?.item as VideoItemParams)
            }
        }, 6)

        AssemEventBinder.selectSubscribe(this, videoViewModel.value as AssemViewModel<*>, ToastTopic, null, { _ ->
            if (canScroll) {
                updateBanner(contentHolder?.item as VideoItemParams)
            }
        }, 6)

        // Shows the toast only once per bind, and only when isBannerReady is true.
        AssemEventBinder.selectSubscribe(this, videoViewModel.value as AssemViewModel<*>, PlayNextTopic, null, { topic ->
            if (isBannerReady && !alreadyShown && (topic.position < 0 || canScroll)) {
                showPlayNextToast()
            }
        }, 6)

        // The event type at view creation decides once whether mix events are subscribed; later
        // binds with a different event type do not change this.
        val eventType = (contentHolder?.item as VideoItemParams).mEventType
        if (isPlayNextEligible(eventType)) {
            mixBottomBarVM.asyncSubscribe(EventTopic) {
                if (it.position < 0 || canScroll) {
                    updateBanner(contentHolder?.item as VideoItemParams)
                }
            }
        }
        // Registration is keyed by the host's hashCode and undone in onBeforeDestroy.
        if (ServiceHub.instance.services().playListManager().isActive()) {
            val host = FragmentFinder.findHost(this)
            if (host != null) {
                ActivityTracker3.register(host.hashCode(), this)
            }
        }
    }

    fun showPlayNextToast() {
        if (alreadyShown) {
            return
        }
        // Returns before alreadyShown is set, so a later call can still try once a context exists.
        val context = hostContext ?: return

        alreadyShown = true
        // Text of the "play next" toast
        val toastText = context.getString(2131841837)
        val applyToastText: (StandardFeedBottomBannerTemplate) -> Unit = { template ->
            template.title = toastText
        }
        // With no template, the flag is still set even though no title changes.
        bannerTemplate?.let {
            applyToastText.invoke(it)
            bindContent(it, UpdateMode.PATCH)
        }

        val playlistInfo = (contentHolder?.item as VideoItemParams).aweme.playlist_info
        // alreadyShownPlayNext lives on the playlist model, so the show event is logged at most
        // once per playlist_info object across rebinds.
        if (playlistInfo != null && !playlistInfo.alreadyShownPlayNext) {
            playlistInfo.alreadyShownPlayNext = true
            EventLogger2.logEvent(
                "show_play_next_toast",
                MapUtils2.mapOf(
                    "enter_from" to (contentHolder?.item as VideoItemParams).mEventType,
                    "group_id" to (contentHolder?.item as VideoItemParams).aweme.aid,
                    "author_id" to (contentHolder?.item as VideoItemParams).aweme.authorUid,
                    "playlist_id" to (contentHolder?.item as VideoItemParams).aweme.playlist_info?.mixId
                )
            )
        }
    }

    /**
     * For example, with event type homepage_hot, alreadyShownPlayNext true and no play-list event,
     * the toast title is applied again and the method returns. Otherwise a swapped title is
     * cleared to null through a PATCH bind.
     */
    fun updateBanner(data: VideoItemParams) {
        if (isPlayNextEligible(data.mEventType)) {
            if (data.aweme.playlist_info?.alreadyShownPlayNext == true &&
                !EventTypeChecker2.isPlayListEvent(data.mEventType)
            ) {
                showPlayNextToast()
                return
            }
        }

        if (alreadyShown) {
            alreadyShown = false
            val resetText: (StandardFeedBottomBannerTemplate) -> Unit = { template ->
                template.title = null
            }
            bannerTemplate?.let {
                resetText.invoke(it)
                bindContent(it, UpdateMode.PATCH)
            }
        }
    }

    /**
     * Rebinds only while the banner view is not visible; items outside a play list get fallback
     * code 3.
     */
    override fun onItemChanged(position: Int, aweme: Aweme) {
        if (PlayListUtils.isInPlayList(contentHolder?.item as VideoItemParams?)) {
            if (rootView.visibility != View.VISIBLE) {
                bindInfo(contentHolder?.item as VideoItemParams)
                updateBanner(contentHolder?.item as VideoItemParams)
            }
        } else {
            showFallback(EventParamFactory.create(3, "Feed", null, "playlist_standard_banner"))
        }
    }

    override fun onConfigurationChanged(
        activity: Activity,
        newConfig: Configuration
    ) {
        // Forwards configuration changes only while the play-list manager is active.
        if (ServiceHub.instance.services().playListManager().isActive()) {
            ServiceHub.instance.services().playListManager().onConfigurationChanged()
        }
    }

    override fun onBeforeDestroy() {
        // Unregisters before super so the tracker drops this assem before teardown.
        ActivityTracker3.unregister(this)
        super.onBeforeDestroy()
    }

    override fun getPreloadFactories(): MutableMap<Class<out AbsFcpDataPreloadTask<*, *>>, () -> Any>? =
        null

    /**
     * Delegates to the mix feed service when it is available; otherwise the result is null.
     */
    override fun getPreloadTaskResults(): MutableMap<Class<out AbsFcpDataPreloadTask<*, *>>, PreloadTaskResult>? {
        return pluggableSpi(IMixFeedService::class.java)
            ?.createPreloadTasks(contentHolder?.item)
    }

    override fun createBannerTemplate(context: Context): StandardFeedBottomBannerTemplate? = null

    override fun clearBindFlag() {
        canScroll = false
    }

    /**
     * True when the bound item's event type is homepage_hot, or when EventTypeChecker2 treats the
     * given event type as a play-list event.
     */
    fun isPlayNextEligible(eventType: String?): Boolean {
        return (contentHolder?.item as VideoItemParams).mEventType == "homepage_hot" ||
            EventTypeChecker2.isPlayListEvent(eventType)
    }
}
