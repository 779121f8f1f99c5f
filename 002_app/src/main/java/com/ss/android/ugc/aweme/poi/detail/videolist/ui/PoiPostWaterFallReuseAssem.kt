/*
 * Binds one card of a two-column POI post list. Each full bind first hides the anchor, icon and
 * title and resets the cover width, then sizes and loads the cover and chooses which of anchor,
 * time, title, author and badge to show. Several steps read the head info stored under
 * "poi_head_info" in the host fragment's data center. Taps on the anchor, bottom card or bottom
 * layout all go through reportEnterVideo, which hands the item and page context to
 * PoiVideoListSharedViewModel.enterVideoDetail. Icons and the placeholder drawable live in the
 * companion object, so every instance shares them once they are built.
 */
package com.ss.android.ugc.aweme.poi.detail.videolist.ui

import android.graphics.drawable.Drawable
import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.poi.PoiAnchorInfo
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.videolist.IPoiVideoListAbility
import com.ss.android.ugc.aweme.poi.detail.videolist.PoiVideoListSharedViewModel
import com.ss.android.ugc.aweme.poi.experiment.PoiPostOptExp
import com.ss.android.ugc.aweme.utils.UserVerify
import app.ui.AbilityLocator
import app.ui.AbilityScope
import app.ui.AssemBindable
import app.ui.AssemLifecycle
import app.ui.AttrResolver
import app.ui.AvatarLoader
import app.ui.AvatarUrlMapper
import app.ui.BackgroundBuilder
import app.ui.ContentViewListener
import app.ui.CoverImageConfig
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.FragmentFinder
import app.ui.FragmentUtils
import app.ui.IconDrawableBuilder
import app.ui.ImageDisplayConfig
import app.ui.ImageFallback
import app.ui.ImageFeatureFlag
import app.ui.ImageOptions
import app.ui.ImageRequestBuilder
import app.ui.ImageRoundingConfig
import app.ui.ListItem
import app.ui.NullSafeUtils
import app.ui.PoiClickTracker
import app.ui.PoiDataCenter
import app.ui.PoiDataKey
import app.ui.PoiDetailParams
import app.ui.PoiDetailPostCellWaterfallBinding
import app.ui.PoiStateCache
import app.ui.PoiVideoListItemData
import app.ui.PoiVideoListVmProvider
import app.ui.PreloadPriority
import app.ui.RelativeTimeFormatter
import app.ui.ReusedBindingDelegate
import app.ui.ScreenUtils
import app.ui.ServiceProvider
import app.ui.SharedViewModelExp
import app.ui.SlotPositionHelper
import app.ui.StringChecks
import app.ui.TextFormatter
import app.ui.TextModeHelper
import app.ui.VerifyBadgeBinder
import app.ui.ViewExtensions
import app.ui.ViewLayoutUtils
import app.ui.ViewListenerUtils
import app.ui.ViewUtils
import online.lihon.tiktok.R

/**
 * Every item is reported as bindable, and only full binds redraw the card. Recycle, detach and
 * unbind do nothing, so each bind must reset any view an earlier item may have shown.
 */
class PoiPostWaterFallReuseAssem : ReusedUISlotAssem<PoiPostWaterFallReuseAssem>(), AssemBindable {

    /**
     * Used only when viewModelStrategy is zero or positive. The first getSharedViewModel call
     * fills it, and later calls reuse that instance.
     */
    var sharedViewModelCache: PoiVideoListSharedViewModel? = null

    var detailResponse: PoiListApi.PoiDetailResponse? = null

    var detailParams: PoiDetailParams? = null

    /**
     * Read once per instance. A negative value selects sharedViewModelLazy, and any other value
     * selects sharedViewModelCache.
     */
    val viewModelStrategy: Int = SharedViewModelExp.value

    val viewBinding: PoiDetailPostCellWaterfallBinding by ReusedBindingDelegate {
        PoiDetailPostCellWaterfallBinding.bind(contentView)
    }

