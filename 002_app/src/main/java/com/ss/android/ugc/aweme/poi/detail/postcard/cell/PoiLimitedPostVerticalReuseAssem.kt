/*
 * Renders one vertical post card in a place's limited-post list. The card shows a rounded,
 * bordered cover and an optional photo-mode icon above a title, the author's avatar, a "Nearby"
 * label and a verification badge. Both bind entry points, dh and onBind(Any?), lead into
 * onBind(item), which clears reused state, fills the views and routes card taps to openPostDetail.
 * That method records the click position, opens the video page with an animation bundle, then logs
 * the click using state read through shareVm. Which source supplies shareVm depends on the
 * experiment value read once when the instance is built.
 */
package com.ss.android.ugc.aweme.poi.detail.postcard.cell

import android.view.View
import app.AbilityLocator
import app.AssemAbilities
import app.AssemBindable
import app.AssemHooks
import app.AssemPositions
import app.ui.AssemUtils
import app.AttrResolver
import app.ui.BtmTokenBuilder
import app.CardSizeHelper
import app.ui.DpConverter
import app.ui.FloatUtils
import app.FragmentScopes
import app.ui.ImageDisplayOptions
import app.ImageDisplayProcessor
import app.ui.ImageFallback
import app.ui.ImagePriority
import app.ImageRequestBuilder
import app.ui.ImageRoundingConfig
import app.ui.ImageSizeBinder
import app.ui.OverlayMode
import app.ui.PhotoModeImageUtils
import app.PoiCardLogger
import app.PoiImageConfig
import app.PoiLogCache
import app.PoiSessionRegistry
import app.PoiShareVmExperiment
import app.ui.PoiVideoListItemData
import app.PoiVideoPageAbility
import app.SlotItemData
import app.TextChecks
import app.TextFormatter
import app.ui.TuxIconParams
import app.ui.UrlModelConverter
import app.ValueCheck
import app.ui.VerifyBadgeBinder
import app.ui.ViewAnimationOptions
import app.ui.ViewBindingDelegate
import app.ui.ViewListenerUtils
import app.ViewUtils
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageShareVM
import com.ss.android.ugc.aweme.poi.detail.postcard.IPoiLimitedPostAbility
import com.ss.android.ugc.aweme.utils.UserVerify
import com.ss.android.ugc.tiktok.poi.databinding.PoiDetailLimitedPostVerticalCellBinding
import online.lihon.tiktok.R

class PoiLimitedPostVerticalReuseAssem : ReusedUISlotAssem<PoiLimitedPostVerticalReuseAssem>(), AssemBindable {
    /**
     * Holds the view model found through the fragment ability; only read when featureFlag is zero
     * or more.
     */
    var cachedShareVm: PoiPostPageShareVM? = null
    /**
     * Read once per instance, so a later change to the experiment value does not switch an
     * existing cell's view model source.
     */
    private val featureFlag = PoiShareVmExperiment.value
    val viewBinding by ViewBindingDelegate<PoiDetailLimitedPostVerticalCellBinding> {
        PoiDetailLimitedPostVerticalCellBinding.bind(contentView)
    }

    // 有FF：使用Assem ViewModel方式
    private val assemShareVm: Lazy<PoiPostPageShareVM>? = if (featureFlag < 0) {
        lazy { assemViewModel as PoiPostPageShareVM }
    } else {
        null
    }

    /**
     * With featureFlag at zero or more, the first access looks up IPoiLimitedPostAbility in the
     * host fragment's scope. If the fragment or the ability is missing, null is stored, so every
     * later access repeats the lookup until it succeeds.
     */
    val shareVm: PoiPostPageShareVM?
        get() {
            if (featureFlag < 0) {
                return assemShareVm!!.value
            }
            var vm = cachedShareVm
            if (vm == null) {
                val fragment = AssemUtils.fragmentOf(this)
                vm = null
                if (fragment != null) {
                    val ability = AbilityLocator.locate(
                        FragmentScopes.of(fragment, null),
                        IPoiLimitedPostAbility::class.java,
                        null
                    )
                    if (ability != null) {
                        vm = ability.getPostShareVm()
                    }
                }
                cachedShareVm = vm
            }
            return vm
        }

