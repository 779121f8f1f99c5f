/*
 * Binds a product page header: a paged strip of images and videos with a page counter, an optional
 * media tab selector, entrance bubbles and a selling-points bubble. onBind reads the bound
 * HeaderBannerVO and sizes the pager from the first image's ratio. It then feeds media items and
 * labels to one PdpHeaderAdapter, restores currentIndex, and reports exposure and module-show
 * events through the view model's tracker. The adapter and VideoPlayer are made once per holder,
 * so all code reaches them through getPagerAdapter and getPlayer. onCreate subscribes to
 * view-model state and registers for configuration changes; onDestroy unregisters, reports play
 * time and frees video resources.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.header

import android.app.Activity
import android.content.res.Configuration
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import app.ui.BubbleEntranceView
import app.ui.ConfigurationChangedListener
import app.ui.ConfirmButtonView
import app.ui.ConstraintLayoutParams
import app.ui.DensityConverter
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EcServiceLocator
import app.ui.EventCenterSubscriber
import app.ui.HeadPageSelectListener
import app.ui.HeadPager
import app.ui.HeadPagerHost
import app.ui.HeaderBannerVO
import app.ui.JediSubscribeHelper
import app.ui.LayoutParamsChecker
import app.ui.LazyInitConfig
import app.ui.LifecycleAware
import app.ui.LiveBubbleView
import app.ui.PageVisibilityAware
import app.ui.PdpHeaderAdapter
import app.ui.PdpTabSelectorView
import app.ui.PdpTracker
import app.ui.PdpViewInflater
import app.ui.PlayerState
import app.ui.RtlHelper
import app.ui.ScaleTypes
import app.ui.SeaBottomSheetSlideOffsetProperty
import app.ui.SeaFullScreenAccessor
import app.ui.SeaPdpHeadPlayerCallback
import app.ui.SeaScrollOffsetProperty
import app.ui.SellingPointsBubbleView
import app.ui.SellingPointsCallback
import app.ui.SellingPointsGate
import app.ui.ServiceLoadReporter
import app.ui.ServiceLookupFlags
import app.ui.SkuSelectImageAccessor
import app.ui.SlideEntranceChecker
import app.ui.TabVisibilityState
import app.ui.VideoPlayer
import app.ui.ViewBooleanBinder
import app.ui.ViewHider
import app.ui.ViewHolderContexts
import app.ui.ViewUtils
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBannerLabel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcSeaPdpLivePlaybackEntranceSettings
import com.ss.android.ugc.aweme.ecommerce.dependency.commonutils.CommonUtilsDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.commonutils.ICommonUtilsDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import online.lihon.tiktok.R

/**
 * Passes itself to the pager, the page-change listener, the player callback and the selling-points
 * callback, so those objects call back into this holder's fields and methods.
 */