    /**
     * Non-null exactly when viewModelStrategy is negative. getSharedViewModel checks the same
     * condition before using !!, so the null case is never dereferenced.
     */
    val sharedViewModelLazy: Lazy<PoiVideoListSharedViewModel>? = if (viewModelStrategy < 0) {
        lazy { ServiceProvider.getService(this, PoiVideoListVmProvider::class, null).provideSharedViewModel() }
    } else {
        null
    }

    /**
     * The position argument labels the tapped area: "poi_anchor", "video_cover" or "video_bottom".
     * Missing params or head info reach enterVideoDetail as nulls, and sceneType falls back to 0
     * when no IPoiVideoListAbility is found.
     */
    fun reportEnterVideo(item: PoiVideoListItemData, position: String) {
        // Stores this card's adapter position in PoiStateCache under the item key. Items with a
        // null key skip this step.
        item.key?.let { categoryKey ->
            PoiStateCache.entries.put(categoryKey, SlotPositionHelper.getAdapterPosition(this))
        }
        // The params value goes through a nullable cast, so a non-null value of another type
        // throws. The head info uses as?, so a wrong type just yields null.
        val params = FragmentUtils.getHostFragment(this)?.let { PoiDataCenter.of(it) }
            ?.getParamsHolder()?.value as PoiDetailParams?
        val headInfo = FragmentUtils.getHostFragment(this)?.let { PoiDataCenter.of(it) }
            ?.getData(PoiDataKey("poi_head_info")) as? PoiListApi.PoiDetailResponse
        val sceneType = FragmentUtils.getHostFragment(this)?.let {
            AbilityLocator.find(AbilityScope.of(it, null), IPoiVideoListAbility::class.java, null)
        }?.getSceneType() ?: 0
        val clickTracker = ServiceProvider.getService(this, PoiClickTracker::class, null)
        val adapterPosition = SlotPositionHelper.getAdapterPosition(this)
        val itemView = getItemView()
        val collectInfo = headInfo?.collectInfo
        val fromGroupId = params?.groupInfo?.fromGroupId
        val anchor = params?.anchor
        // When postTab is null, enterVideoDetail receives a null tab code.
        val postTab = getSharedViewModel().postTab
        PoiVideoListSharedViewModel.enterVideoDetail(
            item,
            sceneType,
            clickTracker,
            adapterPosition,
            itemView,
            collectInfo,
            fromGroupId,
            anchor,
            postTab?.tabCode,
            position,
            PageFinder.via(FragmentFinder.findFragment(this)),
            item.logPb,
        )
    }

    fun getSharedViewModel(): PoiVideoListSharedViewModel {
        // A negative experiment value switches to the lazily created view model
        if (viewModelStrategy < 0) {
            return sharedViewModelLazy!!.value
        }
        // On the cache path, the first call creates the model through ServiceProvider and stores
        // it. Later calls return that same instance.
        var model = sharedViewModelCache
        if (model == null) {
            model = ServiceProvider.getService(this, PoiVideoListVmProvider::class, null).provideSharedViewModel()
            sharedViewModelCache = model
        }
        return model
    }

    override fun onDetached() {

    }

    /**
     * Runs once per created view, not once per bind. It registers the attach callback that fetches
     * the shared view model, sets the content listener, rounds the anchor root by
     * COVER_CORNER_RADIUS and invalidates after the first layout.
     */
    override fun onViewCreated(view: View) {
        AssemLifecycle.onAttach(this, null) { getSharedViewModel() }
        ViewListenerUtils.setListener(contentView, ContentViewListener(this))
        ViewUtils.setCornerRadius(viewBinding.anchorHolder.anchorRoot, COVER_CORNER_RADIUS)
        ViewLayoutUtils.doOnLayout(view) { view.invalidate() }
    }

    /**
     * Order matters. hideAnchor resets visibilities and the cover width, and later steps only
     * switch views on. setupCoverImage derives its height from that width, and setupTimeView needs
     * the result of setupAnchor.
     */
    fun onBind(item: PoiVideoListItemData) {
        hideAnchor()
        setupIconView(item)
        setupCoverImage(item)
        val anchorShown = setupAnchor(item)
        setupTimeView(item, anchorShown)
        setupTitle(item)
        setupAuthor(item)
        setupVerifyBadge(item)
        setupClickListeners(item)
    }