    /**
     * The click position is stored under poiId before the page opens, and is skipped when poiId is
     * null; the animation bundle is sized from the root view's current width and height.
     */
    fun openPostDetail(item: PoiVideoListItemData) {
        val poiId = item.poiId
        if (poiId != null) {
            PoiSessionRegistry.clickPositions.put(poiId, AssemPositions.of(this))
        }
        val animationOptions = ViewAnimationOptions.fromView(
            viewBinding.rootView,
            viewBinding.rootView.width,
            viewBinding.rootView.height
        )
        PoiLogCache.put(item.aweme.aid, item.poiId)
        (AssemAbilities.find(this, PoiVideoPageAbility::class, null) as PoiVideoPageAbility).openVideoPage(
            animationOptions.toBundle(),
            item.aweme,
            BtmTokenBuilder.build(
                "c7535.d8692_i" + AssemPositions.of(this),
                PageFinder.via(viewBinding.rootView),
                null
            ),
            52,
            "POI_LIMITED_POST_PAGE_ENTRANCE",
            "limited",
            null,
            item.enterParams,
            LinkedHashMap(),
            null
        )
        // Logging runs after the page is opened; every shareVm field is read null-safely, so a
        // missing view model only blanks those fields, and a null poiId is sent as an empty
        // string.
        val fragment = AssemUtils.fragmentOf(this)
        PoiCardLogger.logClick(
            item.aweme,
            item.poiId ?: "",
            AssemPositions.of(this),
            shareVm?.postState?.poiDetailResponse?.collectInfo,
            shareVm?.postState?.poiDetailParams?.fromGroupId,
            shareVm?.postState?.poiAnchorMobData,
            "post_card",
            null,
            shareVm?.state?.tag?.tagCode,
            null,
            PageFinder.via(AssemUtils.fragmentOf(this)),
            fragment?.let { FragmentScopes.of(it, null) },
        )
    }

    /**
     * Pinning the title height keeps every card the same height whatever the title length; for
     * example, a line height of 40 with top and bottom padding of 6 and 4 gives 90 px.
     */
    override fun onViewCreated(view: View) {
        AssemHooks.register(this, null) { }
        ViewListenerUtils.doOnAttach(view) { }

        // Reserve room for two lines of title text
        viewBinding.titleView.layoutParams.height = viewBinding.titleView.lineHeight * 2 +
                viewBinding.titleView.paddingBottom + viewBinding.titleView.paddingTop
    }

    override fun Qh() {
    }

