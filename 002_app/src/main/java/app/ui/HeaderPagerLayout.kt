/*
 * Binds a product's media bundle to a header pager and, when there are no images, shows a
 * placeholder image instead. It also logs a header event and one show event per media item.
 * bindHeader is the entry point and must run before getMediaCount, getNumVideos, getVideoIndex or
 * trackMediaItem, because mediaData and pdpViewModel are lateinit. bindHeader stores the
 * collaborators, sizes the pager from the first image, reuses or creates one HeaderPagerAdapter
 * and picks the start page. It then writes that page back to pdpViewModel.eventHolder, which the
 * next bind reads first, so rebinding keeps the selection.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.PromoSticker
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import online.lihon.tiktok.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CancellationException
import kotlin.Pair
import kotlin.Unit

/**
 * Values compared against MediaItem.type; any other type is ignored by trackMediaItem.
 */
private const val MEDIA_TYPE_IMAGE = 1
private const val MEDIA_TYPE_VIDEO = 2

/**
 * Inflates its own layout in the constructor and finds the pager and placeholder by id on first
 * access.
 */
class HeaderPagerLayout : ConstraintLayout {

    /**
     * 从 XML 中加载的 UI 组件
     */
    private var commerceHeaderPagerEmpty: AppCompatImageView? = null
    private var commerceHeaderPager: CommerceHeaderPager? = null

    /**
     * 常用变量（这些变量需要从外部注入）
     */
    lateinit var mediaData: ProductMediaBundle
    lateinit var pdpViewModel: PdpViewModel
    var fragment: PdpVideoSession? = null
    var loadedFlag: Boolean? = null
    var extraItems: List<HeaderItem>? = null
    var onHeaderPageSelected: ((Int) -> Unit)? = null
    /**
     * Receives false on ACTION_DOWN and true on ACTION_UP, ACTION_CANCEL or detach; it is also
     * forwarded from the adapter's onTouch.
     */
    private var onHeaderTouchGesture: ((Boolean) -> Unit)? = null
    lateinit var tracker: VideoPlayer

    /**
     * 页面状态数据（这些数据可在页面中动态改变）
     */
    private var headerPagerAdapter: HeaderPagerAdapter? = null
    /**
     * Default cover position, refreshed on each bind; it is used when no SKU match is found and to
     * pick the cover URI reported at the end of bindHeader.
     */
    var coverIndex = 0
    /**
     * Cleared after the first head_pic log, so later binds pick the SKU cover only when
     * matchesCurrentSku holds.
     */
    var isAutoSelectCover = true
    var images: List<Image>? = null
    var cacheLimit: Int = 0
    /**
     * Keys already logged by trackMediaItem; an entry is added before logging, so each key is
     * logged at most once for the life of the view.
     */
    val trackedUris = mutableSetOf<String>()