    private fun hideAnchor() {
        ViewExtensions.updateVisibility(View.GONE, viewBinding.anchorHolder.anchorContainer)
        ViewExtensions.setIconVisibility(viewBinding.iconView, View.GONE)
        ViewExtensions.setViewVisibility(viewBinding.titleView, View.GONE)
        // Update cover image width dynamically
        viewBinding.coverImage.layoutParams?.let {
            // Half of the screen width left after three 5 dp gaps. For example, 1080 px at density
            // 3 gives 15 px per gap, so (1080 − 45) / 2 = 517 px.
            it.width = (ScreenUtils.getScreenSize(context, null).widthPx - DensityUtils.toInt(DimensionUtils.dp(5)) * 3) / 2
        }
    }

    private fun setupIconView(item: PoiVideoListItemData) {
        // Non-photo items return here, so the icon stays GONE from hideAnchor.
        if (!item.aweme.isPhotoMode) return
        val drawable = context?.let {
            // Reads the holder's current item rather than the item parameter. Each icon is built
            // on first need and then reused from the companion by all cards.
            if (TextModeHelper.shouldShowPhotoModeText((contentHolder?.item as PoiVideoListItemData).aweme)) {
                horizontalBarsIcon ?: IconDrawableBuilder().apply {
                    iconRes = R.raw.icon_horizontal_bars
                    tintAttr = R.attr.er
                    tinted = true
                }.build(it).also { horizontalBarsIcon = it }
            } else {
                squareCornerIcon ?: IconDrawableBuilder().apply {
                    width = DensityUtils.toInt(DimensionUtils.dp(16))
                    height = DensityUtils.toInt(DimensionUtils.dp(16))
                    iconRes = R.raw.icon_square_corner_border_fill
                    tintAttr = R.attr.a00
                }.build(it).also { squareCornerIcon = it }
            }
        }
        viewBinding.iconView.setImageDrawable(drawable)
        ViewExtensions.setIconVisibility(viewBinding.iconView, View.VISIBLE)
    }

    private fun setupCoverImage(item: PoiVideoListItemData) {
        val aweme = item.aweme
        // Height is width times the clamped ratio: width 517 and ratio 1.3333 give 689. Null
        // layoutParams leads to a height of 0.
        val imageHeight = viewBinding.coverImage.layoutParams?.let {
            (it.width.toFloat() * aweme.calculateAspectRatio()).toInt()
        }

        ViewUtils.setHeight(imageHeight ?: 0, viewBinding.coverImage)

        val config = ImageRequestBuilder(
            "poi_detail",
            "poi_post_waterfall_cover",
            CoverImageConfig(
                context,
                ImageFallback.FALLBACK_32_PX,
                ImageRoundingConfig(DimensionUtils.dp(12)),
                Pair(
                    NullSafeUtils.orZero(viewBinding.coverImage.layoutParams?.width),
                    NullSafeUtils.orZero(viewBinding.coverImage.layoutParams?.height),
                ),
            ),
        ).build(AvatarUrlMapper.map(aweme.video?.cover))
        config.options.bindContext(context)

        if (!ImageFeatureFlag.isEnabled()) {
            var placeholder: Drawable? = null
            val cachedContext = context
            if (cachedContext != null) {
                if (fallbackDrawable == null) {
                    fallbackDrawable = AttrResolver.resolveDrawable(R.attr.bv, cachedContext)
                }
                placeholder = fallbackDrawable
            }
            if (placeholder == null) {
                placeholder = context?.let { AttrResolver.resolveDrawable(R.attr.bv, it) }
            }
            config.setPlaceholder(placeholder)
        }

        // Decodes at the same size the layout params give the cover view.
        config.resize(
            NullSafeUtils.orZero(viewBinding.coverImage.layoutParams?.width),
            NullSafeUtils.orZero(viewBinding.coverImage.layoutParams?.height)
        )
        config.options.priority = PreloadPriority.HIGH
        config.options.displayConfig = ImageDisplayConfig(
            ImageOptions().apply {
                cornerRadius = DimensionUtils.dp(12)
            }
        )
        config.into(viewBinding.coverImage)
        config.load()
    }