    /**
     * The photo-mode icon and title text are reset first because cells are reused, and otherwise
     * the previous item's icon or title would stay on screen.
     */
    fun onBind(item: PoiVideoListItemData) {
        val video = item.aweme

        ViewUtils.setVisibility(viewBinding.photoModeIcon, View.GONE)
        viewBinding.titleView.setText("")

        // The cover is resized only when its width differs from the computed card width; if the
        // cover has no layout params, nothing is set.
        val (cardWidth, cardHeight) = cardSizeHelper.sizeOf(context)
        val coverParams = viewBinding.coverView.layoutParams
        if (coverParams == null || coverParams.width != cardWidth) {
            viewBinding.coverView.layoutParams?.width = cardWidth
            viewBinding.coverView.layoutParams?.height = cardHeight
        }
        // Corners are rounded to 10dp with a 0.5dp border; the border colour comes from a theme
        // attribute, or 0 when there is no context.
        val displayOptions = ImageDisplayOptions().apply {
            cornerRadius = FloatUtils.round(DpConverter.dpToPx(10))
            overlayMode = OverlayMode.BITMAP_ONLY
            borderColor = context?.let { context ->
                AttrResolver.resolveColor(R.attr.a0q, context)
            } ?: 0
            borderWidth = FloatUtils.round(DpConverter.dpToPx(0.5))
        }
        val request = ImageRequestBuilder(
            "poi_detail",
            "poi_limited_post_cover",
            PoiImageConfig(
                context,
                ImageFallback.FALLBACK_32_PX,
                ImageRoundingConfig(DpConverter.dpToPx(8)),
                null
            )
        ).load(UrlModelConverter.convert(video.video?.cover))
        request.config.setContext(context)
        // Missing cover layout params count as 0 for both the size binding and the resize below.
        ImageSizeBinder.bind(
            request,
            contentView.context,
            ValueCheck.orZero(viewBinding.coverView.layoutParams?.width),
            ValueCheck.orZero(viewBinding.coverView.layoutParams?.height),
            FloatUtils.round(DpConverter.dpToPx(36)),
            FloatUtils.round(DpConverter.dpToPx(36))
        )
        request.resize(
            viewBinding.coverView.layoutParams?.width ?: 0,
            viewBinding.coverView.layoutParams?.height ?: 0
        )
        request.config.displayProcessor = ImageDisplayProcessor(displayOptions)
        request.config.priority = ImagePriority.HIGH
        request.into(viewBinding.coverView)
        request.display()

        // Both icon drawables are cached in the companion object, so each is built at most once,
        // using the first context that needs it, and then shared by all cells. The icon choice
        // reads the item through LLJJJIL instead of the local video.
        if (video.isPhotoMode) {
            viewBinding.photoModeIcon.setImageDrawable(
                context?.let {
                    if (PhotoModeImageUtils.useBarsIcon((LLJJJIL?.item as PoiVideoListItemData).aweme)) {
                        if (horizontalBarsIcon == null) {
                            val tuxIcon = TuxIconParams()
                            tuxIcon.iconRes = R.raw.icon_horizontal_bars
                            tuxIcon.tintAttr = R.attr.a00
                            tuxIcon.tintDirect = true
                            horizontalBarsIcon = tuxIcon.build(it)
                        }
                        horizontalBarsIcon
                    } else {
                        if (squareBorderIcon == null) {
                            val tuxIcon = TuxIconParams()
                            tuxIcon.iconRes = R.raw.icon_square_corner_border_fill
                            tuxIcon.tintAttr = R.attr.a00
                            tuxIcon.tintDirect = true
                            squareBorderIcon = tuxIcon.build(it)
                        }
                        squareBorderIcon
                    }
                }
            )
            ViewUtils.setVisibility(viewBinding.photoModeIcon, View.VISIBLE)
        }

        // A photo-mode post with a non-blank title uses that title; any other post falls back to
        // desc, or to an empty string. For example, a photo post whose title is blank shows its
        // desc instead.
        val photoModeTitle = if (video.isPhotoMode) {
            video.photoModeImageInfo?.title
        } else {
            null
        }
        val title = if (photoModeTitle != null && TextChecks.hasText(photoModeTitle)) {
            photoModeTitle
        } else {
            video.desc ?: ""
        }
        // The title view is only made visible here and is never hidden, so a blank title leaves
        // the empty text set at the start of bind.
        if (TextChecks.hasText(title)) {
            ViewUtils.updateVisibility(viewBinding.titleView, View.VISIBLE)
            viewBinding.titleView.setText(title)
        }

        viewBinding.avatarView.loadAvatar(UrlModelConverter.convert(video.author?.avatarThumb))
        viewBinding.nearbyView.setText(TextFormatter.format("Nearby", null, video))
        // The badge is shown only when VerifyBadgeBinder accepts the author's custom verify and
        // enterprise reason; otherwise it is hidden.
        val verify = UserVerify(
            null,
            video.author?.customVerify,
            video.author?.enterpriseVerifyReason,
            -1
        )
        ViewUtils.applyVisibility(
            if (VerifyBadgeBinder.isVerified(verify)) View.VISIBLE else View.GONE,
            viewBinding.verifyIcon
        )

        // 跳转视频播放页
        ViewUtils.setOnClick({ openPostDetail(item) }, viewBinding.cardLayout)
        // The action row opens the same page as the card, bound to the same item.
        ViewUtils.setOnClick({ openPostDetail(item) }, viewBinding.actionLayout)
    }

    override fun Yc(data: Any?) {
    }

    override fun bb(data: Any?): Boolean {
        return true
    }

    /**
     * A full bind happens only when payloads is null or empty; a non-empty payload leaves the
     * views untouched, and any holder that is not a PoiVideoListItemData fails the cast.
     */
    override fun dh(
        holder: SlotItemData,
        payloads: List<Any?>?
    ) {
        val item = (holder as PoiVideoListItemData)
        if (payloads.isNullOrEmpty()) {
            onBind(item)
        }
    }

    override fun dr(): Int {
        return R.layout.e6n
    }

    /**
     * A null or differently typed data value fails this cast.
     */
    override fun onBind(data: Any?) {
        onBind(data as PoiVideoListItemData)
    }

    override fun unBind() {
    }

    /**
     * Shared by every instance in the process; the cached icons keep the tint they resolved
     * against the context they were first built with.
     */
    companion object {
        private var squareBorderIcon: TuxIconDrawable? = null
        private var horizontalBarsIcon: TuxIconDrawable? = null
        private val cardSizeHelper = CardSizeHelper()
    }
}