    /**
     * 半屏动画器：配置值小于 0 时懒加载，否则在首次使用时创建
     */
    val halfPageAnimatorMode: Int = HalfPageCoverConfig.mode
    var halfPageAnimatorInstance: ImageRatioAdjuster? = null
    /**
     * Exactly one of halfPageAnimatorLazy and halfPageAnimatorInstance is used, depending on the
     * sign of the mode read at construction.
     */
    val halfPageAnimatorLazy: Lazy<ImageRatioAdjuster>? = if (halfPageAnimatorMode < 0) {
        lazy { ImageRatioAdjuster() }
    } else {
        null
    }
    /**
     * Height-to-width style factor read lazily by the adapter through onCover; for example, a
     * first image radio of 0.75 gives 1.333.
     */
    var aspectRatioInverse = 1f
    private val halfPageAnimator: ImageRatioAdjuster
        get() = if (halfPageAnimatorMode < 0) halfPageAnimatorLazy!!.value else {
            halfPageAnimatorInstance ?: ImageRatioAdjuster().also { halfPageAnimatorInstance = it }
        }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        CellViewFactory.inflate(context, R.layout.at9, this, true)
    }

    fun bindHeader(
        mediaData: ProductMediaBundle,
        /* Basic */
        fragment: ECBaseFragment,
        pdpViewModel: PdpViewModel,
        lifecycle: LifecycleRegistry,
        faunaSdkManager: VideoPlayer,

        loaded: Boolean?,
        onListener: HeadPagerHandler?,
        minPriceCouponSticker: PromoSticker?,

        extraItems: List<HeaderItem>?,

        onHeaderPageSelected: ((Int) -> Unit)?
    ) {
        /* 设置 UI 组件和基础参数 */
        this.mediaData = mediaData
        this.fragment = fragment
        this.pdpViewModel = pdpViewModel
        this.tracker = faunaSdkManager
        this.loadedFlag = loaded
        this.onHeaderPageSelected = onHeaderPageSelected
        this.extraItems = extraItems

        /* 设置首张图比率 */
        halfPageAnimator.applyImageRatio(this.mediaData.images.firstOrNull(), getCommerceHeaderPagerFromXml())
        cacheLimit = ImageCacheManager.getCacheLimit(context)
        // A missing first image or null radio falls back to 1.0, so the factor is 1.
        aspectRatioInverse = 1.0f / (this.mediaData.images.firstOrNull()?.radio ?: 1.0f)
        // Returns before the adapter is touched, so an empty bundle leaves any previous adapter
        // and listeners as they were.
        if (mediaData.images.isEmpty()) {
            ViewUtils.setVisibility(View.VISIBLE, getCommerceHeaderPagerEmptyFromXml())
            return
        }

        // False on the first bind because images is still null until it is assigned inside the
        // adapter block below.
        val imagesChanged = images != null && images != mediaData.images

        if (imagesChanged) {
            val fromGesture = this.pdpViewModel.promptText?.hasSkuImages() ?: false
            // Reads the field, which still holds the list stored by the previous bind, and
            // prefetches every entry after the first.
            val images = images
            if (fromGesture && images != null) {
                images.forEachIndexed { index, image ->
                    if (index != 0) image.urls?.firstOrNull()?.let {
                        val parse = UriProtector.parse(it)
                        if (parse != null) ImagePrefetcher.getInstance().prefetch(parse)
                    }
                }
            }
        }
        ViewUtils.setVisibility(View.GONE, getCommerceHeaderPagerEmptyFromXml())

        /* 初始化 HeaderAdapter */
        val headerPagerAdapter = (headerPagerAdapter ?: HeaderPagerAdapter(
            getCommerceHeaderPagerFromXml(),
            this.pdpViewModel,
            lifecycle,
            HeaderPagerStyles.DEFAULT,
            this.tracker,
        )).also {
            this.headerPagerAdapter = it
            with(it) {
                /* Basic */
                this.extraItems = this@HeaderPagerLayout.extraItems
                // A null loadedFlag is treated as not loaded.
                loaded = loadedFlag ?: false
                slideEntrance = pdpViewModel.promptText?.headerSlideEntrance
                this@HeaderPagerLayout.images = mediaData.images

                /* Initialization */
                setMedia(
                    newMediaItems = mediaData.mediaItems,
                    loaded = loadedFlag
                )

                /* Optional */
                stickerRef = minPriceCouponSticker
                applySticker()
                // Banner labels replace the previous list rather than appending, so repeated binds
                // do not duplicate them.
                items.clear()
                items.addAll(mediaData.bannerLabels)

                /* 刷新页面 */
                notifyDataSetChanged()

                /* Events */
                pageLoader = pdpViewModel.aimeRepository
                onPageChanged = { position: Int -> this@HeaderPagerLayout.onHeaderPageSelected?.invoke(position) }
                onTouch = { touching: Boolean -> this@HeaderPagerLayout.onHeaderTouchGesture?.invoke(touching) }
                onHeaderTouch = { position: Int ->
                    mediaData.mediaItems.getOrNull(position)?.let { item -> trackMediaItem(item, position) }
                }
                // A lambda is used so the adapter always sees the value from the latest bind.
                onCover = { this@HeaderPagerLayout.aspectRatioInverse }
            }
        }

        // Priority is the index saved by the previous bind, then the scene's cover index, then 0.
        val inEditMatchCover = this.pdpViewModel.eventHolder ?: this.pdpViewModel.anchorsScene?.coverIndex ?: 0
        coverIndex = inEditMatchCover

        val nonNullPager = getCommerceHeaderPagerFromXml()
        val selectedIndex = nonNullPager.run {
            setHeadPager(onListener)
            this.adapter = headerPagerAdapter
            /* 开关关闭时先定位到默认封面 */
            if (!SettingsManager.getInstance().getBooleanValue("pdp_header_cover_index_fix", true)) {
                currentItem = inEditMatchCover
            }
            setOnPageChangeListener(HeaderPageSelectListener(this@HeaderPagerLayout, this, mediaData))
            // SKU-based selection is used when auto-select is still on and the prompt has no SKU
            // images, or whenever the current SKU matches.
            val index = if (
                (isAutoSelectCover && this@HeaderPagerLayout.pdpViewModel.promptText?.hasSkuImages() != true)
                || matchesCurrentSku()
            ) {
                selectCheckedCover()
            } else {
                inEditMatchCover
            }
            currentItem = index
            index
        }

        val headerTracker = this.pdpViewModel.headerTracker
        if (headerTracker != null) {
            val scene2 = this.pdpViewModel.anchorsScene
            val image = ListHelper.getOrNull(nonNullPager.currentItem, mediaData.images)?.copy()
            val currentImageIdx = nonNullPager.currentItem
            // The pending flag is cleared before the work, so the report is attempted once even if
            // it throws.
            if (headerTracker.frameCaptureEnabled && headerTracker.frameCapturePending) {
                headerTracker.frameCapturePending = false
                try {
                    // Ratios are rounded to two decimals through their string form, for example
                    // 0.755 becomes 0.76 with HALF_UP.
                    val frameRatio = BigDecimal((headerTracker.frameImage?.radio ?: 1.0f).toString())
                        .setScale(2, RoundingMode.HALF_UP).toFloat()
                    val nativeFrame = BigDecimal((image?.radio ?: 1.0f).toString())
                        .setScale(2, RoundingMode.HALF_UP).toFloat()
                    val cover = scene2?.cover
                    val imageUrl = image?.urls?.firstOrNull()
                    // The parsed size pair gives first divided by second, for example 1080 and
                    // 1920 give 0.5625; unparsable input gives 1.0.
                    val frameCrop = ImageSizeParser.parse(cover)?.let {
                        it.first.toFloat() * 1.0f / it.second.toFloat()
                    } ?: 1.0f
                    val nativeCrop = ImageSizeParser.parse(imageUrl)?.let {
                        it.first.toFloat() * 1.0f / it.second.toFloat()
                    } ?: 1.0f
                    val hostFragment = headerTracker.hostFragment()
                    if (hostFragment != null) {
                        FrameCapturePlayManager().report(
                            hostFragment,
                            Diff(
                                frameCrop, nativeCrop,
                                frameRatio,
                                nativeFrame,
                                currentImageIdx, cover, imageUrl, image
                            ),
                        )
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so coroutine cancellation still propagates past the
                    // catch-all below.
                    throw e
                } catch (e: Throwable) {
                }
            }
        }

        if (!this.pdpViewModel.headerPicLogged) {
            isAutoSelectCover = false
            // Builds the label names joined by commas, for example three labels give "a,b,c" with
            // no trailing comma.
            var bannerLabelsStr = ""
            mediaData.bannerLabels.forEachIndexed { i, banner ->
                bannerLabelsStr = "$bannerLabelsStr${banner.eventTrackingName}"
                if (i < mediaData.bannerLabels.size - 1) bannerLabelsStr += ","
            }
            // photo_size is the adjuster's inverseRatio times 100, truncated toward zero, for
            // example 1.333 gives 133.
            this.pdpViewModel.headerTracker?.let { manager ->
                manager.logEvent(
                    "head_pic",
                    extraParams = mapOf(
                        Pair("rights_cnt", mediaData.bannerLabels.size),
                        Pair("rights_content", bannerLabelsStr),
                        Pair("has_video", if (getNumVideos() > 0) "1" else "0"),
                        Pair("photo_size", (halfPageAnimator.inverseRatio * 100).toInt())
                    ),
                )
            }
        }
        // Stored after selection so the next bindHeader restores this page first.
        this.pdpViewModel.eventHolder = selectedIndex

        // Logs the starting page, since it was not reached by a page change.
        mediaData.mediaItems.getOrNull(nonNullPager.currentItem)?.let {
            trackMediaItem(it, nonNullPager.currentItem)
        }

        mediaData.images.firstOrNull()?.let {
            if (this.pdpViewModel.viewModel == null || this.pdpViewModel.eventHolder == null) {
                this.pdpViewModel.viewModel = it
            }
        }

        // Reports the cover at coverIndex, which can differ from the page actually shown.
        this.pdpViewModel.headerTracker?.updateCoverUri(mediaData.images.getOrNull(coverIndex)?.uri)
    }

    /**
     * 按已选 SKU 匹配封面索引，匹配不到时使用默认封面索引
     */
    private fun selectCheckedCover(): Int {
        val promptText = pdpViewModel.promptText ?: return coverIndex
        val checkedSkuIds = pdpViewModel.skuPanelState()?.checkedSkuIds
        return SkuCoverMatcher.matchCoverIndex(promptText, checkedSkuIds) ?: coverIndex
    }

    private fun matchesCurrentSku(): Boolean {
        val promptText = pdpViewModel.promptText ?: return false
        return promptText.matchesSku(pdpViewModel.currentSkuId())
    }

    fun trackMediaItem(
        surface: MediaItem,
        mediaIndex: Int,
    ) {
        // The dedup key is the image URI for images and the same empty string for every video;
        // images with no URI and unknown types return without logging.
        val url = when (surface.type) {
            MEDIA_TYPE_IMAGE -> {
                val imageUri = surface.image?.uri
                if (imageUri.isNullOrEmpty()) return
                imageUri
            }

            MEDIA_TYPE_VIDEO -> ""
            else -> return
        }

        if (!trackedUris.contains(url)) {
            trackedUris.add(url)
            // Promotion data is attached only when the sticker has daInfo and this item sits at
            // the adapter's index.
            val daInfo = headerPagerAdapter?.stickerRef?.takeIf {
                /* DaInfo 存在判定 */
                it.daInfo != null
                    /* 视图位置匹配判定 */
                    && mediaIndex == headerPagerAdapter?.index
            }?.daInfo

            pdpViewModel.headerTracker?.let { headerTracker ->
                val imgs = getMediaCount().toString()
                val spuIds = pdpViewModel.spuIds(null)
                var mediaCategory = surface.category ?: "0"
                var mediaUri = ""
                var mediaVid: String? = null
                val isVideo: Boolean
                // Videos log an empty URI, their video id and the category "video"; images log
                // their URI and keep the item's category, defaulting to "0".
                when (surface.type) {
                    MEDIA_TYPE_IMAGE -> {
                        val imageUri = surface.image?.uri
                        if (imageUri.isNullOrEmpty())
                            return
                        mediaUri = imageUri
                        isVideo = false
                    }

                    MEDIA_TYPE_VIDEO -> {
                        mediaVid = surface.video?.id
                        mediaCategory = "video"
                        isVideo = true
                    }

                    else -> {
                        return
                    }
                }
                headerTracker.logMediaShow(
                    mediaUri, mediaCategory, "head_pic", isVideo, mediaIndex, null,
                    mediaVid, "viewer", imgs, spuIds, daInfo, null, null
                )
            }
        }
    }

    /**
     * Only reports the gesture state and never consumes the event, so children still receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> onHeaderTouchGesture?.invoke(false)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onHeaderTouchGesture?.invoke(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    fun getViewPager() = getCommerceHeaderPagerFromXml()

    fun getMediaCount(): Int {
        return mediaData.mediaItems.size
    }

    fun getNumVideos() = mediaData.mediaItems.count { it.type == MEDIA_TYPE_VIDEO }

    /**
     * Returns -1 when the bundle has no video.
     */
    fun getVideoIndex() = mediaData.mediaItems.indexOfFirst {
        it.type == MEDIA_TYPE_VIDEO
    }

    /**
     * The view is looked up once and cached; the setter lets a caller supply it instead of the
     * lookup.
     */
    fun getCommerceHeaderPagerEmptyFromXml(): AppCompatImageView {
        return commerceHeaderPagerEmpty
            ?: findViewById<AppCompatImageView>(R.id.eqj).also { commerceHeaderPagerEmpty = it }
    }

    fun setCommerceHeaderPagerEmptyFromXml(nonNullImageView: AppCompatImageView) {
        commerceHeaderPagerEmpty = nonNullImageView
    }

    fun getCommerceHeaderPagerFromXml(): CommerceHeaderPager {
        return commerceHeaderPager
            ?: findViewById<CommerceHeaderPager>(R.id.eqi).also { commerceHeaderPager = it }
    }

    fun setCommerceHeaderPagerFromXml(pager: CommerceHeaderPager) {
        commerceHeaderPager = pager
    }

    fun getHeaderPagerAdapter() = headerPagerAdapter

    fun setHeaderPagerAdapter(newHeaderAdapter: HeaderPagerAdapter) {
        headerPagerAdapter = newHeaderAdapter
    }

    /**
     * Sends a release so a gesture cut off by detaching does not leave listeners in the touching
     * state.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onHeaderTouchGesture?.invoke(true)
    }

    fun getOnHeaderTouchGesture() = onHeaderTouchGesture

    fun setOnHeaderTouchGesture(onHeaderTouchGesture: ((Boolean) -> Unit)?) {
        this.onHeaderTouchGesture = onHeaderTouchGesture
    }
}