    // Uses the video size, or the cover size when the video reports a zero dimension
    private fun Aweme.calculateAspectRatio(): Float {
        val currentVideo = video
        // Height-to-width ratio clamped to 0.75..1.3333. For example, 720×1280 gives 1.78, clamped
        // to 1.3333, and 1920×1080 gives 0.5625, clamped to 0.75. No video, or a zero dimension
        // with no cover, gives null and falls back to 1.3333.
        val ratio = if (currentVideo != null && (currentVideo.width == 0 || currentVideo.height == 0)) {
            video?.cover?.let { it.height * 1.0f / it.width }
        } else {
            video?.let { it.height * 1.0f / it.width }
        }
        return (ratio ?: 1.3333334f).coerceIn(0.75f, 1.3333334f)
    }

    /**
     * Returns true only when the experiment config for the head info's typeLevel has isShowAnchor
     * == 1 and the aweme has both a poiPostPageAnchor and a poiName with text. If the config is
     * off, the container stays GONE from hideAnchor.
     */
    private fun setupAnchor(item: PoiVideoListItemData): Boolean {
        val headInfo = FragmentFinder.findFragment(this)?.let { PoiDataCenter.of(it) }
            ?.getData(PoiDataKey("poi_head_info")) as? PoiListApi.PoiDetailResponse
        val typeLevel = headInfo?.typeLevel

        val shouldShowAnchor = PoiPostOptExp.getMultiTabsConfig(typeLevel)?.isShowAnchor == 1
        if (shouldShowAnchor) {
            // 检查 poiPostPageAnchor 是否存在
            val poiAnchor = item.aweme.poiDataStruct?.poiPostPageAnchor
            // 检查 poiName 是否存在
            val poiInfo = item.aweme.poiDataStruct?.poiName?.takeIf { StringChecks.hasText(it) }

            if (poiAnchor != null && poiInfo != null) {
                viewBinding.anchorHolder.anchorContainer.background = BackgroundBuilder().apply {
                    cornerRadius = DensityUtils.toInt(DimensionUtils.dp(4)).toFloat()
                    colorAttr = R.attr.zy
                }.build(getItemView().context)
                ViewExtensions.updateVisibility(View.VISIBLE, viewBinding.anchorHolder.anchorContainer)
                bindAnchor(poiAnchor, poiInfo)
                // Posts a layout request on cardContent so the card is measured again now that the
                // anchor is visible.
                ViewUtils.postOnView(viewBinding.cardContent) { viewBinding.cardContent.requestLayout() }
                return true
            } else {
                ViewExtensions.updateVisibility(View.GONE, viewBinding.anchorHolder.anchorContainer)
            }
        }
        return false
    }

    private fun bindAnchor(anchor: PoiAnchorInfo, poiInfo: String) {
        viewBinding.anchorHolder.anchorName.text = poiInfo

        val suffix = anchor.suffix
        // The suffix and its arrow are always shown or hidden together.
        if (suffix != null && StringChecks.hasText(suffix)) {
            viewBinding.anchorHolder.anchorSuffix.text = suffix
            ViewExtensions.setViewVisibility(viewBinding.anchorHolder.anchorSuffix, View.VISIBLE)
            ViewExtensions.setViewVisibility(viewBinding.anchorHolder.anchorArrow, View.VISIBLE)
        } else {
            ViewExtensions.setViewVisibility(viewBinding.anchorHolder.anchorArrow, View.GONE)
            ViewExtensions.setViewVisibility(viewBinding.anchorHolder.anchorSuffix, View.GONE)
        }
    }

