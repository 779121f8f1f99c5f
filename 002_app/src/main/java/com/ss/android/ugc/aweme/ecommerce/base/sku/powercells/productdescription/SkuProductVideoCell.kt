/*
 * Shows a product's video as one cell in the SKU panel's description list. It also shows an
 * optional "view more" footer. onCreateItemView inflates the layout and keeps the player, tracker
 * and footer views in fields. Each onBindItemView then fills them from the bound PdpDescState:
 * styling, player parameters, the cover image and the footer. onCreate attaches a lifecycle
 * observer to the hosting fragment, so the player resumes, pauses, stops and releases with that
 * fragment. Attach, detach and bind also report the adapter position to the view model's cached
 * helper, when one exists.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.productdescription

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import cellstyle.CellStyleImpl
import cellstyle.PriceFormatter
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BasicPopUp
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM
import com.ss.android.ugc.aweme.ecommerce.dependency.live.LiveDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.live.ILiveDependencyService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.Video
import fragmentutil.FragmentUtils
import online.lihon.tiktok.R
import shared.ActivityVMScope
import app.ui.AnimationConfig6
import app.ui.DefaultVMScope
import shared.EventFlags
import app.ui.FeatureFlags52
import app.ui.FeatureFlags6
import shared.HierarchyArgumentsAcceptor
import shared.HierarchyVMScope
import app.ui.ImageItem3
import shared.ImageLoadCallback
import app.ui.ImageLoader18
import app.ui.ImageLogger
import shared.LocalVMScope
import shared.PdpDescState
import app.ui.PdpResourcePreloader
import app.ui.PlayInfo
import app.ui.PlayInfoSetter
import shared.PlayerListener
import app.ui.PopUpSheetCallback
import app.ui.ServiceLoadReporter
import app.ui.ServiceLocator6
import app.ui.UrlModelConverter
import app.ui.VideoPlayerOwner
import app.ui.VideoSize2
import shared.applyPadding
import shared.fadeInUp
import shared.hide
import shared.launchOnClick
import shared.show

class SkuProductVideoCell : PowerCell<PdpDescState>(), PopUpSheetCallback {
    /**
     * Read once per instance, so a negative value picks the lazyStyle path for the cell's whole
     * life; any other value uses styleConfig.
     */
    val styleMode: Int = FeatureFlags52.cellStyleMode

    // Resolves the view model according to the scope it is bound to
    val viewModel: SkuPanelAssemVM by run {
        // The scope is fixed here, so only the Local or Default branch can run, and both pass the
        // same arguments with this cell as every owner; an unsupported scope would reach the throw
        // below.
        val scope: Any = DefaultVMScope
        val viewModelClass = SkuPanelAssemVM::class
        val keyFactory: () -> String = { viewModelClass.java.name }
        when {
            scope == LocalVMScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { this@SkuProductVideoCell },
                { this@SkuProductVideoCell },
                { this@SkuProductVideoCell },
                { it },
                { this@SkuProductVideoCell },
                null,
                { this@SkuProductVideoCell }
            )
            scope is HierarchyVMScope -> {
                val ownerProducer = { this@SkuProductVideoCell }
                val hierarchy = lazy { scope to ownerProducer() }
                AssemVMLazy(
                    { viewModelClass },
                    keyFactory,
                    HierarchyArgumentsAcceptor(),
                    { hierarchy.value },
                    { hierarchy.value },
                    { this@SkuProductVideoCell },
                    { it },
                    { hierarchy.value },
                    { hierarchy.value },
                    { hierarchy.value }
                )
            }
            scope == DefaultVMScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { this@SkuProductVideoCell },
                { this@SkuProductVideoCell },
                { this@SkuProductVideoCell },
                { it },
                { this@SkuProductVideoCell },
                null,
                { this@SkuProductVideoCell }
            )
            else -> {
                if (scope != ActivityVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(
                    { viewModelClass },
                    keyFactory,
                    { it },
                    { this@SkuProductVideoCell },
                    { this@SkuProductVideoCell },
                    { this@SkuProductVideoCell },
                    { it },
                    null,
                    null,
                    { this@SkuProductVideoCell }
                )
            }
        }
    }

    /**
     * Non-null exactly when styleMode is negative; onBindItemView relies on this to dereference it
     * with !!.
     */
    val lazyStyle: Lazy<CellStyleImpl>? = if (styleMode < 0) lazy { viewModel.createRenderer() } else null

    /**
     * Set in onCreateItemView and updated with the video and list position on every bind.
     */
    var videoTracker: VideoPlayerOwner? = null
    var aweme: Aweme? = null
    var playerView: PlayInfoSetter? = null
    /**
     * Stays true after the first expansible bind, so the footer's fade-in animation plays at most
     * once per cell instance, even across rebinds.
     */
    var transitionShown: Boolean = false
    var viewMoreText: TuxTextView? = null
    var viewMoreContainer: FrameLayout? = null
    var viewMoreIcon: TuxIconView? = null
    /**
     * Cache for the renderer when styleMode is not negative; created on the first bind and reused
     * after that.
     */
    var styleConfig: PriceFormatter? = null

    val observer = object : GenericLifecycleObserver {
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            // Routes only the four lifecycle events that affect playback to the methods below; all
            // other events are ignored.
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

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            // Null until onCreateItemView has run, in which case resuming does nothing.
            val player = playerView
            if (player != null) {
                // Queues tryPlay through HandlerHook.viewPost on the player view instead of
                // starting playback inside the lifecycle callback.
                HandlerHook.viewPost(player, Runnable { player.tryPlay() })
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            val service: Any?
            if (FeatureFlags6.isMonsterPluginEnabled()) {
                ServiceLocator6.initializer.ensureInit()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = LiveDependencyService.createILiveDependencyServicebyMonsterPlugin(false)
                ServiceLoadReporter.report(
                    elapsedRealtime,
                    1,
                    ILiveDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
            } else {
                ServiceLocator6.initializer.ensureInit()
                service = ServiceLocator6.registry.getService(ILiveDependencyService::class.java)
            }
            (service as ILiveDependencyService).setCurrentPlayerMute(false)
            playerView?.pause()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            playerView?.stop()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // Releases the player on fragment destroy, after ON_STOP has already stopped it.
            playerView?.release(true)
        }
    }

    /**
     * Created once per cell and handed to every PlayInfo built in onBindItemView.
     */
    val playerListener = PlayerListener(this)

    override fun onBindItemView(item: PdpDescState) {
        super.onBindItemView(item)
        // Tells the helper which adapter position is now bound; if the view model has no cached
        // helper, this is skipped.
        viewModel.getCachedHelper()?.onBind(absoluteAdapterPosition)
        aweme = item.awemeCell.aweme
        // For example, with styleMode = -1 the shared lazy renderer is used; with 0 the first bind
        // creates a renderer and later binds reuse styleConfig.
        val style: CellStyleImpl = if (styleMode < 0) {
            lazyStyle!!.value
        } else {
            styleConfig ?: viewModel.createRenderer().also { styleConfig = it }
        }
        (itemView as? RadiusLayout)?.setRadius(style.getCornerRadius())
        itemView.applyPadding(
            start = style.getHorizontalPadding().toInt(),
            end = style.getHorizontalPadding().toInt(),
            bottom = style.getBottomPadding()
        )
        // Without a video, the tracker, player parameters and cover image are left as they were at
        // the last bind.
        val video: Video? = aweme?.video
        if (video != null) {
            videoTracker?.let { tracker ->
                val position = item.awemeCell.position
                tracker.video = video
                tracker.position = position
            }
            PlayInfo()
            val params = PlayInfo().apply {
                tracker = videoTracker
                videoSize = VideoSize2(video.width, video.height)
                // videoLength is widened to Long to fit PlayInfo's duration field.
                duration = video.videoLength.toLong()
                listener = playerListener

                // get window and container
                val fragment = FragmentUtils.findFragment(currentLifecycleOwner)
                if (fragment is DialogFragment) {
                    window = fragment.dialog?.window
                    container = fragment.dialog?.findViewById<ViewGroup>(android.R.id.content)
                }
            }
            // Loads the cover as ARGB_8888. The callback receives the same params object handed to
            // the player below, together with this cell.
            val request = ImageLoader18.load(UrlModelConverter.convert(video.cover))
            request.attachContext(itemView.context)
            request.bitmapConfig = Bitmap.Config.ARGB_8888
            request.enqueue(ImageLoadCallback(params, this))
            playerView?.setParams(params)
        }
        // The footer is shown and styled only for expansible items; otherwise it is hidden, so a
        // recycled view never keeps a stale footer.
        if (item.isExpansible) {
            viewMoreContainer?.show()
            viewMoreText?.text = itemView.context.getString(style.getViewMoreTextRes())
            viewMoreText?.setTextColorRes(style.getViewMoreTextColorRes())
            viewMoreIcon?.setTintColorRes(style.getViewMoreIconTintRes())
            if (!transitionShown) {
                transitionShown = true
                viewMoreContainer?.fadeInUp(AnimationConfig6(), { }, { })
            }
            viewMoreContainer?.launchOnClick(null, { }, 3)
        } else {
            viewMoreContainer?.hide()
        }
        // Runs on every bind, whether or not the item has a video.
        playerView?.tryPlay()
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Gives the helper the position, a provider for itemView, the view model's coroutine scope
        // and flags derived from the cart params index.
        viewModel.getCachedHelper()?.apply {
            onAttach(
                absoluteAdapterPosition,
                { itemView },
                viewModel.viewModelScope,
                EventFlags.fromValue(viewModel.cartParams.index)
            )
        }
    }

    override fun onDismissed() {
    }

    override fun showImage(item: ImageItem3, imageView: SmartImageView?, logger: ImageLogger?) {
    }

    override fun showSheet(sheet: TuxSheet) {
    }

    override fun dismiss() {
    }

    override fun showBasicPopUp(popUp: BasicPopUp?, itemId: String?) {
    }

    override fun setShown(isShown: Boolean) {
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // The layout comes from the preloader, and the player, tracker and footer views are kept
        // in fields because bind and the lifecycle observer use them later.
        val view = PdpResourcePreloader.inflate(parent.context, R.layout.atd, parent, false)
        val player = view.findViewById<PlayInfoSetter>(R.id.tux_player_view)
        val tracker = VideoPlayerOwner(player)
        // The enterFrom and enterMethod labels stay fixed for every video this tracker is given.
        tracker.enterFrom = "gec_product_detail"
        tracker.enterMethod = "gec_pdp_description"
        videoTracker = tracker
        playerView = player
        viewMoreText = view.findViewById(R.id.view_more_text)
        viewMoreContainer = view.findViewById(R.id.view_more)
        viewMoreIcon = view.findViewById(R.id.view_more_icon)
        return view
    }

    override fun onCreate() {
        super.onCreate()
        // The observer is added to the fragment's lifecycle, not the cell's, so playback follows
        // the screen that hosts the list.
        FragmentUtils.findFragment(currentLifecycleOwner).lifecycle.addObserver(observer)
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Playback pauses as soon as the view leaves the window; the helper is also told which
        // position detached.
        playerView?.pause()
        viewModel.getCachedHelper()?.onDetach(absoluteAdapterPosition)
    }
}
