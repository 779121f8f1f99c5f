/*
 * Binds a product-description video brick. Each bind points a shared player owner at the state's
 * Aweme video, builds play parameters and a cover-image request for the player view, and reports
 * show events. Playback follows two sources. The fragment lifecycle drives it through the
 * observer: play on resume when visible, then pause, stop and release on destroy. Scroll-offset
 * state pauses the player once isMostlyHidden reports it out of view. Attach and detach register
 * and unregister the holder with the view model's video play manager, and onCreate must come
 * before onDestroy so the observer it adds to the fragment lifecycle is removed again.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.desc

import app.ui.AvatarUrlMapper
import app.ui.CellViewFactory
import app.ui.CoroutineLauncher2
import app.ui.DensityUtils5
import app.ui.DescShowEvent
import app.ui.DescVideoCellItemFunction
import app.ui.DescVideoCoverCallback
import app.ui.DescVideoPiPController
import app.ui.DescViewMoreClickAction
import app.ui.EventCenterSubscriber
import app.ui.FeatureToggle
import app.ui.ImageLoader4
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PdpDescState
import app.ui.PdpScrollOffsetAccessor
import app.ui.PdpStyleProvider
import app.ui.PdpTracker
import app.ui.PerfReporter
import app.ui.PlayInfo
import app.ui.PlayInfoSetter
import app.ui.ScreenUtils8
import app.ui.ServiceLocator2
import app.ui.VideoPlayTimeEvent
import app.ui.VideoPlayerOwner
import app.ui.VideoSize2
import app.ui.ViewBinder3
import app.ui.ViewModelScopes
import app.ui.ViewRects
import app.ui.ViewSpacing
import app.ui.ViewVisibility

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.common.AbsBrickFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpActivity
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.dependency.live.LiveDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.live.ILiveDependencyService
import com.ss.android.ugc.aweme.feed.model.Aweme

import online.lihon.tiktok.R

class ProductDescVideoViewHolder(
    group: ViewGroup,
    fragment: ECBaseFragment,
    view: View?,
    callback: DescVideoCellItemFunction,
) : AbsBrickFullSpanVH<PdpDescState>(view ?: inflateView(group)) {

    /**
     * Set on every bind from the state, and read on destroy to decide whether a play-time event is
     * sent and which aid it carries.
     */
    var aweme: Aweme? = null

    /**
     * Guards the view-more event binding so it happens on the first bind that shows view more, not
     * on every rebind.
     */
    var viewMoreBound = false

    val fragment: Fragment = fragment

    /**
     * The callback is cast to a function taking an Int so it can be handed to the video play
     * manager on attach.
     */
    @Suppress("UNCHECKED_CAST")
    val callback: (Int) -> Any? = callback as (Int) -> Any?

    val viewModelLazy: LazyValue<PdpViewModel> = LazyFactory.create {
        ViewModelProvider(this.fragment.requireActivity()).get(PdpViewModel::class.java)
    }

    /**
     * Null when the layout has no view with this id, and every player call below is null-guarded.
     */
    val playerView: PlayInfoSetter? =
        itemView.findViewById<PlayInfoSetter>(R.id.tux_player_view)

    /**
     * One owner per holder. Its module and position labels are fixed, while video and item index
     * are overwritten on each bind.
     */
    val playerOwner =
        VideoPlayerOwner(playerView).apply {
            module = "gec_product_detail"
            position = "gec_pdp_description"
        }

    /**
     * Lifecycle events reach the handlers below through onStateChanged. The observer is added to
     * the fragment's lifecycle in onCreate and removed in onDestroy.
     */
    val observer = object : GenericLifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // A play-time event is sent only when the Aweme has a video, the view model has a
            // current tag and that tag's title is non-null. The player is released in every case.
            val currentAweme = aweme
            if (currentAweme != null && currentAweme.video != null) {
                val tracker = viewModel.currentTag
                if (tracker != null) {
                    val aid = aweme?.aid
                    val playbackTime = playerOwner.currentPosition.toInt()
                    val context = tracker.title()
                    if (context != null) {
                        VideoPlayTimeEvent().send(context, {
                            tracker.fillPlayParams("product_description", aid, playbackTime, null)
                        })
                    }
                }
            }
            playerView?.release(true)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            // Depending on the feature toggle, the live dependency service comes either from
            // plugin creation or from the service registry. Plugin creation is timed and reported
            // to PerfReporter along with whether it succeeded.
            val service: IECommerceHostService?
            if (FeatureToggle.isEnabled()) {
                ServiceLocator2.ensureInitialized()
                val start = SystemClock.elapsedRealtime()
                service = LiveDependencyService.createILiveDependencyServicebyMonsterPlugin(false)
                val created = service != null
                PerfReporter.reportServiceCreate(
                    start,
                    1,
                    ILiveDependencyService::class.java.name,
                    service?.javaClass?.name,
                    created,
                )
            } else {
                ServiceLocator2.ensureInitialized()
                service = ServiceLocator2.registry.getService(ILiveDependencyService::class.java)
            }
            (service as ILiveDependencyService).setCurrentPlayerMute(false)
            playerView?.pause()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            val player = playerView
            if (player != null) {
                // The visibility check runs inside the posted runnable, so a player that is mostly
                // off screen by then stays paused.
                HandlerHook.viewPost(player, Runnable {
                    if (!isMostlyHidden(player)) {
                        player.play()
                    }
                })
            }
        }

        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            // Only resume, pause, stop and destroy are handled, and every other event is ignored.
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    onResume()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    onPause()
                }
                Lifecycle.Event.ON_STOP -> {
                    onStop()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    onDestroy()
                }
                else -> {
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            playerView?.stop()
        }
    }

    val pipController =
        DescVideoPiPController(this)

    /**
     * Registration is keyed by darkCardColors, and the autoplay flag is computed from the page
     * state at attach time.
     */
    override fun onViewAttached() {
        super.onViewAttached()
        viewModel
            .videoPlayManager()
            .register(
                darkCardColors,
                callback,
                viewModel.pageTag,
                viewModel.shouldAutoPlay(viewModel.pageState()),
            )
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Unregisters with the same key that onViewAttached used.
        viewModel.videoPlayManager().unregister(darkCardColors)
    }

    override fun onCreate() {
        super.onCreate()
        val model = viewModel
        val property = PdpScrollOffsetAccessor
        // Runs on scroll-offset changes and only pauses. This holder starts playback again only in
        // the lifecycle onResume.
        model.subscribeState({
            playerView?.let { player ->
                if (isMostlyHidden(player)) {
                    player.pause()
                }
            }
        }, property)
        fragment.lifecycle.addObserver(observer)
    }

    override fun onDestroy() {
        // Undoes the observer registration from onCreate so the fragment lifecycle no longer holds
        // this holder.
        EventCenterSubscriber.unsubscribe(this)
        fragment.lifecycle.removeObserver(observer)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    val viewModel: PdpViewModel
        get() = viewModelLazy.value

    // Less than half of the view is visible; when its center lies in the upper half
    // of the screen, a 44dp strip across its width is also taken off the visible area.
    fun isMostlyHidden(view: View): Boolean {
        // Area of the part of the view currently visible in its own coordinates, compared below
        // against half of its measured area.
        val viewArea =
            Rect().also { view.getLocalVisibleRect(it) }.run {
                (bottom - top) * (right - left)
            }

        val anchorRect = ViewRects.getScreenRect(view)

        // Example: take a 1000x600 px view whose center is above mid-screen and an offset of 100
        // px. If it is fully visible, 600000 - 1000*100 = 500000, which is not below 300000, so it
        // counts as visible. With only 350 rows visible, 350000 - 100000 = 250000, which is below
        // 300000, so it counts as mostly hidden.
        val visibleArea = if (anchorRect.top + (anchorRect.height() / 2f) < ScreenUtils8.getScreenHeight() / 2f) {
            val offset = DensityUtils5.dp2px(44.0)
            viewArea - anchorRect.width() * offset
        } else {
            viewArea
        }
        return visibleArea < (view.measuredHeight * view.measuredWidth) / 2
    }

    override fun onBind(
        state: PdpDescState,
    ) {
        super.onBind(state)
        // The play manager is told about each bind before any fields are refreshed.
        viewModel
            .videoPlayManager()
            .onItemBound(
                darkCardColors,
            )
        aweme = state.featureEnabledCache.aweme()
        // Falls back to the style provider's default formatter when the state has none. The
        // formatter supplies corner radius, spacing and view-more resources.
        val priceFormatter = state.priceFormatter
            ?: ViewModelScopes.get(viewModel, PdpStyleProvider::class.java).defaultPriceFormatter()
        itemView.run {
            // The corner radius applies only when the item view is a RadiusLayout.
            if (this is RadiusLayout) {
                setRadius(priceFormatter.cornerRadius())
            }
        }
        ViewSpacing.update(
            itemView,
            priceFormatter.horizontalSpacing().toInt(),
            null,
            priceFormatter.horizontalSpacing().toInt(),
            priceFormatter.bottomSpacing(),
            false,
            18,
        )
        val currentAweme = aweme
        if (currentAweme != null) {
            val video = currentAweme.video
            // Without an Aweme or a video, the player keeps its previous parameters and no show
            // events are reported.
            if (video != null) {
                val itemIndex = state.featureEnabledCache.itemIndex()
                playerOwner.video = video
                playerOwner.itemIndex = itemIndex
                playerOwner.awemeListener?.onAwemeChanged(aweme)
                PlayInfo()
                val playInfo = PlayInfo()
                playInfo.owner = playerOwner
                playInfo.videoSize = VideoSize2(video.width, video.height)
                playInfo.duration = video.videoLength
                playInfo.listener = pipController
                // Window and content view come from the PdpActivity or, when the parent is a
                // DialogFragment, from its dialog. Otherwise they stay unset on playInfo.
                val activity = fragment.activity
                if (activity is PdpActivity) {
                    playInfo.window = activity.window
                    playInfo.contentView = activity.findViewById<ViewGroup>(android.R.id.content)
                } else if (fragment.parentFragment is DialogFragment) {
                    val parentFragment = fragment.parentFragment
                    if (parentFragment is DialogFragment) {
                        val dialog = parentFragment.dialog
                        playInfo.window = dialog?.window
                        val contentDialog = parentFragment.dialog
                        playInfo.contentView = contentDialog?.findViewById<ViewGroup>(android.R.id.content)
                    }
                }
                val coverModel: ImageUrlModel = AvatarUrlMapper.toImageUrlModel(video.cover)
                val request = ImageLoader4.load(coverModel)
                request.context(itemView.context)
                // The cover is decoded as ARGB_8888 and delivered to DescVideoCoverCallback
                // together with playInfo.
                request.bitmapConfig = Bitmap.Config.ARGB_8888
                request.enqueue(DescVideoCoverCallback(playInfo, this))
                playerView?.setParams(playInfo)
                val tracker = viewModel.currentTag
                if (tracker != null) {
                    val daInfo = state.featureEnabledCache.daInfo
                    // The show event is reported only once per tracker
                    if (!tracker.descVideoShowReported) {
                        tracker.descVideoShowReported = true
                        val context = tracker.title()
                        if (context != null) {
                            DescShowEvent().send(context, { tracker.fillShowParams(daInfo) })
                        }
                    }
                }
                val moduleTracker = viewModel.currentTag
                if (moduleTracker != null) {
                    // Unlike the description show event, the module show is reported on every bind
                    // that has a video.
                    PdpTracker.reportModuleShow(moduleTracker, "", "video", true)
                }
            }
        }
        // When view more is shown the method returns here, and the last line hides it otherwise.
        if (state.showViewMore) {
            ViewVisibility.show(itemView.findViewById<View>(R.id.view_more))
            itemView.findViewById<TextView>(R.id.view_more_text).text =
                itemView.context.getString(priceFormatter.viewMoreTextRes())
            itemView.findViewById<TuxTextView>(R.id.view_more_text)
                .setTextColorRes(priceFormatter.viewMoreTextColorRes())
            itemView.findViewById<TuxIconView>(R.id.view_more_icon)
                .setTintColorRes(priceFormatter.viewMoreIconTintRes())
            if (!viewMoreBound) {
                viewMoreBound = true
                ViewBinder3.bindEvent(
                    itemView.findViewById<View>(R.id.view_more),
                    DescShowEvent(),
                    { },
                    { },
                )
            }
            // The click action is attached on every bind that shows view more, unlike the one-time
            // event binding above.
            CoroutineLauncher2.launchOnClick(
                itemView.findViewById<View>(R.id.view_more),
                null,
                DescViewMoreClickAction(this, null),
                3,
            )
            return
        }
        ViewVisibility.hide(itemView.findViewById<View>(R.id.view_more))
    }

    companion object {
        private fun inflateView(
            group: ViewGroup,
        ): View {
            // Inflated without attaching to the parent, and used only when the constructor
            // receives no view.
            return CellViewFactory.inflate(group.context, R.layout.atd, group, false)
        }
    }
}