    /**
     * The time shows only when head info exists and is regional. Even then it is hidden when an
     * anchor is shown or the item is an ad, and timeLabel copies whatever visibility results.
     */
    private fun setupTimeView(item: PoiVideoListItemData, anchorShown: Boolean) {
        val headInfo = FragmentFinder.findFragment(this)?.let { PoiDataCenter.of(it) }
            ?.getData(PoiDataKey("poi_head_info")) as PoiListApi.PoiDetailResponse?
        if (headInfo == null || !headInfo.isRegionalPOI()) {
            ViewExtensions.setViewVisibility(viewBinding.timeView, View.GONE)
            return
        }
        val timeView = viewBinding.timeView
        val context = timeView.context
        // createTime is multiplied by 1000 so the formatter receives milliseconds.
        timeView.text = RelativeTimeFormatter.format(item.aweme.createTime * 1000L, context)
        ViewExtensions.setViewVisibility(timeView, if (!anchorShown && !item.aweme.isAd) View.VISIBLE else View.GONE)
        ViewExtensions.syncVisibility(viewBinding.timeLabel, timeView.visibility)
    }

    private fun setupTitle(item: PoiVideoListItemData) {
        val aweme = item.aweme
        // Photo-mode items prefer a photo title with text, otherwise desc is used. A blank result
        // leaves the title GONE from hideAnchor.
        val title = aweme.takeIf { it.isPhotoMode }
            ?.photoModeImageInfo?.title
            ?.takeIf { StringChecks.hasText(it) }
            ?: aweme.desc.orEmpty()

        if (StringChecks.hasText(title)) {
            ViewExtensions.setViewVisibility(viewBinding.titleView, View.VISIBLE)
            viewBinding.titleView.text = title
        }
    }

    private fun setupAuthor(item: PoiVideoListItemData) {
        AvatarLoader.load(viewBinding.avatarView, AvatarUrlMapper.map(item.aweme.author?.avatarThumb))
        viewBinding.locationLabel.text = TextFormatter.format("Nearby", null, item.aweme)
    }

    private fun setupVerifyBadge(item: PoiVideoListItemData) {
        val customVerify = item.aweme.author?.customVerify
        val enterpriseVerifyReason = item.aweme.author?.enterpriseVerifyReason
        // The badge is visible only when VerifyBadgeBinder accepts the author's custom or
        // enterprise verification values.
        val verifyData = UserVerify(null, customVerify, enterpriseVerifyReason, -1)
        val shouldShow = VerifyBadgeBinder.shouldShowBadge(verifyData)
        ViewExtensions.setBadgeVisibility(if (shouldShow) View.VISIBLE else View.GONE, viewBinding.verifyBadge)
    }

    private fun setupClickListeners(item: PoiVideoListItemData) {
        // Listeners are set again on every bind so each lambda captures the item now shown.
        ViewExtensions.setOnDebounceClick({ reportEnterVideo(item, "poi_anchor") }, viewBinding.anchorHolder.anchorContainer)
        ViewExtensions.setOnDebounceClick({ reportEnterVideo(item, "video_cover") }, viewBinding.bottomCard)
        ViewExtensions.setOnDebounceClick({ reportEnterVideo(item, "video_bottom") }, viewBinding.bottomLayout)
    }

    override fun onItemRecycled(item: Any) {

    }

    override fun isItemBindable(item: Any): Boolean {
        return true
    }

    /**
     * A bind with a non-empty payload changes nothing. Only a null or empty payload triggers a
     * full onBind.
     */
    override fun onBindPartial(item: ListItem, payload: List<*>?) {
        val item = item as PoiVideoListItemData
        if (payload.isNullOrEmpty()) {
            onBind(item)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.e6w
    }

    override fun onBind(item: Any) {
        onBind(item as PoiVideoListItemData)
    }

    override fun unBind() {

    }

    /**
     * These fields are static, so every card shares them for the life of the process. Each
     * drawable is built with the context of the first card that needs it.
     */
    companion object {
        @JvmField
        var fallbackDrawable: Drawable? = null

        @JvmField
        var squareCornerIcon: TuxIconDrawable? = null

        @JvmField
        var horizontalBarsIcon: TuxIconDrawable? = null

        /**
         * Computed once when the companion is initialised, as 12 dp converted to whole pixels.
         */
        @JvmField
        val COVER_CORNER_RADIUS = DensityUtils.toInt(DimensionUtils.dp(12))
    }
}