class SeaPdpHeadViewHolder(
    viewGroup: ViewGroup,
    fragment: ECBaseFragment
) :
    AbsFullSpanVH(PdpViewInflater.inflate(R.layout.axb, viewGroup.context, viewGroup, false, true)), HeadPagerHost,
    PageVisibilityAware, ConfigurationChangedListener,
    LifecycleAware {
    /**
     * Backing field used only when lazyLoadMode is not negative; getPagerAdapter fills it on first
     * call.
     */
    @JvmField
    var pagerAdapter: PdpHeaderAdapter? = null

    /**
     * Backing field used only when lazyLoadMode is not negative; getPlayer fills it on first call.
     */
    @JvmField
    var player: VideoPlayer? = null

    /**
     * Filled by getLiveBubbleView; while the lookup finds nothing it stays null and the lookup
     * runs again on the next call.
     */
    @JvmField
    var liveBubbleView: LiveBubbleView? = null

    @JvmField
    var bubbleEntranceView: BubbleEntranceView? = null

    /**
     * Cache for findBannerPager, which searches the container view, not itemView as bannerPager
     * does.
     */
    var bannerPagerCache: HeadPager? = null
    var tabView: PdpTabSelectorView? = null

    @JvmField
    var bannerContainer: FrameLayout? = null
    var iconView: ConfirmButtonView? = null

    /**
     * Page shown by the pager. It is set from selectedIndex once, then used on every bind to
     * restore the pager, the counter and the tab position.
     */
    var currentIndex: Int = 0

    /**
     * Null until onCreate reads the enter param; every reader treats null as false.
     */
    var fullScreen: Boolean? = null

    /**
     * Number of pages the counter counts: images minus appended images, minus one more when there
     * is a size guide. Example: 7 images, 2 appended, with size guide gives 4.
     */
    var mediaCount: Int = 0

    var needsRefresh: Boolean = false

    /**
     * Rebuilt on every non-preview bind. While it is null, showPageIndicator shows nothing.
     */
    var tabController: TabVisibilityState? = null

    var sellingPointsView: SellingPointsBubbleView? = null

    var initialIndex: Int? = null

    /**
     * True only while a selling-points view is in itemView and this holder is registered with the
     * visibility dispatcher; every show call checks it first.
     */
    @Volatile
    var sellingPointsAttached: Boolean = false

    // A negative mode creates the player and the adapter through lazy delegates
    val lazyLoadMode: Int = LazyInitConfig.mode

    /**
     * Gives the activity scope for the view model and the page finder for tracking.
     */
    val fragment: Fragment = fragment

    val bannerPager: HeadPager = itemView.findViewById(R.id.eqi)

    val pageIndicator: TextView =
        itemView.findViewById(R.id.l9a)

    /**
     * Scoped to the activity, so every holder that uses the same activity gets the same
     * SeaPdpViewModel; requireActivity throws if the fragment is detached.
     */
    val viewModelLazy: Lazy<SeaPdpViewModel> = lazy {
        ViewModelProvider(this.fragment.requireActivity()).get(SeaPdpViewModel::class.java)
    }

    /**
     * Makes selectedIndex apply only on the first bind that has enough pages; later binds keep the
     * page the user reached.
     */
    var initialIndexPending = true

    var lastIndex: Int = -1

    /**
     * Set on each bind that has images; starts as false.
     */
    var slideEntranceVisible: Boolean? = false

    /**
     * Made only in negative mode. Otherwise it is null and getPlayer uses the player field
     * instead.
     */
    val playerLazy: Lazy<VideoPlayer>? = if (lazyLoadMode < 0) lazy { VideoPlayer(0) } else null

    val adapterLazy: Lazy<PdpHeaderAdapter>? = if (lazyLoadMode < 0) lazy {
        PdpHeaderAdapter(
            bannerPager,
            getViewModel(),
            lifecycle as LifecycleRegistry,
            ScaleTypes.DEFAULT,
            getPlayer()
        )
    } else null

    /**
     * Keys of media already reported by reportMediaExposure, so each key is sent once per holder.
     * All videos share the empty key, so only the first video exposure is sent.
     */
    val exposedUrls: MutableSet<String> = LinkedHashSet()

    val loadedImageUrls: MutableSet<String> = LinkedHashSet()

    var playerState: PlayerState = PlayerState.PLAYER_IDLE

    /**
     * Holds the last value from onVisibilityChanged and starts as true. Resume paths show the
     * bubble only while it is true.
     */
    @Volatile
    var isResumed: Boolean = true

    companion object {
        // Pixel sizes of 32dp and 80dp
        @JvmField
        val HEAD_OFFSET_SMALL: Int = DimenUtils.toIntPx(DpConverter.dp(32))

        @JvmField
        val HEAD_OFFSET_LARGE: Int = DimenUtils.toIntPx(DpConverter.dp(80))

        /**
         * Video type wins over category; otherwise the category picks the prefix, and the position
         * is appended. Example: position 3, type 2 ends in "_i3". Type 1 with any other category,
         * or null, returns an empty string.
         */
        @JvmStatic
        fun buildImageTrackId(position: Int, type: Int, category: String?): String {
            if (type == 2) {
                return "c54417.d93546_i$position"
            }
            if (category == "spu_image") {
                return "c54417.d11256_i$position"
            }
            if (category == "size_guide") {
                return "c54417.d8413_i$position"
            }
            return ""
        }
    }

    /**
     * Returns one adapter per holder in both modes. Building it needs the view model and the
     * player, so it must not run before the fragment has an activity.
     */
    fun getPagerAdapter(): PdpHeaderAdapter {
        if (lazyLoadMode < 0) return adapterLazy!!.value
        val adapter = pagerAdapter
        if (adapter != null) return adapter
        val newAdapter = PdpHeaderAdapter(
            bannerPager,
            getViewModel(),
            lifecycle as LifecycleRegistry,
            ScaleTypes.DEFAULT,
            getPlayer()
        )
        pagerAdapter = newAdapter
        return newAdapter
    }

    /**
     * Searches the container view once and caches the result; a null result is looked up again
     * next time.
     */
    fun getBannerContainer(): FrameLayout? {
        val existingContainer = bannerContainer
        return if (existingContainer != null) existingContainer else {
            val foundContainer: FrameLayout? = getContainerView()?.findViewById(R.id.po_)
            bannerContainer = foundContainer
            foundContainer
        }
    }

    /**
     * Type 2 marks a video, as in reportMediaExposure.
     */
    fun countVideoItems(): Int =
        (boundItem as HeaderBannerVO).mediaItems.count { it.type == 2 }

    /**
     * Returns -1 when there is no video, so the checks against currentIndex are false then.
     */
    fun findVideoIndex(): Int =
        (boundItem as HeaderBannerVO).mediaItems.indexOfFirst { it.type == 2 }

    fun getPlayer(): VideoPlayer {
        if (lazyLoadMode < 0) return playerLazy!!.value
        val current = player
        if (current != null) return current
        val newPlayer = VideoPlayer(0)
        player = newPlayer
        return newPlayer
    }

    fun getViewModel(): SeaPdpViewModel = viewModelLazy.value

    /**
     * Hiding the page dismisses the bubble. Showing it brings the bubble back unless the current
     * page is the video and it is playing.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        isResumed = visible
        if (sellingPointsAttached) {
            if (!visible) {
                sellingPointsView?.dismiss(true)
            } else if (currentIndex != findVideoIndex() || !getPlayer().isPlaying()) {
                sellingPointsView?.show()
            }
        }
    }

    /**
     * First picks a dedupe key: the image uri for type 1, or an empty string for a video. Other
     * types, and images without a uri, are skipped.
     */
    fun reportMediaExposure(item: MediaItem, position: Int) {
        val uri: String = when (item.type) {
            1 -> item.image?.uri ?: return
            2 -> ""
            else -> return
        }
        if (exposedUrls.contains(uri)) return
        exposedUrls.add(uri)
        val headItem = boundItem as HeaderBannerVO
        // The size guide is the last image when hasSizeGuide is set; with 5 images that is
        // position 4.
        val isSizeGuide = headItem.hasSizeGuide && position == headItem.images.size - 1
        val category = if (isSizeGuide) "size_guide" else item.category ?: "0"
        // The key is already recorded, so with no tracker this media is never reported, even on a
        // later call.
        val tracker = getViewModel().tracker ?: return
        // selectedIndex defaults to 0 when it is null.
        val isSelected = position == ((boundItem as HeaderBannerVO).selectedIndex ?: 0)
        val pageMode = if (getPagerAdapter().isViewerMode) "viewer" else "main"
        val sourceType = item.image?.sourceType
        val categoryId = getViewModel().productPackStruct?.baseInfo?.categoryId
        val trackId = buildImageTrackId(position, item.type, category)
        val finder = PageFinder.via(fragment)
        var trackCategory = if (isSizeGuide) "size_guide" else item.category ?: "0"
        val mediaUri: String
        var videoId: String? = null
        val isVideo: Boolean
        // An image with an empty uri stops here. A video sends its id and forces the category to
        // "video".
        when (item.type) {
            1 -> {
                val imageUri = item.image?.uri
                if (imageUri.isNullOrEmpty()) return
                mediaUri = imageUri
                isVideo = false
            }
            2 -> {
                mediaUri = ""
                videoId = item.video?.id
                trackCategory = "video"
                isVideo = true
            }
            else -> return
        }
        tracker.trackMediaShow(
            mediaUri, trackCategory, "head_pic", isVideo, position, isSelected,
            videoId, pageMode, sourceType, categoryId, trackId, finder
        )
    }

    override fun onPageUnselected() {
    }

    /**
     * Posts the counter update one second later through itemView, so it runs on the view's thread
     * after the head-show handling.
     */
    override fun onShowDelayed() {
        getViewModel().handleHeadShow(itemView.context, null)
        HandlerHook.viewPostDelay(itemView, Runnable { showPageIndicator(currentIndex) }, 1000L)
    }

    /**
     * Shows the counter only when tabs exist but are disabled and currentIndex is below
     * mediaCount, so appended and size-guide pages get no counter. Enabled tabs are shown instead;
     * nothing here ever hides either view.
     */
    fun showPageIndicator(position: Int) {
        val controller = tabController
        if (controller != null && !controller.isEnabled() && currentIndex < mediaCount) {
            ViewUtils.setVisibility(0, pageIndicator)
        }
        val visibleController = tabController
        if (visibleController != null && visibleController.isEnabled()) {
            visibleController.tabView.setVisible(true)
        }
    }

    /**
     * Resumes the video only if its page is current, the player is paused and the user did not
     * pause it. Otherwise it shows the attached bubble while the page is visible.
     */
    override fun onHolderResume() {
        super.onHolderResume()
        if (currentIndex == findVideoIndex() &&
            getPlayer().state == PlayerState.PLAYER_PAUSE &&
            !getPlayer().pausedByUser
        ) {
            getPlayer().resume()
        } else if (sellingPointsAttached && isResumed) {
            sellingPointsView?.show()
        }
    }

    /**
     * Always dismisses the bubble, and pauses the player only if it is playing.
     */
    override fun onHolderPause() {
        super.onHolderPause()
        sellingPointsView?.dismiss()
        if (getPlayer().isPlaying()) {
            getPlayer().pause()
        }
    }

    override fun onHeaderReset() {
    }

    override fun isFullScreen(): Boolean = fullScreen ?: false

    /**
     * The item is cast but used only for its entrance bubble; every other value is read from
     * boundItem.
     */
    override fun onBind(item: Any?) {
        val productBaseInfo = item as HeaderBannerVO
        bannerPager.clipToOutline = false
        bannerPager.clipChildren = false
        // Example: 6 images, 1 appended, no size guide gives 5.
        mediaCount =
            (boundItem as HeaderBannerVO).images.size - (boundItem as HeaderBannerVO).appendedImageCount - if ((boundItem as HeaderBannerVO).hasSizeGuide) 1 else 0

        val params = bannerPager.layoutParams as? ConstraintLayoutParams
        if (params != null) {
            val image = (boundItem as HeaderBannerVO).images.firstOrNull()
            // The height is set to 0 so the ratio string decides it from the first image's radio.
            // With no image the ratio is 1, so the pager is square; radio 0.5 gives "h,2.0".
            val invertedRatio = 1.0f / (image?.radio ?: 1.0f)
            params.height = 0
            params.dimensionRatio = "h,$invertedRatio"
        }
        LayoutParamsChecker.check(bannerPager)
        bannerPager.layoutParams = params

        // Preview items skip the tab selector setup.
        if ((boundItem as HeaderBannerVO).isPreview != true) {
            val items = (boundItem as HeaderBannerVO).mediaItems
            val vm = getViewModel()
            // The selector view is looked up once and then cached in tabView.
            val selector = tabView ?: itemView.findViewById<PdpTabSelectorView>(R.id.y16).also { tabView = it }
            val onVideoTabClick = { bannerPager.currentItem = findVideoIndex() }
            val onTabSelected = { position: Int -> bannerPager.currentItem = position }

            val controller = TabVisibilityState(items, vm, selector, onVideoTabClick, onTabSelected)
            tabController = controller
            if (controller.isEnabled()) {
                selector.bind(items, vm, onTabSelected)
            } else {
                selector.setVisible(false)
            }

            // Moves the enabled tabs to the restored page.
            tabController?.let { tabs ->
                if (tabs.isEnabled()) {
                    tabs.tabView.setTabPosition(currentIndex)
                }
            }
        }

        // With no images, the counter is hidden and the placeholder image is shown; the adapter is
        // not given any media.
        if ((boundItem as HeaderBannerVO).images.isEmpty()) {
            ViewUtils.setVisibility(8, pageIndicator)
            ViewUtils.setImageVisibility(itemView.findViewById<AppCompatImageView>(R.id.eqj), 0)
        } else {
            ViewUtils.setVisibilityIfChanged(8, pageIndicator)
            ViewUtils.setImageVisibility(itemView.findViewById<AppCompatImageView>(R.id.eqj), 8)
            val entrance = getViewModel().productPackStruct?.headerSlideEntrance
            slideEntranceVisible = SlideEntranceChecker.isVisible(entrance)
            val adapter = getPagerAdapter()
            adapter.onSkuPanelClick = { sellingPointsView?.dismiss() }
            adapter.onVideoRateToggled = { getPagerAdapter().notifyDataSetChanged() }
            adapter.fullScreenMode = fullScreen ?: false
            adapter.headerSlideEntrance = getViewModel().productPackStruct?.headerSlideEntrance
            // The arguments also carry full screen mode and the selected index.
            adapter.setMediaItems(
                (boundItem as HeaderBannerVO).mediaItems,
                true,
                fullScreen == true,
                (boundItem as HeaderBannerVO).selectedIndex
            )

            // Labels are replaced on every bind. A null list leaves the adapter with none.
            val liveList = (boundItem as HeaderBannerVO).labels
            (adapter.labels as ArrayList<ProductBannerLabel>).clear()
            if (liveList != null) {
                (adapter.labels as ArrayList<ProductBannerLabel>).addAll(liveList)
            }

            adapter.notifyDataSetChanged()
            adapter.headerConfig = getViewModel().headerConfig
            adapter.onSizeChartAlign = { bannerPager.currentItem = currentIndex }
            adapter.onSkuSelected = { showPageIndicator(currentIndex) }
            adapter.onPagerHidden = { ViewUtils.setVisibility(8, pageIndicator) }

            val count = getPagerAdapter().count
            val slideEntrance = getViewModel().productPackStruct?.headerSlideEntrance
            // The adapter needs more than 2 pages when the slide entrance is visible, or more than
            // 1 otherwise. Example: 2 pages with the entrance leaves currentIndex alone and the
            // index still pending.
            if (count > (if (SlideEntranceChecker.isVisible(slideEntrance)) 2 else 1) && initialIndexPending) {
                currentIndex = (boundItem as HeaderBannerVO).selectedIndex ?: 0
                initialIndexPending = false
            }

            bannerPager.setHeadPager(this)

            bannerPager.adapter = getPagerAdapter()
            // The counter is 1-based and is skipped past mediaCount. Example: page 2 of 5 shows
            // "2/5", or "5/2" in right-to-left layouts.
            val pageNumber = currentIndex + 1
            val pageTotal = mediaCount
            if (pageNumber <= pageTotal) {
                pageIndicator.text = if (!RtlHelper.isRtl()) "$pageNumber/$pageTotal" else "$pageTotal/$pageNumber"
            }
            bannerPager.currentItem = currentIndex

            // The state is 1 when the current page has an image uri, which is also added to the
            // shown set; otherwise it is 0.
            getViewModel().tracker?.let { tracker ->
                val uri = (boundItem as HeaderBannerVO).images.getOrNull(currentIndex)?.uri
                if (uri != null) {
                    tracker.headImageState = 1
                    tracker.shownImageUris.add(uri)
                } else {
                    tracker.headImageState = 0
                }
            }

            bannerPager.setOnPageChangeListener(HeadPageSelectListener(this))

            // Reports the page that is on screen right after binding.
            val position = bannerPager.currentItem
            (boundItem as HeaderBannerVO).mediaItems.getOrNull(position)?.let { mediaItem ->
                reportMediaExposure(mediaItem, position)
            }

            // Joins label tracking names with commas; labels A, B and C give "A,B,C".
            if (!getViewModel().skipHeadShowEvent) {
                val labels = (boundItem as HeaderBannerVO).labels
                var eventStr = ""
                labels.forEachIndexed { index, label ->
                    eventStr = buildString {
                        append(eventStr).append(label.eventTrackingName)
                        if (index < (boundItem as HeaderBannerVO).labels.size - 1)
                            append(',')
                    }
                }
                getViewModel().tracker?.let { tracker ->
                    val trackParams = LinkedHashMap<String, Any?>()
                    trackParams.putAll(
                        getViewModel().trackParamsProvider.getParams("c54417.d0").filterValues { it != null }
                    )

                    // is_algo_cut is 1 when any base image has sourceType 1.
                    val isAlgorithmHero = getViewModel().productPackStruct?.baseInfo?.images
                        ?.firstOrNull { image -> image.sourceType == 1 } != null
                    trackParams["is_algo_cut"] = if (isAlgorithmHero) 1 else 0

                    trackParams.putAll(
                        mapOf(
                            "rights_cnt" to (boundItem as HeaderBannerVO).labels.size,
                            "rights_content" to eventStr,
                            "has_video" to if (countVideoItems() > 0) "1" else "0"
                        )
                    )

                    tracker.trackModuleShow("head_pic", false, null, null, trackParams, null, null, null)
                }
            }

            // Preloads head images from index 0 and keeps the first image in the view model.
            getViewModel().preloadHeadImages(findBannerPager(), (boundItem as HeaderBannerVO).images, 0)
            getViewModel().firstHeadImage = ListProtector.get((boundItem as HeaderBannerVO).images, 0)
        }

        // These playback flags are set on every bind, even for preview items or items with no
        // images.
        getPagerAdapter().autoPlay = false
        getPagerAdapter().loopPlay = false
        getPagerAdapter().showCover = true

        val container = getBannerContainer()
        // Tapping the container toggles between pause and resume.
        ViewUtils.setOnClick({
            if (getPlayer().isPlaying()) getPlayer().pause() else getPlayer().resume()
        }, container)

        getPlayer().onPlayComplete = { showPageIndicator(currentIndex) }
        getPlayer().addListener(SeaPdpHeadPlayerCallback(this))
        updateLayoutForPad()

        val bubble = productBaseInfo.entranceBubble
        val model = getViewModel()

        val createEntranceBubble = {
            bubble?.let { getBubbleEntranceView()?.bind(it, model) }
        }

        // With the setting off, only the entrance bubble is bound, and nothing is hidden when
        // there is no bubble. With it on, type 2 hides the live bubble and binds the entrance.
        // Type 1 with style 1 hides both, and any other style binds the entrance. Every other case
        // hides both.
        if (!EcSeaPdpLivePlaybackEntranceSettings.isEnabled()) {
            createEntranceBubble()
        } else if (bubble?.bubbleType == 2) {
            getLiveBubbleView()?.let { ViewHider.hide(it) }
            getBubbleEntranceView()?.bind(bubble, model)
        } else if (bubble?.bubbleType == 1) {
            if (EcSeaPdpLivePlaybackEntranceSettings.settings.liveBubbleShowStyle == 1) {
                getBubbleEntranceView()?.let { ViewHider.hide(it) }
                getLiveBubbleView()?.let { ViewHider.hide(it) }
            } else {
                createEntranceBubble()
            }
        } else {
            getBubbleEntranceView()?.let { ViewHider.hide(it) }
            getLiveBubbleView()?.let { ViewHider.hide(it) }
        }

        // The selling-points view is created once, added to itemView and registered for page
        // visibility. Each bind rebinds it and shows it at once only while attached and resumed.
        if (!SellingPointsGate.isBlocked(getViewModel())) {
            val sellingPoints = (boundItem as HeaderBannerVO).sellingPointsHeaderBubble
            val filtered = sellingPoints?.sellingPoints?.filterNotNull()
            if (sellingPoints != null && filtered != null && filtered.isNotEmpty()) {
                if (sellingPointsView == null) {
                    val view = SellingPointsBubbleView(itemView.context)
                    view.callback = SellingPointsCallback(this)
                    val cont = itemView
                    if (cont is ViewGroup) {
                        cont.addView(view)
                    }
                    sellingPointsAttached = true
                    sellingPointsView = view
                    getViewModel().pageContext.visibilityCenter.dispatcher.register(this)
                }
                sellingPointsView?.bind(
                    sellingPoints,
                    sellingPointsAttached && isResumed,
                    { sellingPointsView?.dismiss() }
                )
            } else {
                // An empty or missing list undoes all of that: the holder is removed by identity,
                // the view is released, and the flag is cleared.
                getViewModel().pageContext.visibilityCenter.dispatcher.listeners.removeAll { it === this }
                sellingPointsView?.release()
                sellingPointsView = null
                sellingPointsAttached = false
            }
        }
    }

    /**
     * Screen changes can change the device class check, so the pad height is reapplied.
     */
    override fun onConfigurationChanged(activity: Activity?, newConfig: Configuration?) {
        updateLayoutForPad()
    }

    /**
     * Reads full screen mode before the player or adapter is used. It then subscribes: full screen
     * changes refresh the adapter, bottom sheet sliding dismisses the bubble, SKU image selection
     * restores the pager page, and scrolling shows the counter.
     */
    override fun onCreate() {
        super.onCreate()
        ViewBooleanBinder.bind(itemView, false)
        val param = getViewModel().enterParam
        fullScreen = param?.fullScreen
        getPlayer().fullScreenMode = fullScreen == true
        getViewModel().subscribeState({ getPagerAdapter().notifyDataSetChanged() }, SeaFullScreenAccessor)
        getViewModel().subscribeState({ sellingPointsView?.dismiss() }, SeaBottomSheetSlideOffsetProperty)
        JediSubscribeHelper.selectSubscribe(this, getViewModel().skuSelectState, SkuSelectImageAccessor) {
            bannerPager.currentItem = currentIndex
        }
        getViewModel().subscribeState({ showPageIndicator(currentIndex) }, SeaScrollOffsetProperty)

        // Resolve the common utils service, reporting the lookup time when direct lookup is on
        val service: IECommerceHostService?
        if (ServiceLookupFlags.useDirectLookup()) {
            EcServiceLocator.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = CommonUtilsDependencyService.createICommonUtilsDependencyServicebyMonsterPlugin(false)
            ServiceLoadReporter.report(
                elapsedRealtime, 1, ICommonUtilsDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
        } else {
            EcServiceLocator.ensureInitialized()
            service = EcServiceLocator.registry.getService(ICommonUtilsDependencyService::class.java)
        }
        (service as ICommonUtilsDependencyService).getConfigurationChangedManager()
            .register(ViewHolderContexts.of(this), this)
    }

    /**
     * Undoes onCreate and onBind registrations, reports how long the video played, then frees the
     * preloader and the player's surface texture.
     */
    override fun onDestroy() {
        EventCenterSubscriber.unsubscribe(this)
        getViewModel().pageContext.visibilityCenter.dispatcher.listeners.removeAll { it === this }
        sellingPointsView?.release()
        sellingPointsView = null

        (boundItem as HeaderBannerVO).mediaItems.getOrNull(findVideoIndex())?.video?.let { video ->
            val aweme = video.toAweme()
            // Duration is reported only when the item has a video and it converts to an aweme with
            // a video.
            if (aweme.video != null) {
                getViewModel().tracker?.let { tracker ->
                    PdpTracker.trackVideoPlayDuration(
                        tracker, aweme.aid, getPlayer().playedDuration.toInt(), "head_pic"
                    )
                }
            }
        }

        val adapter = getPagerAdapter()
        adapter.videoPreloader?.release(true)
        val adapterPlayer = adapter.videoPlayer
        // The texture is released and cleared, so a later use of the player cannot reuse the freed
        // texture.
        adapterPlayer.surfaceTexture?.release()
        adapterPlayer.surfaceTexture = null

        // Finds the same service as onCreate so the listener can be unregistered.
        val service: IECommerceHostService?
        if (ServiceLookupFlags.useDirectLookup()) {
            EcServiceLocator.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = CommonUtilsDependencyService.createICommonUtilsDependencyServicebyMonsterPlugin(false)
            ServiceLoadReporter.report(
                elapsedRealtime, 1, ICommonUtilsDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
        } else {
            EcServiceLocator.ensureInitialized()
            service = EcServiceLocator.registry.getService(ICommonUtilsDependencyService::class.java)
        }
        (service as ICommonUtilsDependencyService).getConfigurationChangedManager().unregister(this)
    }

    /**
     * Same steps as onHolderPause, without the superclass call.
     */
    override fun onPause() {
        sellingPointsView?.dismiss()
        if (getPlayer().isPlaying()) {
            getPlayer().pause()
        }
    }

    /**
     * Same rules as onHolderResume, without the superclass call.
     */
    override fun onResume() {
        if (currentIndex == findVideoIndex() &&
            getPlayer().state == PlayerState.PLAYER_PAUSE &&
            !getPlayer().pausedByUser
        ) {
            getPlayer().resume()
        } else if (sellingPointsAttached && isResumed) {
            sellingPointsView?.show()
        }
    }

    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(source, event)
    }

    /**
     * Notifies that the holder is invisible, then dismisses the bubble.
     */
    override fun onStop() {
        notifyInvisible(null)
        sellingPointsView?.dismiss()
    }

    override fun onViewAttachedToWindow() {
    }

    override fun onViewDetachedFromWindow() {
    }

    /**
     * On a pad the pager height is fixed at 300dp, which replaces the ratio height set in onBind.
     * It runs at the end of each bind and on every configuration change.
     */
    fun updateLayoutForPad() {
        val appDependency: IECommerceHostService?
        if (ServiceLookupFlags.useDirectLookup()) {
            EcServiceLocator.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            appDependency = ServiceManager.get().getService(IApplicationDependencyService::class.java)
            ServiceLoadReporter.report(
                elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                appDependency?.javaClass?.name, appDependency != null
            )
        } else {
            EcServiceLocator.ensureInitialized()
            appDependency = EcServiceLocator.registry.getService(IApplicationDependencyService::class.java)
        }
        // Non-pad devices return here and keep the ratio height.
        if (!(appDependency as IApplicationDependencyService).isPad()) return
        val layoutParams = bannerPager.layoutParams
        if (layoutParams is ConstraintLayoutParams) {
            val height300Dp = layoutParams as ViewGroup.MarginLayoutParams
            height300Dp.height = DensityConverter.dpToPx(300)
            LayoutParamsChecker.check(bannerPager)
            bannerPager.layoutParams = height300Dp
        }
    }

    /**
     * Same caching rule as getBannerContainer: found views are kept, and a null result is looked
     * up again.
     */
    fun getLiveBubbleView(): LiveBubbleView? {
        val currentView = liveBubbleView
        return if (currentView != null) {
            currentView
        } else {
            val foundView: LiveBubbleView? = getContainerView()?.findViewById(R.id.d4v)
            liveBubbleView = foundView
            foundView
        }
    }

    fun getBubbleEntranceView(): BubbleEntranceView? {
        val currentView = bubbleEntranceView
        return if (currentView != null) {
            currentView
        } else {
            val foundView: BubbleEntranceView? = getContainerView()?.findViewById(R.id.hm5)
            bubbleEntranceView = foundView
            foundView
        }
    }

    /**
     * Used when preloading head images; it caches the pager found in the container view.
     */
    fun findBannerPager(): HeadPager? {
        val currentView = bannerPagerCache
        return if (currentView != null) {
            currentView
        } else {
            val foundView: HeadPager? = getContainerView()?.findViewById(R.id.eqi)
            bannerPagerCache = foundView
            foundView
        }
    }
}
